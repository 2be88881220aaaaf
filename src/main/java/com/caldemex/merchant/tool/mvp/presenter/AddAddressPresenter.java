/*
 * Drives an address form: it creates an address, loads one by id and updates an existing one, each
 * with one server request. All three share the same pipeline. The request runs on an IO thread, a
 * loading indicator appears on subscribe and is hidden when the stream ends, and results come back
 * on the main thread. A success reply ends in onSaveSuccess for the two writes or
 * showAddressDetail for the load. A failure reply shows the server's rtn info text, and thrown
 * errors go to errorHandler.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.mvp.model.entity.AddressInfoBean;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import app.mvp.AddressDetailView;
import app.mvp.MerchantModel;

import com.jess.arms.utils.RxLifecycleUtils;

public class AddAddressPresenter extends BasePresenter<MerchantModel, AddressDetailView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader router;
    AppManager dataManager;

    public AddAddressPresenter(MerchantModel model, AddressDetailView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Sends the new address fields unchanged, with isDefault forwarded as the int flag the model
     * takes. Success only notifies the view; no returned data is read.
     */
    public void addAddress(String province, String city, String area, String address, int isDefault) {
        // The first subscribeOn sets the IO thread for the request itself. The second, placed
        // after doOnSubscribe, makes the loading call run on the main thread. doFinally hides the
        // indicator after success, error or disposal, and the lifecycle binding disposes the
        // request when the view is destroyed.
        mModel.applyCredit(province, city, area, address, isDefault)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForAdd(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForAdd())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.onSaveSuccess();
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    /**
     * The disposable is ignored and exists only to match the doOnSubscribe callback. The method is
     * declared to throw Exception to fit the RxJava functional interfaces.
     */
    private void showLoadingForAdd(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForAdd() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Fetches one address record by its id and shows it as an AddressInfoBean after re-parsing the
     * untyped reply data.
     */
    public void loadAddress(int merchantCreditId) {
        mModel.getCertificationStatus(merchantCreditId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForLoad(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForLoad())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            AddressInfoBean addressInfoBean = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), AddressInfoBean.class);
                            mRootView.showAddressDetail(addressInfoBean);
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    private void showLoadingForLoad(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForLoad() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Same flow as addAddress, but the record id is included so the existing address is changed.
     * Success again calls onSaveSuccess.
     */
    public void updateAddress(int id, String province, String city, String area, String address, int isDefault) {
        mModel.submitMerchant(id, province, city, area, address, isDefault)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForUpdate(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForUpdate())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.onSaveSuccess();
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    private void showLoadingForUpdate(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForUpdate() throws Exception {
        mRootView.hideLoading();
    }
}
