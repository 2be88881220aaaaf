/*
 * Loads feedback records page by page for a list view. The request runs on IO, with the view's
 * loader shown on the main thread from subscription until the stream ends or is disposed. A JSON
 * parse error, a server failure and a transport error each end with showFeedbackList(null), so
 * every reply or error reaches showFeedbackList.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import app.mvp.FeedbackListView;
import app.mvp.RecordModel;
import com.google.gson.reflect.TypeToken;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.mvp.model.entity.FeedBackListBean;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class FeedBackListPresenter
    extends BasePresenter<RecordModel, FeedbackListView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public FeedBackListPresenter(RecordModel model, FeedbackListView rootView) {
        super(model, rootView);
    }

    public void loadFeedBackList(int page, int pageSize) {
        mModel.queryRecords(page, pageSize)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> showLoadingOnList(disposable))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> hideLoadingOnList())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                @Override
                public void onNext(BaseJson json) {
                    if (json.isSuccess()) {
                        try {
                            // The data field is serialised back to JSON and parsed as a list of
                            // FeedBackListBean.
                            List<FeedBackListBean> feedBackList = JsonUtils.fromJsonList(
                                JsonUtils.toJson(json.getData()),
                                new TypeToken<List<FeedBackListBean>>() {
                                });
                            mRootView.showFeedbackList(feedBackList);
                        } catch (JSONException e) {
                            mRootView.showFeedbackList(null);
                            e.printStackTrace();
                        }
                    } else {
                        // Null goes to the view before the server text is shown.
                        mRootView.showFeedbackList(null);
                        mRootView.showMessage(json.getRtnInfo());
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // super.onError first passes the throwable to the injected RxErrorHandler; the
                    // view then receives null, so transport failures also reach the list.
                    super.onError(t);
                    mRootView.showFeedbackList(null);
                }
            });
    }

    private void showLoadingOnList(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnList() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler reference after the base teardown.
        this.errorHandler = null;
    }
}
