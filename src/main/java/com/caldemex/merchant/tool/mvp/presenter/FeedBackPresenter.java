/*
 * Drives a feedback screen: it fetches the list of feedback types, submits one feedback entry, and
 * uploads a single picture per call before showing its stored URL. Each model request runs on the
 * RxJava io scheduler and delivers results to the view on the main thread. The view's loading
 * indicator is shown on subscribe and hidden when the stream ends, and failures go to the injected
 * errorHandler. The upload builds its own Observable around OssFileUpload instead of using a model
 * call, and that stream is not bound to the view's lifecycle.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import app.callback.FeedBackCallback;
import util.UploadCredentialUtil;
import app.mvp.FeedbackTypeView;
import app.mvp.OrderModel;
import app.upload.OssFileUpload;
import app.upload.UploadFileInfo;
import app.log.LogUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.mvp.model.entity.FeedBackTypeBean;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

import com.jess.arms.utils.RxLifecycleUtils;

public class FeedBackPresenter extends BasePresenter<OrderModel, FeedbackTypeView> {

    /**
     * Passed to each ErrorHandleSubscriber in this class so stream errors reach the app's handler;
     * onDestroy sets it to null, so no request should start after that.
     */
    @Inject
    RxErrorHandler errorHandler;

    /**
     * Read by uploadImage to fetch upload credentials; also cleared in onDestroy.
     */
    @Inject
    Application application;

    @Inject
    com.jess.arms.integration.AppManager appManager;

    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;

    @Inject
    public FeedBackPresenter(OrderModel model, FeedbackTypeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these references after the base teardown stops the presenter from holding the
        // handler and the Application once the screen is gone.
        this.errorHandler = null;
        this.application = null;
    }

    public void submitFeedback(int orderType, String content, String images) {
        // The first subscribeOn puts the network call on io. The second, placed below
        // doOnSubscribe, makes showLoadingOnSubmit run on the main thread, because doOnSubscribe
        // runs on the scheduler of the subscribeOn beneath it.
        mModel.submitOrder(orderType, content, images)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnSubmit)
                .subscribeOn(AndroidSchedulers.mainThread())//切回主线程 运行loading
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnSubmit)//隐藏Loading
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // On success the view shows a confirmation and closes; otherwise the
                        // server's rtnInfo text is shown and the screen stays open.
                        if (baseJson.isSuccess()) {
                            mRootView.showMessage("提交成功");
                            mRootView.closeView();
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    /**
     * The signature matches Consumer<Disposable> so it can be passed to doOnSubscribe as a method
     * reference; the Disposable is ignored.
     */
    private void showLoadingOnSubmit(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Used as the doFinally Action, which runs after completion, error or disposal, so the
     * indicator is hidden on every exit.
     */
    private void hideLoadingOnSubmit() throws Exception {
        mRootView.hideLoading();
    }

    public void loadFeedbackTypes() {
        mModel.getRecentOrders()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnLoadTypes)
                .subscribeOn(AndroidSchedulers.mainThread())//切回主线程 运行loading
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnLoadTypes)//隐藏Loading
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            try {
                                // getData() is serialised and parsed again so the payload comes
                                // back as FeedBackTypeBean objects; the anonymous TypeToken
                                // subclass keeps the List element type, which erasure would
                                // otherwise drop.
                                List<FeedBackTypeBean> ordersBeans =
                                        JsonUtils.fromJsonList(
                                                JsonUtils.toJson(baseJson.getData()),
                                                new TypeToken<List<FeedBackTypeBean>>() {
                                                });

                                mRootView.showFeedbackTypes(ordersBeans);
                            } catch (JSONException e) {
                                // A parse failure is only printed: the view gets neither a list
                                // nor a message, while doFinally still hides the indicator.
                                e.printStackTrace();
                            }
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    private void showLoadingOnLoadTypes(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnLoadTypes() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * 上传图片
     *
     * @param path 图片地址
     */
    public void uploadImage(String path) {
        // Objects go under a per-day folder: the key prefix is the current date as yyyy-MM-dd
        // followed by /android/, and the task appends the file name to it.
        String uploadPath = "kaidainbao/feedback/" + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) + "/android/";
        // Loading is shown at once on the calling thread rather than through doOnSubscribe; onNext
        // hides it again when the upload reports back.
        mRootView.showLoading();
        // Credentials are read on the calling thread with the injected Application, which must not
        // have been cleared by onDestroy yet.
        FeedBackCallback callback = UploadCredentialUtil.getCredential(application);
        String fileName = FileUtils.getFileName(path);
        // The URL the store gives the picture (the store is the app's server).
        String[] storedUrl = new String[1];
        // storedUrl is a one-slot array because a lambda can only capture effectively final
        // locals; the io task writes the URL into it, and the main-thread onNext reads it after
        // the flag arrives.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            //上传文件信息
            UploadFileInfo upload = new UploadFileInfo(
                    "",
                    uploadPath + FileUtils.getFileName(path),
                    path);
            //上传文件
            String info = OssFileUpload.getInstance().initOSS(upload, callback);
            storedUrl[0] = info;

            //0 表示上传成功，1 表示上传失败
            if (info != null) {
                emitter.onNext(0);
            } else {
                emitter.onNext(1);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer flag) {
                        // The screen may be gone by the time the upload ends.
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        // Example: if initOSS returns a URL, the flag is 0 and that URL is logged
                        // and shown; a null result gives 1 and the retry message.
                        if (flag == 0) {
                            LogUtil.log("上传图片路径为：" + storedUrl[0]);
                            mRootView.showUploadedImage(storedUrl[0]);
                        } else {
                            mRootView.showMessage("上传失败，请重试");
                        }
                    }
                });
    }

    /**
     * The upload step of uploadImage, for FeedBackSubscriber: stores the file at path under
     * uploadPath + fileName and emits 0 when it was stored, 1 when it failed.
     */
    public static void subscribeFeedBack(FeedBackPresenter presenter, String uploadPath, String path,
                                         FeedBackCallback callback, String fileName, ObservableEmitter<Integer> emitter) {
        // Unlike uploadImage, this keeps no returned URL, so the caller learns only the 0 or 1
        // outcome.
        String info = OssFileUpload.getInstance().initOSS(new UploadFileInfo("", uploadPath + fileName, path), callback);
        emitter.onNext(info != null ? 0 : 1);
    }
}
