/*
 * Drives the notice list screen: each public method starts one model request on the io scheduler
 * and reports the outcome to the NoticeView on the main thread. loadNoticeList fetches a page of
 * notices, and loadNoticeDetail fetches one notice behind a loading indicator. deleteNotice and
 * markNoticeRead both go through updateNoticeStatus with a status code. errorHandler is handed to
 * every request subscriber, so it has to be set before any request starts.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.mvp.model.entity.NoticeBean;
import com.jess.arms.mvp.BasePresenter;

import app.mvp.BankCardModel;
import app.mvp.NoticeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class NoticeListPresenter extends BasePresenter<BankCardModel, NoticeView> {
    /**
     * Of these injected fields, only errorHandler is read in this class.
     */
    com.jess.arms.http.imageloader.ImageLoader cache ;
    com.jess.arms.integration.AppManager appManager ;
    Application application ;
    RxErrorHandler errorHandler;


    public NoticeListPresenter(BankCardModel bankCardModel, NoticeView bankCardView){
        super(bankCardModel, bankCardView);
    }

    public void loadNoticeList(int currentPage, int pageSize, int readStatus, String beginTime, String endTime){
        // The first subscribeOn decides where the request runs, so it runs on io; results arrive
        // on the main thread and are disposed when the view's lifecycle ends.
        mModel.submitBankCard(currentPage,pageSize,readStatus,beginTime,endTime)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (mRootView == null) return;
                        if (baseJson.isSuccess()) {
                            try {
                                // The data is written back to JSON text and parsed again with a
                                // TypeToken, whose anonymous subclass keeps the List<NoticeBean>
                                // element type that erasure would otherwise lose.
                                String strJson = JsonUtils.toJson(baseJson.getData());
                                List<NoticeBean> list = JsonUtils.fromJsonList(strJson, new TypeToken<List<NoticeBean>>() {
                                });
                                mRootView.showNoticeList(list);
                            } catch (JSONException e) {
                                // Each outcome with a live view ends in one showNoticeList call,
                                // with null for parse errors, server failures and transport errors
                                // alike.
                                mRootView.showNoticeList(null);
                                e.printStackTrace();
                            }
                        } else {
                            mRootView.showNoticeList(null);
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The view check comes before super.onError, so a detached view also skips
                        // the shared error handling.
                        if (mRootView == null) return;
                        super.onError(t);
                        mRootView.showNoticeList(null);
                    }
                });
    }

    /**
     * Uses status 2. id is only handed back to the view and is not part of the request. The view
     * passes its row position as id and the notice's id as pageIndex, which is sent as messageId.
     */
    public void deleteNotice(int id,int pageIndex,int pageSize) {
       updateNoticeStatus(pageIndex,pageSize,2,id);
    }

    /**
     * Uses the same argument mapping as deleteNotice but with status 1, so on success the view's
     * read callback receives id.
     */
    public void markNoticeRead(int id,int pageIndex,int pageSize) {
        updateNoticeStatus(pageIndex,pageSize,1,id);
    }

    public void loadNoticeDetail(int id) {
        // doOnSubscribe sits below the second subscribeOn, so showLoading runs on the main thread
        // while the request runs on io; doFinally hides loading after success, error or disposal.
        mModel.getNoticeDetail(id).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingAction(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingAction())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            // The view gets back the id it asked for, not anything taken from the
                            // response body.
                            mRootView.showNoticeStatus(id);
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    private void showLoadingAction(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingAction() throws Exception {
        mRootView.hideLoading();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    // status 1 marks the notice as read, status 2 deletes it
    public void updateNoticeStatus(Integer pageNum, Integer pageSize, int status, Integer messageId) {
        // Loading is shown directly because this chain has no doOnSubscribe, and the chain is not
        // bound to the lifecycle, so the view may be gone by the time a response arrives.
        if(mRootView!=null){
            mRootView.showLoading();
        }
        // Only the page number, page size and status reach the model; messageId stays in the
        // closure and is only handed back to the view.
        mModel.queryBranch(pageNum,pageSize,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // A detached view makes the response be ignored entirely; otherwise
                        // loading is hidden before the result is dispatched.
                        if(mRootView!=null){
                            mRootView.hideLoading();
                        }else{
                            return;
                        }
                        if (baseJson.isSuccess()) {
                            // For example, deleteNotice(3, 42, 10) calls the model with 42, 10 and
                            // 2, and on success calls showNoticeDeleted(3). Any status other than
                            // 1 or 2 leaves the view untouched.
                            if(status==1){
                                    mRootView.read(messageId);
                            }else if(status==2){
                                    mRootView.showNoticeDeleted(messageId);
                            }
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

}
