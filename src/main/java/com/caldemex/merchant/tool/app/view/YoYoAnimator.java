/*
 * Plays a chosen animation technique on a view through a builder. with picks a Techniques value,
 * and the Composer collects duration, interpolator, pivot and listeners. playOn copies those
 * settings into a new YoYoAnimator, whose animate applies them to the technique and starts it. The
 * technique object belongs to the Composer, so calling playOn twice on one Composer drives the
 * same technique instance.
 */
package com.caldemex.merchant.tool.app.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

public class YoYoAnimator {

    private BaseViewAnimator technique;

    private long duration;

    private long delay;

    private int repeatCount;

    private int repeatMode;

    private Interpolator interpolator;

    private List<Animator.AnimatorListener> listeners;

    private View target;

    private float pivotX;

    private float pivotY;

    /**
     * Hands the target to the technique first, then sets pivot, timing, repeat and listeners, and
     * only then starts it.
     */
    private BaseViewAnimator animate() {

        technique.animate(target);

        // Float.MAX_VALUE means no pivot was chosen, so the view's centre is used instead; that
        // centre is 0,0 if the view has not been measured yet.
        if (pivotX != Float.MAX_VALUE) {
            target.setPivotX(pivotX);
        } else {
            ViewCompat.setPivotX(target, target.getMeasuredWidth() / 2.0f);
        }
        if (pivotY != Float.MAX_VALUE) {
            target.setPivotY(pivotY);
        } else {
            ViewCompat.setPivotY(target,target.getMeasuredHeight() / 2.0f);
        }

        technique
                .setDuration(duration)
                .setRepeatCount(repeatCount)
                .setRepeatMode(repeatMode)
                .setInterpolator(interpolator)
                .setStartDelay(delay);

        if (listeners.size() > 0) {
            for (Animator.AnimatorListener listener : listeners) {
                technique.addListener(listener);
            }
        }

        technique.start();

        return technique;
    }

    public static Composer with(Techniques animation) {
        return new Composer(animation);
    }

    public final static class Composer {

        private BaseViewAnimator technique;

        /**
         * Run time in milliseconds used when setDuration is not called.
         */
        private long duration = 1000;

        private long delay = 0;

        private int repeatCount = 0;

        private int repeatMode = ValueAnimator.RESTART;

        private List<Animator.AnimatorListener> listeners = new ArrayList<>();

        private Interpolator interpolator;

        /**
         * Float.MAX_VALUE marks the pivot as unset, so animate falls back to the view's centre.
         */
        private float pivotX = Float.MAX_VALUE;

        private float pivotY = Float.MAX_VALUE;

        private View target;

        private boolean flag = false;

        private Composer(Techniques animation) {
            this.technique = animation.getAnimator();
        }

        public Composer setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Composer setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Composer setPivot(float pivotX, float pivotY) {
            this.pivotX = pivotX;
            this.pivotY = pivotY;
            return this;
        }

        public AnimationResult playOn(View target) {
            this.target = target;
            // Each call builds a fresh YoYoAnimator and starts the animation at once.
            return new AnimationResult(new YoYoAnimator(this).animate(), this.target);
        }

        /**
         * Listeners are attached to the technique in the order they were added here.
         */
        public Composer addListener(Animator.AnimatorListener listener) {
            listeners.add(listener);
            return this;
        }
    }

    private YoYoAnimator(Composer composer) {
        technique = composer.technique;
        duration = composer.duration;
        delay = composer.delay;
        boolean flag = composer.flag;
        repeatCount = composer.repeatCount;
        repeatMode = composer.repeatMode;
        interpolator = composer.interpolator;
        pivotX = composer.pivotX;
        pivotY = composer.pivotY;
        // The listener list is shared with the Composer, not copied.
        listeners = composer.listeners;
        target = composer.target;
    }

    public final static class AnimationResult {

        private AnimationResult(BaseViewAnimator animator, View target) {
        }

    }

}
