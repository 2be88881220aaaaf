/*
 * Routes a tap on a home-page activity item; OnBannerClick picks the HomeActivityRuleBean by
 * position. handleRuleClick tests the user's account state in a fixed order, and each matching
 * test opens its own page and ends the click. Only users past every test reach the rule's own URL.
 */
package com.caldemex.merchant.tool.app.view;

import android.content.Context;

import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.util.SmallAppManager;
import com.caldemex.merchant.tool.mvp.model.entity.HomeActivityRuleBean;
import com.caldemex.merchant.tool.mvp.ui.activity.DYAddMerchantActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.MerchantAuditingActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.WebActivity;

import java.util.List;

import com.youth.banner.listener.OnBannerListener;
import util.ActivityNavigator;

public class HomeActivityClickHandler implements OnBannerListener {
    private List<HomeActivityRuleBean> rules;
    private Context context;

    public HomeActivityClickHandler(List<HomeActivityRuleBean> rules, Context context) {
        this.rules = rules;
        this.context = context;
    }

    @Override
    public void OnBannerClick(int position) {
        handleRuleClick(rules.get(position));
    }

    public void handleRuleClick(HomeActivityRuleBean bean){
        // Order: updateStatus 1 opens the data page; status 1 opens auditing; a TYPE_XIAOWEI user
        // with status other than 2 opens the merchant form; other types with status 0 or 3 open
        // the merchantCA or merchantdetails page.
        if (UserEntity.getUser().getUpdateStatus() ==1){
            SmallAppManager.openPage(context,"pages/merchantCA/dataadd");
            return;
        }
        if (UserEntity.getUser().getStatus() == 1){
            ActivityNavigator.startActivity(MerchantAuditingActivity.class);
            return;
        }
        if (UserEntity.getUser().getType() == UserEntity.TYPE_XIAOWEI && UserEntity.getUser().getStatus() != 2){
            ActivityNavigator.startActivity(DYAddMerchantActivity.class);
            return;
        }
        if (UserEntity.getUser().getType() != UserEntity.TYPE_XIAOWEI){
            if (UserEntity.getUser().getStatus() == 0){
                SmallAppManager.openPage(context,"pages/merchantCA/merchantCA");
                return;
            }
            if (UserEntity.getUser().getStatus() == 3){
                SmallAppManager.openPage(context,"pages/merchantCA/merchantdetails");
                return;
            }
        }
        switch (bean.getUrlType()){
            case 0:
                StringBuilder url = new StringBuilder(bean.getUrl() + (bean.getUrl().contains("?") ? "&" : "?")+"token="+ UserEntity.getToken());
                String newUrl = url.toString();
                WebActivity.navigation(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), newUrl, bean.getName());
                break;
            case 1:
                SmallAppManager.openPage(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), bean.getUrl());
                break;
        }
    }
}
