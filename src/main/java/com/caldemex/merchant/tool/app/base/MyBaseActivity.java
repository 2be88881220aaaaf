/*
 * Every screen built on this class is registered with the event bus in onCreate and unregistered
 * in onDestroy, whether it wants events or not; the private subscriber then filters on
 * isRegisterEventBus. onCreate fetches the image loader before the parent's onCreate runs, so the
 * loader is already set during that setup. The loading dialog is made once per screen on first
 * show, reused afterwards and dismissed on destroy. mPresenter is set from outside through
 * MyBaseActivity_MembersInjector and released in onDestroy.
 */
package com.caldemex.merchant.tool.app.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldemex.merchant.tool.app.view.LoadingDialog;
import com.caldemex.merchant.tool.app.view.ToastHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import event.EventMessage;
import util.EventBusUtils;

/**
 * Base of the app's screens: registers the screen on the event bus for its @Subscriber methods
 * (EventMessages reach receiveEvent only when isRegisterEventBus is true), keeps the presenter and
 * the image loader, shows the loading dialog and toasts.
 */
public abstract class MyBaseActivity<P extends IPresenter> extends BaseActivity<P> {
    /**
     * Filled by MyBaseActivity_MembersInjector.injectMPresenter; it may stay null on screens
     * without one, which onDestroy allows for.
     */
    protected P mPresenter;
    protected ImageLoader mImageLoader;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before super.onCreate, so events posted during the parent's setup can already
        // arrive.
        EventBus.getDefault().register(this);
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so a dialog still showing does not stay attached to the closing screen.
        hideLoadingDialog();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Cleared so the finished screen no longer holds the presenter.
        mPresenter = null;
        super.onDestroy();
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(EventMessage<?> event) {
    }

    /**
     * Only messages posted with EventBusUtils.TAG reach this method.
     */
    @Subscriber(tag = EventBusUtils.TAG)
    private void onEventMessage(EventMessage<?> event) {
        if (isRegisterEventBus()) {
            receiveEvent(event);
        }
    }

    public void showLoadingDialog() {
        // One dialog per screen, built on the first show and reused after that.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).create();
        }
        // Skipped while the screen is finishing, since the dialog would attach to a window that is
        // going away; the dialog object is still created.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    public void showToastMessage(String message) {
        ToastHelper.show(message);
    }

    public void showMessage(@NonNull String message) {
        showToastMessage(message);
    }

    /** Lays the content out behind a transparent status bar when fullScreen is true. */
    public void setFullScreen(boolean fullScreen) {
        View decor = getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Sets or clears both layout flags together and keeps every other system UI bit; e.g.
        // false removes both LAYOUT_FULLSCREEN and LAYOUT_STABLE, even when only one of them was
        // set.
        decor.setSystemUiVisibility(fullScreen ? decor.getSystemUiVisibility() | flags
                : decor.getSystemUiVisibility() & ~flags);
    }
}
