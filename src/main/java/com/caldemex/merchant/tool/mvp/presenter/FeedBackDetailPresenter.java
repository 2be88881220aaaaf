/*
 * Presenter for a feedback detail screen that makes no requests; it passes the model and view to
 * BasePresenter and receives the injected helpers.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import app.mvp.EmptyView;
import app.mvp.SimpleModel;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FeedBackDetailPresenter extends BasePresenter<SimpleModel, EmptyView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public FeedBackDetailPresenter(SimpleModel model, EmptyView rootView) {
        super(model, rootView);
    }

    /**
     * Teardown defers entirely to BasePresenter and, unlike the list presenter, keeps
     * errorHandler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
