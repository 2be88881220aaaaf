/*
 * Loads three lookup lists for a merchant form: bank names, bank branches filtered by province,
 * city and keyword, and ranges. Each load follows the same pattern. The request runs on an IO
 * thread, a loading indicator is shown on subscribe and hidden by doFinally, and the untyped data
 * is re-serialized and parsed into a typed list for the view. Every failure path (a failure reply,
 * a parse JSONException or a stream error) passes null to the matching show method, so the view
 * must accept null as "no list".
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.mvp.model.entity.BankNameListBean;
import com.caldemex.merchant.tool.mvp.model.entity.KDBAddMerchantBranchBean;
import com.caldemex.merchant.tool.mvp.model.entity.KDBAddMerchantRangeBean;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import app.mvp.MerchantBranchView;
import app.mvp.StatisticsModel;

import org.json.JSONException;

import com.jess.arms.utils.RxLifecycleUtils;

public class BankNameListPresenter extends BasePresenter<StatisticsModel, MerchantBranchView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader router;
    AppManager dataManager;

    public BankNameListPresenter(StatisticsModel model, MerchantBranchView rootView) {
        super(model, rootView);
    }

    /**
     * Besides doFinally, both onNext and onError here also call hideLoading. The view can
     * therefore receive hideLoading twice for one request and must tolerate that.
     */
    public void loadBankNames() {
        // Bank names come from the model's getSummary call. Its reply data must parse as a JSON
        // list of BankNameListBean entries for the success path to show anything.
        mModel.getSummary()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForBankNames(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForBankNames())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        mRootView.hideLoading();
                        if (baseJson.isSuccess()) {
                            try {
                                // The anonymous TypeToken subclass keeps the generic element type
                                // at runtime, so the parser knows to build BankNameListBean items
                                // despite erasure.
                                List<BankNameListBean> list = JsonUtils.fromJsonList(JsonUtils.toJson(baseJson.getData()),
                                        new TypeToken<List<BankNameListBean>>() {
                                        });
                                mRootView.showBankNameList(list);
                            } catch (JSONException e) {
                                mRootView.showBankNameList(null);
                                e.printStackTrace();
                            }
                        } else {
                            // For a failure reply the list is cleared before the message is shown.
                            mRootView.showBankNameList(null);
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // The base onError hands the error to errorHandler, and the null list is
                        // delivered only afterwards.
                        super.onError(e);
                        mRootView.showBankNameList(null);
                    }
                });
    }


    private void showLoadingForBankNames(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForBankNames() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * provinceId and cityId are passed as given. No range check happens here, so any int,
     * including zero, reaches the model unchanged.
     */
    public void loadBranches(int provinceId, int cityId, String keyword) {
        mModel.queryStatistics(provinceId, cityId, keyword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForBranches(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForBranches())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            try {
                                // Same re-parse as for bank names, with KDBAddMerchantBranchBean
                                // as the element type.
                                List<KDBAddMerchantBranchBean> list = JsonUtils.fromJsonList(JsonUtils.toJson(baseJson.getData()),
                                        new TypeToken<List<KDBAddMerchantBranchBean>>() {
                                        });
                                mRootView.showBranchList(list);
                            } catch (JSONException e) {
                                mRootView.showBranchList(null);
                                e.printStackTrace();
                            }
                        } else {
                            mRootView.showBranchList(null);
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike loadBankNames, there is no explicit hideLoading here; doFinally
                        // alone hides the indicator.
                        super.onError(e);
                        mRootView.showBranchList(null);
                    }
                });
    }

    private void showLoadingForBranches(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForBranches() throws Exception {
        mRootView.hideLoading();
    }


    /**
     * Takes no filter. The whole range list is requested and parsed into KDBAddMerchantRangeBean
     * items.
     */
    public void loadRanges() {
        mModel.getStatistics()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForRanges(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForRanges())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            try {
                                List<KDBAddMerchantRangeBean> list = JsonUtils.fromJsonList(JsonUtils.toJson(baseJson.getData()),
                                        new TypeToken<List<KDBAddMerchantRangeBean>>() {
                                        });
                                mRootView.showRangeList(list);
                            } catch (JSONException e) {
                                mRootView.showRangeList(null);
                                e.printStackTrace();
                            }
                        } else {
                            mRootView.showRangeList(null);
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error handler runs first, then the range list is cleared.
                        super.onError(e);
                        mRootView.showRangeList(null);
                    }
                });
    }

    private void showLoadingForRanges(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForRanges() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after the base class has finished its own teardown.
        this.errorHandler = null;
    }
}
