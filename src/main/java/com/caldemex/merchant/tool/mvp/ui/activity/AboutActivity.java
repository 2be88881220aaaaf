/*
 * Shows the About screen with the app's version name and a text read from SPUtils under the key
 * "sp_sys_data_about_content". setupActivityComponent wires in the presenter through Dagger. The
 * check-update button only calls mPresenter.checkUpdate(), and showUpdateInfo, the UpdateView
 * method this class implements, turns an UpdateInfoBean into either a toast or a move to the
 * update screen.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.util.SmallAppManager;
import com.caldemex.merchant.tool.mvp.model.entity.UpdateInfoBean;
import com.caldemex.merchant.tool.mvp.presenter.AboutPresenter;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;

import app.di2.DaggerAboutComponent;
import app.merchant.di.AboutModule;
import app.mvp.UpdateView;
import util.ActivityNavigator;

/**
 * About the app: its version and the about text saved at start. "Check update" says the app is
 * up to date or opens the update screen with the new version.
 */
public class AboutActivity extends MyBaseActivity<AboutPresenter> implements UpdateView {

    /**
     * Builds the Dagger component from the app component and an AboutModule bound to this
     * activity, then injects this activity's members, including the mPresenter that the button
     * uses.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAboutComponent.builder()
                .appComponent(appComponent)
                .aboutModule(new AboutModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("关于我们");
        ((TextView) findViewById(R.id.tv_about_version)).setText(SmallAppManager.getVersionName());
        ((TextView) findViewById(R.id.tv_about_content)).setText(SPUtils.getInstance().getString("sp_sys_data_about_content"));
        // Each tap triggers a fresh checkUpdate call, so repeated taps can start several checks.
        findViewById(R.id.tv_about_check_update).setOnClickListener(v -> mPresenter.checkUpdate());
    }

    @Override
    public void showUpdateInfo(UpdateInfoBean updateInfo) {
        // A null lastEdition ends here with a toast and no navigation.
        if (updateInfo.getLastEdition() == null) {
            showToastMessage("已是最新版本");
            return;
        }
        // The whole bean, not only lastEdition, goes into the Bundle. This works because
        // UpdateInfoBean and its nested LastEdition both implement Serializable, and the key
        // "updateInfoBean" is how the update screen finds it.
        Bundle bundle = new Bundle();
        bundle.putSerializable("updateInfoBean", updateInfo);
        ActivityNavigator.startActivity(UpdateActivity.class, bundle);
    }
}
