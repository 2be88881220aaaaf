/*
 * Routes a tap on a banner to a page chosen from the user's login and merchant state and the
 * banner's own fields. OnBannerClick picks the tapped BannerBean by position and passes it to the
 * static handleBannerClick, which can also be called directly. Each account check ends the click
 * early; only an account that passes them all reaches the banner's extended JSON, whose URL is
 * opened as a web page or a mini-program page.
 */
package com.caldemex.merchant.tool.app.view;

import android.content.Context;

import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.app.util.SmallAppManager;
import com.caldemex.merchant.tool.mvp.model.entity.BannerBean;
import com.caldemex.merchant.tool.mvp.model.entity.BannerWebBean;
import com.caldemex.merchant.tool.mvp.ui.activity.DYAddMerchantActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.LoginActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.MerchantAuditingActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.WebActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.youth.banner.listener.OnBannerListener;
import util.ActivityNavigator;

public class BannerClickHandler implements OnBannerListener {
    private List<BannerBean> banners;
    private Context context;

    public BannerClickHandler(List<BannerBean> banners, Context context) {
        this.banners = banners;
        this.context = context;
    }

    /**
     * Login is checked before any user field is read; then updateStatus 1 opens the data page,
     * status 1 opens auditing, and status 3 opens the merchant form.
     */
    public static void handleBannerClick(BannerBean bannerBean,Context context){
        if ( UserEntity.isLogin()){
            if (UserEntity.getUser().getUpdateStatus() ==1){
                SmallAppManager.openPage(context,"pages/merchantCA/dataadd");
                return;
            }
            if (UserEntity.getUser().getStatus() == 1){
                ActivityNavigator.startActivity(MerchantAuditingActivity.class);
                return;
            }
        }else {
            ActivityNavigator.startActivity(LoginActivity.class);
            return;
        }
        if (UserEntity.getUser().getStatus() == 3) {
            ActivityNavigator.startActivity(DYAddMerchantActivity.class);
            return;
        }
        try {
            // Malformed JSON throws here, so the click only prints the trace.
            JSONObject array = new JSONObject(bannerBean.getExtendedField());
            String json = array.toString();
            BannerWebBean webBean = JsonUtils.fromJson(json, BannerWebBean.class);
            // Service types other than 2 and 5 do nothing.
            switch (bannerBean.getServiceType()){
                case 2:
                    StringBuilder url = new StringBuilder(webBean.getUrl() + (webBean.getUrl().contains("?") ? "&" : "?")+"token="+UserEntity.getToken());
                    String newUrl = url.toString();
                    WebActivity.navigation(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), newUrl, bannerBean.getTitle(),bannerBean.getShareTitle(),
                            bannerBean.getShareContent(),bannerBean.getIsCanShare());
                    break;
                case 5:
                    SmallAppManager.openPage(com.blankj.utilcode.util.ActivityUtils.getTopActivity(),webBean.getUrl());
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void OnBannerClick(int position) {
        handleBannerClick(banners.get(position), context);
    }
}
