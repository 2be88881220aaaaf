/*
 * initData starts two presenter loads and schedules a move to the next page after SPLASH_DELAY. A
 * tap on the ad or the skip link cancels that timer and moves on at once. showUpdateCheck opens
 * the main screen and finishes, unless showUpdateCheckResult has already set forcedUpdate. So if a
 * forced-update result arrives after showUpdateCheck, the main screen is already open. The handler
 * and forcedUpdate are the state these calls share.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.mvp.model.entity.UpdateInfoBean;
import com.caldemex.merchant.tool.mvp.presenter.SplashPresenter;
import com.jess.arms.di.component.AppComponent;

import app.di2.DaggerSplashComponent;
import app.mvp.UpdateCheckView;

import util.ActivityNavigator;

/**
 * 启动页：拉取系统数据、检查版本，然后进入首页；强制更新时打开更新页，不进入首页
 */
public class SplashActivity extends MyBaseActivity<SplashPresenter> implements UpdateCheckView {

    /**
     * 停留时长，之后进入下一页
     */
    private static final long SPLASH_DELAY = 2000;

    @BindView(R.id.rl_adv)
    LinearLayout rlAdv;
    @BindView(R.id.iv_adv)
    ImageView ivAdv;
    @BindView(R.id.tv_adv_jump)
    TextView tvAdvJump;

    /**
     * Bound to the main looper, so the delayed step runs on the UI thread. Clearing it with null
     * cancels anything still pending.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 强制更新信息，有值时留在更新页
     */
    private UpdateInfoBean forcedUpdate;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadSysData();
        mPresenter.loadUpdateInfo();
        // Fires 2000 ms after initData unless onCLick or onDestroy cancels it first.
        handler.postDelayed(() -> mPresenter.navigateToNextPage(), SPLASH_DELAY);
    }

    /**
     * 广告图和“跳过”：直接进入下一页
     */
    public void onCLick(View view) {
        // Cancels the timer first, so a tap followed by the timer does not ask for the next page
        // twice.
        handler.removeCallbacksAndMessages(null);
        mPresenter.navigateToNextPage();
    }

    @Override
    public void showUpdateCheck() {
        if (forcedUpdate != null) {
            return;
        }
        ActivityNavigator.startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void showUpdateCheckResult(UpdateInfoBean updateInfo) {
        // Only a forced update is recorded. Null info, a missing edition, or an optional update
        // all leave the normal path open.
        if (updateInfo == null || updateInfo.getLastEdition() == null || !updateInfo.getLastEdition().isBCompel()) {
            return;
        }
        forcedUpdate = updateInfo;
        // The static flag is set before the start, which keeps a second UpdateActivity from being
        // opened.
        if (!UpdateActivity.sRunning) {
            UpdateActivity.sRunning = true;
            Bundle bundle = new Bundle();
            bundle.putSerializable("updateInfoBean", updateInfo);
            ActivityNavigator.startActivity(UpdateActivity.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending timer, so the presenter is not called after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
