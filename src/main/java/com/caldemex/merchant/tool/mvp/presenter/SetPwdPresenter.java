/*
 * Backs the pay-password screen. requestVerifyCode asks for a verification code, and
 * setPayPassword submits the encrypted new password together with that code. Both show loading on
 * the main thread while the request runs on io, and both are disposed with the view's lifecycle.
 * On success, setPayPassword tells the view, broadcasts a tagged event and closes the view, while
 * requestVerifyCode calls showRetry and shows the code or a default message.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.BasePresenter;

import helper.EncryptUtils;
import app.mvp.RetryView;
import app.mvp.TransferQueryModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.RxLifecycleUtils;

public class SetPwdPresenter extends BasePresenter<TransferQueryModel, RetryView> {
    ImageLoader cache ;
    AppManager appManager ;
    Application application ;
    RxErrorHandler errorHandler;

    public SetPwdPresenter(TransferQueryModel transferQueryModel, RetryView retryView) {
        super(transferQueryModel, retryView);
    }

    public void setPayPassword(String payPs, String verifyCode) {
        // The plain password is encrypted here, so the model receives only the encrypted form.
        String ps = EncryptUtils.encrypt(payPs);
        mModel.queryTransfer(ps,verifyCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingOnSetPayPassword(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingOnSetPayPassword())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.showMessage("支付密码设置成功");
                            // Posts TRUE on the default EventBus under this tag so subscribers
                            // registered for it learn of the change. The post comes before
                            // killMyself.
                            EventBus.getDefault().post(Boolean.TRUE, "tag_change_pay_ps_success");
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    private void showLoadingOnSetPayPassword(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnSetPayPassword() throws Exception {
        mRootView.hideLoading();
    }


    public void requestVerifyCode() {
        mModel.getTransferList().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingAction(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingAction())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            // showRetry runs before the message. The message follows the same rule
                            // as in RegisterPresenter: resource text when data is null, otherwise
                            // the prefix plus the data text without ".0".
                            mRootView.showRetry();
                            mRootView.showMessage((baseJson.getData() == null ? application.getString(R.string.send_code_success_tip) : "验证码："+baseJson.getData().toString().replace(".0","")));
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
        // Nulls the injected references after the base cleanup; requestVerifyCode reads
        // application when a success carries no data.
        this.application = null;
    }
}
