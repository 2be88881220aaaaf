/*
 * Defers a feedback action until something subscribes: the presenter, the three strings and the
 * callback are held, and each subscribe call hands them together with that subscription's emitter
 * to FeedBackPresenter.subscribeFeedBack.
 */
package app.di.presenter;

import com.caldemex.merchant.tool.mvp.presenter.FeedBackPresenter;

import app.callback.FeedBackCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
* 描述:订阅时把参数交给 FeedBackPresenter 处理
**/
public final class FeedBackSubscriber implements ObservableOnSubscribe {
  public final FeedBackPresenter presenter;
  public final String msg;
  public final String str;
  public FeedBackCallback callback;
  public final String str2;

  public FeedBackSubscriber(FeedBackPresenter presenter, String msg, String str, FeedBackCallback callback, String str2) {
    this.presenter = presenter;
    this.msg = msg;
    this.str = str;
    this.callback = callback;
    this.str2 = str2;
  }

  /**
   * Runs once per subscription, so subscribing twice calls subscribeFeedBack twice with the same
   * stored values and a different emitter.
   */
  @Override
  public final void subscribe(ObservableEmitter emitter) {
    FeedBackPresenter.subscribeFeedBack(this.presenter, this.msg, this.str, this.callback, this.str2, emitter);
  }
}
