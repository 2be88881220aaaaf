/*
 * Runs a once-per-second countdown on a verification-code view. A caller builds a CountDownConfig
 * through createConfig, binds it with attach, may set a Callback, then calls start. Ticks arrive
 * on the main thread and disable the view while showing the seconds left. Completion re-enables
 * the view, and an error or a missing config aborts. Config, subscription and callback are state
 * shared on one counter, which getInstance creates lazily and newInstance replaces.
 */
package com.caldemex.merchant.tool.app.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 验证码倒计时
 */
@SuppressLint("SetTextI18n")
public class VerifyCodeCounter {
    private static volatile VerifyCodeCounter instance;
    private CountDownConfig config;
    private Disposable subscription;
    private Callback callback;

    private VerifyCodeCounter() {
    }

    /**
     * Runs on normal completion and from abort. Button is checked first because it is a TextView
     * subclass, so a Button always gets the fixed resend text, while other TextViews may show
     * finishText.
     */
    private void resetButton() {
        if (null == config) return;
        if (null != config.view) {
            if (config.view instanceof Button) {
                config.view.setEnabled(true);
                ((Button) config.view).setText("重新发送");
            } else if (config.view instanceof TextView) {
                config.view.setEnabled(true);
                if (TextUtils.isEmpty(config.finishText)) {
                    ((TextView) config.view).setText("重新发送");
                } else {
                    ((TextView) config.view).setText(config.finishText);
                }
            }
        }
        if (callback != null) callback.finish();
    }

    /**
     * Because resetButton runs first, a callback receives finish and then onError. Config is
     * cleared, so a later start aborts again until a new config is attached.
     */
    private void abort() {
        resetButton();
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        if (config != null && config.view != null) {
            config.view.setEnabled(true);
        }
        config = null;
        if (callback != null) callback.onError();
    }


    public static VerifyCodeCounter newInstance() {
        // Overwrites the shared instance, so later getInstance calls return this new counter.
        instance = new VerifyCodeCounter();
        return instance;
    }

    public static VerifyCodeCounter getInstance() {
        if (instance == null) {
            synchronized (VerifyCodeCounter.class) {
                if (instance == null) {
                    instance = new VerifyCodeCounter();
                }
            }
        }
        return instance;
    }

    public CountDownConfig createConfig() {
        return new CountDownConfig();
    }

    public class CountDownConfig {
        private View view;
        private int seconds;
        private String finishText;

        public VerifyCodeCounter attach() throws NullPointerException {
            // Binds this config to the counter that created it, replacing any earlier one.
            config = this;
            return VerifyCodeCounter.this;
        }

        public CountDownConfig setView(View view) {
            this.view = view;
            return this;
        }

        public CountDownConfig setSeconds(int seconds) {
            this.seconds = seconds;
            return this;
        }
    }


    /**
     * Stops the countdown without calling the callback and drops both config and callback, so the
     * callback gets neither finish nor onError.
     */
    public void cancel() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        if (config == null) {
            config = null;
            callback = null;
            return;
        }
        if (config.view != null) {
            config.view.setEnabled(true);
        }
        config = null;
        callback = null;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        if (null == config) {
            abort();
        } else {
            // With seconds = 60 this emits 0 to 59, the first at once and then one per second, so
            // the view shows 59s down to 0s before completion resets it.
            subscription =
                    Flowable.intervalRange(0, config.seconds, 0, 1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(this::onTick)
                            .doOnComplete(this::resetButton)
                            .doOnError(this::onFailure)
                            .subscribe();
        }
    }

    private void onTick(Long tick) throws Exception {
        if (null == config) return;
        if (callback != null) callback.onTick(config.seconds - tick - 1);
        if (config.view != null) {
            config.view.setEnabled(false);
            if (config.view instanceof TextView) {
                ((TextView) config.view).setText(config.seconds - tick - 1 + "s");
            }
        }
    }

    private void onFailure(Throwable e) throws Exception {
        abort();
    }

    public interface Callback {
        void onTick(long tick);

        void finish();

        void onError();
    }
}
