/*
 * Feeds the home fragment with four kinds of data: banners, home summary data, the unread-notice
 * count and the merchant's details. Each load runs its model call on io, delivers to the main
 * thread, and is bound to the fragment's DESTROY_VIEW event, so the subscription is disposed when
 * the fragment's view is destroyed. Most loads show and hide the shared loading indicator around
 * the request. loadUser runs without it, and loadUserForAction repeats the same user fetch but
 * passes a caller's tag along with the result. Both user loads also store the user through
 * UserEntity.setUser.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import app.mvp.HomeContract;
import app.mvp.HomeView;

import com.google.gson.reflect.TypeToken;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.mvp.model.entity.BannerBean;
import com.caldemex.merchant.tool.mvp.model.entity.HomeDataBean;
import com.caldemex.merchant.tool.mvp.model.entity.HomeReadNoticeBean;
import com.jess.arms.mvp.BasePresenter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

import com.jess.arms.utils.RxLifecycleUtils;

/**
 * Description: 首页逻辑
 */

public class HomePresenter extends BasePresenter<HomeContract, HomeView> {
    /**
     * Used by every subscriber in this presenter; onDestroy clears only this field and leaves
     * application set.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.integration.AppManager appManager;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;

    @Inject
    public HomePresenter(HomeContract model, HomeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * 加载banner
     */
    public void loadBanners() {
        // Banners come from the model's getStatusSummary call. Binding to DESTROY_VIEW rather than
        // to the whole lifecycle ties the stream to the fragment's view, which can be destroyed
        // and rebuilt while the fragment itself lives on.
        mModel.getStatusSummary()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnLoadBanners)
                .subscribeOn(AndroidSchedulers.mainThread())//切回主线程 运行loading
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnLoadBanners)//隐藏Loading
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            try {
                                // Serialising getData() and parsing it back with a TypeToken list
                                // type gives BannerBean objects; on a JSONException the error is
                                // only printed and showBanners is not called.
                                List<BannerBean> bannerBeans = JsonUtils.fromJsonList(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<BannerBean>>
                                        () {
                                });
                                mRootView.showBanners(bannerBeans);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    /**
     * Called by doFinally, so it runs on success, error and disposal alike.
     */
    private void hideLoadingOnLoadBanners() throws Exception {
        mRootView.hideLoading();
    }

    private void showLoadingOnLoadBanners(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * 加载基础数据
     */
    public void loadHomeData() {
        // The home summary from getData is converted into a single HomeDataBean rather than a
        // list, and this call is not wrapped in a JSONException handler.
        mModel.getData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnLoadHomeData)
                .subscribeOn(AndroidSchedulers.mainThread())//切回主线程 运行loading
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnLoadHomeData)//隐藏Loading
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            HomeDataBean dataBean = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), HomeDataBean.class);
                            mRootView.showHomeData(dataBean);
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    private void hideLoadingOnLoadHomeData() throws Exception {
        mRootView.hideLoading();
    }

    private void showLoadingOnLoadHomeData(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * 未读公告条数
     */
    public void loadReadNotice() {
        // The unread-notice count is fetched with the loading indicator, like the banner and
        // home-data loads.
        mModel.getCount()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnLoadReadNotice)
                .subscribeOn(AndroidSchedulers.mainThread())//切回主线程 运行loading
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnLoadReadNotice)//隐藏Loading
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // Only success is handled: a failed result shows no message, and the
                        // stream just ends with doFinally hiding the indicator.
                        if (baseJson.isSuccess()) {
                            HomeReadNoticeBean bean = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), HomeReadNoticeBean.class);
                            mRootView.showReadNotice(bean);
                        }
                    }
                });
    }

    private void hideLoadingOnLoadReadNotice() throws Exception {
        mRootView.hideLoading();
    }

    private void showLoadingOnLoadReadNotice(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * 查询商户信息
     */
    public void loadUser() {
        // This load has no doOnSubscribe or doFinally, so it runs without touching the loading
        // indicator.
        mModel.getMerchantDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson feedBack) {
                        if (feedBack.isSuccess()) {
                            UserEntity user = JsonUtils.fromJson(JsonUtils.toJson(feedBack.getData()), UserEntity.class);
                            // The parsed user is stored through UserEntity.setUser before the view
                            // receives it, so the stored user and the displayed user are the same
                            // object.
                            UserEntity.setUser(user);
                            mRootView.showUser(user);
                        } else {
                            mRootView.showMessage(feedBack.getRtnInfo());
                        }
                    }
                });
    }

    /**
     * Same fetch as loadUser but with the loading indicator, and the tag is handed back unchanged
     * with the user through showUserWithCode.
     */
    public void loadUserForAction(String tag) {
        mModel.getMerchantDetail()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnLoadUserInfoWithTag)
                .subscribeOn(AndroidSchedulers.mainThread())//切回主线程 运行loading
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnLoadUserInfoWithTag)//隐藏Loading
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson feedBack) {
                        if (feedBack.isSuccess()) {
                            UserEntity user = JsonUtils.fromJson(JsonUtils.toJson(feedBack.getData()), UserEntity.class);
                            UserEntity.setUser(user);
                            mRootView.showUserWithCode(user, tag);
                        } else {
                            mRootView.showMessage(feedBack.getRtnInfo());
                        }
                    }
                });
    }

    /**
     * Both helpers of this pair act on the same view indicator that the other loads use.
     */
    private void hideLoadingOnLoadUserInfoWithTag() throws Exception {
        mRootView.hideLoading();
    }

    private void showLoadingOnLoadUserInfoWithTag(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
}
