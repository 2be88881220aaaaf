/*
 * Drives the profile screen with two requests. loadVipRules fetches data and shows a list of
 * activity rules or null. loadUserInfo fetches the user record, registers a push alias and tag
 * from it, resumes push, stores the user with UserEntity.setUser and passes it to the view.
 * setPushAlias and setPushTags build a TagAliasBean and hand it to PushTagHelper with mApplication
 * as the context, and onDestroy clears that field. Responses whose isSuccess is false show
 * rtnInfo, and stream errors go to mErrorHandler.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import android.app.Application;

import app.mvp.ActivityRuleView;
import app.mvp.MessageModel;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.mvp.model.entity.HomeActivityRuleBean;
import com.jess.arms.mvp.BasePresenter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.http.imageloader.ImageLoader;
import org.json.JSONException;
import org.json.JSONObject;

import com.jess.arms.utils.RxLifecycleUtils;
import push.PushTagHelper;

/**
 * 个人中心
 */
public class MinePresenter extends BasePresenter<MessageModel, ActivityRuleView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    AppManager mAppManager;
    ImageLoader mImageLoader2;

    public MinePresenter(MessageModel model, ActivityRuleView rootView) {
        super(model, rootView);
    }

    private void showProfileLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideProfileLoading() throws Exception {
        mRootView.hideLoading();
    }

    public void loadVipRules() {
        // No loading indicator is used here, and the stream is bound to the general view lifecycle
        // rather than to a specific fragment event.
        mModel.getMessages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                               @Override
                               public void onNext(BaseJson json) {
                                   if (json.isSuccess()) {
                                       try {
                                           // Null data ends the call with no view update at all,
                                           // unlike the missing-field cases below, which send
                                           // null.
                                           if (json.getData() != null) {
                                               JSONObject object = new JSONObject(JsonUtils.toJson(json.getData()));
                                               // Outcomes: vipSwitch 1 with activityRule present
                                               // gives the parsed list. Any other vipSwitch value,
                                               // a missing activityRule or a missing vipSwitch
                                               // gives null; for example
                                               // {"vipSwitch":0,"activityRule":[]} shows null.
                                               // getInt throws JSONException if vipSwitch is not
                                               // numeric.
                                               if (object.has("vipSwitch")) {
                                                   int vipSwitch = object.getInt("vipSwitch");
                                                   if (object.has("activityRule")) {
                                                       if (vipSwitch == 1) {
                                                           List<HomeActivityRuleBean> result = JsonUtils.fromJsonList(object.getJSONArray("activityRule").toString(),
                                                                   new com.google.gson.reflect.TypeToken<List<HomeActivityRuleBean>>() {
                                                                   });
                                                           mRootView.showActivityRules(result);
                                                       } else {
                                                           mRootView.showActivityRules(null);
                                                       }
                                                   } else {
                                                       mRootView.showActivityRules(null);
                                                   }

                                               } else {
                                                   mRootView.showActivityRules(null);
                                               }
                                           }
                                       } catch (JSONException e) {
                                           e.printStackTrace();
                                       }

                                   } else {
                                       mRootView.showMessage(json.getRtnInfo());
                                   }
                               }
                           }
                );
    }

    public void loadUserInfo(Object obj) {
        mModel.getMessageCount().subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showProfileLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideProfileLoading)
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                               @Override
                               public void onNext(BaseJson json) {
                                   if (json.isSuccess()) {
                                       UserEntity result = JsonUtils.fromJson(JsonUtils.toJson(json.getData()), UserEntity.class);
                                       // The alias is set before the tags and resumePush. The user
                                       // is stored only after push setup and is then handed to the
                                       // view, with obj passed through unchanged.
                                       setPushAlias(String.valueOf(result.getId()));
                                       setPushTags(String.valueOf(result.getInstitutionId()));
                                       JPushInterface.resumePush(mApplication);
                                       UserEntity.setUser(result);
                                       mRootView.showActivityUser(result, obj);

                                   } else {
                                       mRootView.showMessage(json.getRtnInfo());
                                   }
                               }
                           }

                );
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        // Besides the error handler, mApplication is dropped here; the push helpers below pass it
        // as their context.
        this.mApplication = null;
    }

    public void setPushAlias(String userCode) {
        // resumePush runs before the alias is set, and loadUserInfo calls resumePush again after
        // both helpers have run.
        JPushInterface.resumePush(mApplication);
        PushTagHelper.TagAliasBean tagAliasBean = new PushTagHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.alias = String.valueOf(userCode);
        tagAliasBean.isAliasAction = true;
        // The alias request passes 1 as the second argument, while setPushTags passes 2.
        PushTagHelper.getInstance().handleAction(mApplication, 1, tagAliasBean);
    }

    public void setPushTags(String serverCode) {
        PushTagHelper.TagAliasBean tagAliasBean = new PushTagHelper.TagAliasBean();
        tagAliasBean.action = 2;
        // A HashSet with one entry, so the tag set sent holds exactly serverCode.
        Set<String> tags = new HashSet<>();
        tags.add(serverCode);
        tagAliasBean.tags = tags;
        PushTagHelper.getInstance().handleAction(mApplication, 2, tagAliasBean);
    }
}
