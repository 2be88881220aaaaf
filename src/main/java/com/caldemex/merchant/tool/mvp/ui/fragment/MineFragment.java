/*
 * Shows the merchant's profile screen (name or account-state label, mobile number, app version and
 * an image banner) and routes each menu tap by the cached user's state. Lifecycle callbacks and
 * the "login_status" event ask MinePresenter to load user info and activity rules. Results come
 * back through showActivityUser and showActivityRules. showActivityUser reads its lastResult
 * argument as a follow-up action: the string "bindMachine", which the machine tap passes to
 * loadUserInfo, opens the machine page. Menu routing calls UserEntity.getUser() on every tap, so
 * it acts on whatever user data was last stored there.
 */
package com.caldemex.merchant.tool.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.base.MyBaseFragment;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.util.SmallAppManager;
import com.caldemex.merchant.tool.app.view.HomeActivityClickHandler;
import com.caldemex.merchant.tool.mvp.model.entity.HomeActivityRuleBean;
import com.caldemex.merchant.tool.mvp.presenter.MinePresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.BindMachineActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.DYAddMerchantActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.DYMerchantInfoActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.MerchantAuditingActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.SettingActivity;
import com.lihang.ShadowLayout;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.http.imageloader.glide.GlideImageConfig;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import com.jess.arms.utils.ArmsUtils;
import app.log.LogUtil;

import util.ActivityNavigator;
import util.ClickGuard;

import app.di2.DaggerMineComponent;

import app.merchant.di.MineModule;

import app.mvp.ActivityRuleView;

/**
 * Receives user and banner data from MinePresenter through the ActivityRuleView callbacks, and
 * turns taps into navigation.
 */
public class MineFragment extends MyBaseFragment<MinePresenter> implements ActivityRuleView {
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_mine_mobile)
    TextView tvMineMobile;
    @BindView(R.id.tv_mine_current_version)
    TextView tvMineCurrentVersion; // 当前版本号
    @BindView(R.id.sl_mine_store_update)
    ShadowLayout slMineStoreUpdate;
    @BindView(R.id.sl_mine_call)
    ShadowLayout slMineCall;
    @BindView(R.id.banner_home_2)
    Banner bannerHome2;

    /**
     * Holds a copy of the last non-empty rules list given to showActivityRules; each call replaces
     * the whole list, and an empty result leaves it unchanged.
     */
    private List<HomeActivityRuleBean> bannerRules = new ArrayList<>();

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with this fragment as the view held by MineModule; every load call
        // below dereferences mPresenter, so injection must happen before any of them.
        DaggerMineComponent.builder()
                .initialize(appComponent)
                .module(new MineModule(this))
                .build()
                .inject(this);

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void killMyself() {
        // Both supertypes declare killMyself, so Java needs an explicit choice; this picks the
        // ActivityRuleView default.
        ActivityRuleView.super.killMyself();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Requires the host activity to be a MyBaseActivity; with any other host the cast throws
     * ClassCastException.
     */
    @Override
    public void showLoading() {
        ((MyBaseActivity) getActivity()).showLoading();

    }

    @Override
    public void hideLoading() {
        ((MyBaseActivity) getActivity()).hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Writes the message to the log first, then shows it as a toast, so failed toasts still
        // leave a log trace.
        LogUtil.log(message);
        showToastMessage(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips reloading while the fragment is hidden, because onHiddenChanged reloads when it
        // becomes visible; unlike that path, this one does not check the login state.
        if (!isHidden()) {
            // 刷新个人信息和活动
            mPresenter.loadUserInfo(null);
            mPresenter.loadVipRules();
        }
        // Refreshes the version label on every resume, whether or not the fragment is hidden.
        tvMineCurrentVersion.setText(SmallAppManager.getVersionName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads only for a logged-in user; the version label below is still updated when
            // logged out.
            if (UserEntity.isLogin()) {
                // 刷新个人信息和活动
                mPresenter.loadUserInfo(null);
                // 刷新广告banner信息
                mPresenter.loadVipRules();
            }
            tvMineCurrentVersion.setText(SmallAppManager.getVersionName());
        }
    }

    @Override
    public void showActivityRules(List<HomeActivityRuleBean> result) {
        // A null or empty list hides the banner; otherwise the rules are copied and their image
        // URLs are collected in the same order, so banner index i maps to rule i.
        if (result != null && result.size() != 0) {
            bannerHome2.setVisibility(View.VISIBLE);
            bannerRules.clear();
            bannerRules.addAll(result);
            List<String> banners = new ArrayList<>();
            for (HomeActivityRuleBean banner : bannerRules) {
                banners.add(banner.getImage());
            }

            // Installs a fresh loader on every call; it leaves the ImageView untouched for a null
            // or blank path, and otherwise loads the URL stretched to fill the view with 10dp
            // corners.
            bannerHome2.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    if (path != null && !StringUtils.isEmpty(path.toString())) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);
                        // Fetches the image loader from the app component each time and stores it
                        // in the inherited mImageLoader field.
                        mImageLoader = appComponent.imageLoader();
                        mImageLoader.loadImage(getContext(),
                                GlideImageConfig.builder()
                                        .url(path.toString())
                                        .imageRadius(SizeUtils.dp2px(10.0F)).imageView(imageView)
                                        .build());

                    }
                }
            });
            if (result.size() == 0) {
                return;
            }
            bannerHome2.setImages(banners);
            // Gets the same list, in the same order, that produced the image URLs, so the index of
            // a click selects the matching rule.
            bannerHome2.setOnBannerListener(new HomeActivityClickHandler(result, getActivity()));
            // Called last, after images, loader and listener are all set, so that playback starts
            // with full configuration.
            bannerHome2.start();
        } else {
            bannerHome2.setVisibility(View.GONE);
        }
    }

    /**
     * 登录状态变化后刷新个人信息和活动
     */
    @Subscriber(tag = "login_status")
    public void updateLoginStatus(boolean voidMessage) {
        if (voidMessage) {
            mPresenter.loadUserInfo(true);
            mPresenter.loadVipRules();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showActivityUser(UserEntity result, Object lastResult) {
        if (lastResult != null && "bindMachine".equals(lastResult.toString())) {
            openMachinePage();
        }
        if (lastResult != null && lastResult instanceof Class) {
            // A Class value is launched as an activity; the cast is unchecked, so the value must
            // be an Activity subclass.
            ActivityNavigator.startActivity((Class<? extends android.app.Activity>) lastResult);
        }
        if (lastResult != null && lastResult instanceof Boolean) {
            EventBus.getDefault().post(Boolean.TRUE, "home_welcome");
        }
        // Status 1 shows the under-review label; 0 and 3 show the not-yet-opened label; every
        // other status shows the real name, shortened by abbreviate.
        switch (result.getStatus()) {
            case 1:
                tvUserName.setText("商户开通审核中");
                break;
            case 0:
            case 3:
                tvUserName.setText("暂未开通商户");
                break;
            default:
                tvUserName.setText(abbreviate(result.getRealname()));
                break;
        }
        // The mobile number is read from the cached UserEntity.getUser(), not from result.
        tvMineMobile.setText(UserEntity.getUser().getMobile());
    }

    /**
     * Keeps at most 10 UTF-16 chars and appends "..." when longer: a 12-char name becomes its
     * first 10 chars plus "..." (13 total), while a 10-char name is returned unchanged. realname
     * must be non-null.
     */
    private String abbreviate(String realname) {
        if (realname.length() <= 10) {
            return realname;
        }
        return realname.substring(0, 10) + "...";
    }

    @OnClick({R.id.view_mine_set, R.id.fl_mine_call, R.id.fl_mine_account, R.id.fl_mine_merchant, R.id.fl_mine_machine, R.id.fl_mine_store_update, R.id.fl_mine_risk})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // The ClickGuard check is applied only to the settings entry, keyed by view id; the
        // ButterKnife listeners add their own debounce for every entry.
        switch (view.getId()) {
            case R.id.view_mine_set:
                if (ClickGuard.isFastClick(view.getId(), ActivityUtils.getTopActivity())) return;
                ActivityNavigator.startActivity(SettingActivity.class);
                break;
            case R.id.fl_mine_call:
                // Dials the number stored under "sp_sys_data_service_tel", falling back to the
                // service_tel string resource when that key is absent.
                PhoneUtils.dial(SPUtils.getInstance().getString("sp_sys_data_service_tel", getString(R.string.service_tel)));
                break;
            // Every account entry runs the same gates in this order, and the first match wins:
            // updateStatus 1 opens "dataadd", even while under review; status 1 opens
            // MerchantAuditingActivity; TYPE_XIAOWEI with status other than 2 opens
            // DYAddMerchantActivity; other types open "merchantCA" for status 0 and
            // "merchantdetails" for status 3. Example: TYPE_XIAOWEI, status 2, updateStatus 0
            // passes every gate and reaches the entry's own target.
            case R.id.fl_mine_machine:
                if (UserEntity.getUser().getUpdateStatus() == 1) {
                    SmallAppManager.openPage(getActivity(), "pages/merchantCA/dataadd");
                    return;
                }
                //正在审核中
                if (UserEntity.getUser().getStatus() == 1) {
                    ActivityNavigator.startActivity(MerchantAuditingActivity.class);
                    return;
                }
                if (UserEntity.getUser().getType() == UserEntity.TYPE_XIAOWEI && UserEntity.getUser().getStatus() != 2) {
                    ActivityNavigator.startActivity(DYAddMerchantActivity.class);
                    return;
                }
                if (UserEntity.getUser().getType() != UserEntity.TYPE_XIAOWEI) {
                    if (UserEntity.getUser().getStatus() == 0) {
                        SmallAppManager.openPage(getActivity(), "pages/merchantCA/merchantCA");
                        return;
                    } else if (UserEntity.getUser().getStatus() == 3) {
                        SmallAppManager.openPage(getActivity(), "pages/merchantCA/merchantdetails");
                        return;
                    }
                }
                // Instead of navigating now, reloads user info tagged "bindMachine";
                // showActivityUser then calls openMachinePage, so the machine status it checks is
                // fresh.
                mPresenter.loadUserInfo("bindMachine");

                break;
            // Same gate sequence as the machine entry; a user who passes every gate goes to the
            // upgrade page.
            case R.id.fl_mine_store_update:
                if (UserEntity.getUser().getUpdateStatus() == 1) {
                    SmallAppManager.openPage(getActivity(), "pages/merchantCA/dataadd");
                    return;
                }
                //正在审核中
                if (UserEntity.getUser().getStatus() == 1) {
                    ActivityNavigator.startActivity(MerchantAuditingActivity.class);
                    return;
                }
                if (UserEntity.getUser().getType() == UserEntity.TYPE_XIAOWEI && UserEntity.getUser().getStatus() != 2) {
                    ActivityNavigator.startActivity(DYAddMerchantActivity.class);
                    return;
                }
                if (UserEntity.getUser().getType() != UserEntity.TYPE_XIAOWEI) {
                    if (UserEntity.getUser().getStatus() == 0) {
                        SmallAppManager.openPage(getActivity(), "pages/merchantCA/merchantCA");
                        return;
                    } else if (UserEntity.getUser().getStatus() == 3) {
                        SmallAppManager.openPage(getActivity(), "pages/merchantCA/merchantdetails");
                        return;
                    }
                }
                SmallAppManager.openPage(getActivity(), "pages/upgrade/upgrade");
                break;
            // Same gate sequence; a user who passes goes to the bank card page.
            case R.id.fl_mine_risk:
                if (UserEntity.getUser().getUpdateStatus() == 1) {
                    SmallAppManager.openPage(getActivity(), "pages/merchantCA/dataadd");
                    return;
                }
                //正在审核中
                if (UserEntity.getUser().getStatus() == 1) {
                    ActivityNavigator.startActivity(MerchantAuditingActivity.class);
                    return;
                }
                if (UserEntity.getUser().getType() == UserEntity.TYPE_XIAOWEI && UserEntity.getUser().getStatus() != 2) {
                    ActivityNavigator.startActivity(DYAddMerchantActivity.class);
                    return;
                }
                if (UserEntity.getUser().getType() != UserEntity.TYPE_XIAOWEI) {
                    if (UserEntity.getUser().getStatus() == 0) {
                        SmallAppManager.openPage(getActivity(), "pages/merchantCA/merchantCA");
                        return;
                    } else if (UserEntity.getUser().getStatus() == 3) {
                        SmallAppManager.openPage(getActivity(), "pages/merchantCA/merchantdetails");
                        return;
                    }
                }
                SmallAppManager.openPage(getActivity(), "pages/bankCard/bankCard");
                break;
            // Same gate sequence; a user who passes goes to the closing-account page.
            case R.id.fl_mine_account:
                if (UserEntity.getUser().getUpdateStatus() == 1) {
                    SmallAppManager.openPage(getActivity(), "pages/merchantCA/dataadd");
                    return;
                }
                //正在审核中
                if (UserEntity.getUser().getStatus() == 1) {
                    ActivityNavigator.startActivity(MerchantAuditingActivity.class);
                    return;
                }
                if (UserEntity.getUser().getType() == UserEntity.TYPE_XIAOWEI && UserEntity.getUser().getStatus() != 2) {
                    ActivityNavigator.startActivity(DYAddMerchantActivity.class);
                    return;
                }
                if (UserEntity.getUser().getType() != UserEntity.TYPE_XIAOWEI) {

                    if (UserEntity.getUser().getStatus() == 0) {
                        SmallAppManager.openPage(getActivity(), "pages/merchantCA/merchantCA");
                        return;
                    } else if (UserEntity.getUser().getStatus() == 3) {
                        SmallAppManager.openPage(getActivity(), "pages/merchantCA/merchantdetails");
                        return;
                    }
                }
                SmallAppManager.openPage(getActivity(), "pages/closingaccount/closingaccount");
                break;
            // Same gate sequence; a user who passes opens DYMerchantInfoActivity.
            case R.id.fl_mine_merchant:
                if (UserEntity.getUser().getUpdateStatus() == 1) {
                    SmallAppManager.openPage(getActivity(), "pages/merchantCA/dataadd");
                    return;
                }
                //正在审核中
                if (UserEntity.getUser().getStatus() == 1) {
                    ActivityNavigator.startActivity(MerchantAuditingActivity.class);
                    return;
                }
                if (UserEntity.getUser().getType() == UserEntity.TYPE_XIAOWEI && UserEntity.getUser().getStatus() != 2) {
                    ActivityNavigator.startActivity(DYAddMerchantActivity.class);
                    return;
                }
                if (UserEntity.getUser().getType() != UserEntity.TYPE_XIAOWEI) {
                    if (UserEntity.getUser().getStatus() == 0) {
                        SmallAppManager.openPage(getActivity(), "pages/merchantCA/merchantCA");
                        return;
                    } else if (UserEntity.getUser().getStatus() == 3) {
                        SmallAppManager.openPage(getActivity(), "pages/merchantCA/merchantdetails");
                        return;
                    }
                }
                ActivityNavigator.startActivity(DYMerchantInfoActivity.class);
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 点击机具入口
     */
    private void openMachinePage() {
        // Machine status 0 opens BindMachineActivity with "number" set to -1 when
        // UserEntity.isXW() is true and 0 otherwise; any other status opens a terminal page chosen
        // by whether the type is TYPE_XIAOWEI.
        if (UserEntity.getUser().getMachineStatus() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("number", UserEntity.isXW() ? -1 : 0);
            ActivityNavigator.startActivity(BindMachineActivity.class, bundle);
        } else {
            if (UserEntity.getUser().getType() == UserEntity.TYPE_XIAOWEI) {
                SmallAppManager.openPage(getActivity(), "pages/personalTerminal/personalTerminal");
            } else {
                SmallAppManager.openPage(getActivity(), "pages/personalTerminal/truepersonalTerminal");
            }
        }
    }
}
