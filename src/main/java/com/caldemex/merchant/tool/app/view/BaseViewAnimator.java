/*
 * Base for view animations built on one AnimatorSet: a subclass fills the set in animateView,
 * callers chain setters, and start pushes the stored settings into the set. animate first resets
 * alpha, scale, translation and rotation, so each run begins from the untransformed view.
 * Interpolator and start delay go to the set at once, while duration and repeat settings wait in
 * fields until applyAndStart.
 */
package com.caldemex.merchant.tool.app.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

/**
 * 动画基类
 *
 */
public abstract class BaseViewAnimator {
  /**
   * Milliseconds, set on the whole AnimatorSet at start; default 1000.
   */
  private long duration = 1000;
  /**
   * 0 plays each child animation once.
   */
  private int repeatCount = 0;
  private int repeatMode = ValueAnimator.RESTART;

  private AnimatorSet animatorSet;

  public BaseViewAnimator() {
    animatorSet = new AnimatorSet();
  }

  /**
   * Prepare the animators and set to AnimatorSet
   */
  protected abstract void animateView(View view);

  /**
   * @param animator Add a animator listener to the set.
   */
  public BaseViewAnimator addListener(Animator.AnimatorListener animator) {
    animatorSet.addListener(animator);
    return this;
  }

  public void start() {
    applyAndStart();
  }

  public AnimatorSet getAnimatorSet() {
    return animatorSet;
  }

  public void resetView(View view){
    ViewCompat.setAlpha(view,1);
    ViewCompat.setScaleX(view,1);
    ViewCompat.setScaleY(view, 1);
    ViewCompat.setTranslationX(view,0);
    ViewCompat.setTranslationY(view,0);
    ViewCompat.setRotation(view,0);
    ViewCompat.setRotationY(view, 0);
    ViewCompat.setRotationX(view, 0);
  }

  public BaseViewAnimator setDuration(long duration) {
    this.duration = duration;
    return this;
  }

  public BaseViewAnimator setInterpolator(Interpolator interpolator) {
    animatorSet.setInterpolator(interpolator);
    return this;
  }

  public BaseViewAnimator setRepeatMode(int repeatMode) {
    this.repeatMode = repeatMode;
    return this;
  }

  public BaseViewAnimator setRepeatCount(int repeatCount) {
    this.repeatCount = repeatCount;
    return this;
  }

  public BaseViewAnimator setStartDelay(long delay) {
    getAnimatorSet().setStartDelay(delay);
    return this;
  }

  public BaseViewAnimator animate(View target) {
    resetView(target);
    animateView(target);
    return this;
  }

  public void applyAndStart(){
    ArrayList<Animator> animatorList = animatorSet.getChildAnimations();
    // Repeat count and mode belong to ValueAnimator, not AnimatorSet, so they are copied onto each
    // child that is one; other child types keep their own.
    for (Animator anim : animatorList) {
      if (anim instanceof ValueAnimator) {
        ((ValueAnimator)anim).setRepeatCount(repeatCount);
        ((ValueAnimator)anim).setRepeatMode(repeatMode);
      }
    }
    animatorSet.setDuration(duration);
    animatorSet.start();
  }
}
