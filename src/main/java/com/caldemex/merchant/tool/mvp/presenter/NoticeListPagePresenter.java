/*
 * Backs a notice list. loadNoticeList fetches a page of NoticeBean filtered by type and time
 * range. sendNoticeAction sends a read or remove request and then tells the view which notice
 * changed; markNoticeRead and deleteNotice only choose its branchType. The list request is bound
 * to the fragment's view and shows no loading indicator. The action request has no lifecycle
 * binding and shows and hides loading by hand. Callbacks check mRootView for null before touching
 * the view.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import app.mvp.BranchModel;
import app.mvp.NoticeListView;
import com.google.gson.reflect.TypeToken;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.mvp.model.entity.NoticeBean;
import com.jess.arms.mvp.BasePresenter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.http.imageloader.ImageLoader;
import org.json.JSONException;

import com.jess.arms.utils.RxLifecycleUtils;

public class NoticeListPagePresenter extends BasePresenter<BranchModel, NoticeListView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    AppManager mAppManager;
    ImageLoader mImageLoader2;

    public NoticeListPagePresenter(BranchModel model, NoticeListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void deleteNotice(int noticeId, int pageNum, int pageSize) {
        // The arguments are reordered: page values go first, then action type 2, and noticeId goes
        // last.
        sendNoticeAction(pageNum, pageSize, 2, noticeId);
    }

    public void loadNoticeList(int PageNum, int pageSize, int branchType, String startTime, String endTime) {
        // Binding until DESTROY_VIEW disposes the request when the fragment's view is destroyed,
        // so no callback runs after that.
        mModel.submitBranch(PageNum, pageSize, branchType, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                               @Override
                               public void onNext(BaseJson json) {
                                   // Returning first means a null view gets neither a list nor a
                                   // message.
                                   if (mRootView == null) return;
                                   if (json.isSuccess()) {
                                       try {
                                           List<NoticeBean> noticeList = JsonUtils.fromJsonList(JsonUtils.toJson(json.getData()),
                                                   new TypeToken<List<NoticeBean>>() {
                                                   });
                                           mRootView.showNoticeItems(noticeList);
                                       } catch (JSONException e) {
                                           mRootView.showNoticeItems(null);
                                           e.printStackTrace();
                                       }
                                   } else {
                                       // The list is cleared with null before the message is
                                       // shown.
                                       mRootView.showNoticeItems(null);
                                       mRootView.showMessage(json.getRtnInfo());
                                   }
                               }

                               @Override
                               public void onError(Throwable t) {
                                   // Because this returns before super.onError, mErrorHandler does
                                   // not see errors that arrive while mRootView is null.
                                   if (mRootView == null) return;
                                   super.onError(t);
                                   mRootView.showNoticeItems(null);
                               }
                           }
                );
    }

    public void markNoticeRead(int noticeId, int pageNum, int pageSize) {
        // Same reordering as deleteNotice, with action type 1.
        sendNoticeAction(pageNum, pageSize, 1, noticeId);
    }

    // branchType 1 marks the notice as read, 2 removes it
    public void sendNoticeAction(Integer pageNum, Integer pageSize, int branchType, Integer noticeCode) {
        // Loading is shown only when a view exists. It is hidden in onNext and in onError rather
        // than in doFinally, so both paths must keep their hideLoading call.
        if (mRootView != null)
            mRootView.showLoading();
        // The request carries pageNum, pageSize and branchType; noticeCode stays in the closure to
        // tell the view which item changed.
        mModel.queryBranchList(pageNum, pageSize, branchType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                               @Override
                               public void onNext(BaseJson json) {
                                   if (mRootView != null) {
                                       mRootView.hideLoading();
                                       if (json.isSuccess()) {

                                           // A successful response with a branchType other than 1
                                           // or 2 only hides loading.
                                           if (branchType == 1) {
                                               mRootView.read(noticeCode);
                                           } else if (branchType == 2) {
                                               mRootView.showNoticeRemoved(noticeCode);
                                           }

                                       } else {
                                           mRootView.showMessage(json.getRtnInfo());
                                       }
                                   }
                               }

                               @Override
                               public void onError(Throwable t) {
                                   // super.onError runs even when the view is gone, unlike in
                                   // loadNoticeList, which returns first.
                                   super.onError(t);
                                   if (mRootView != null) {
                                       mRootView.hideLoading();
                                   }
                               }
                           }
                );
    }
}
