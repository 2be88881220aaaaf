package com.caldemex.merchant.tool.app.view;

/**
 * 动画种类：每种给出它的 BaseViewAnimator
 */
public enum Techniques {

    Pulse;

    /**
     * A new animator each call, so two views never share one AnimatorSet.
     */
    public BaseViewAnimator getAnimator() {
        return new ScalePulse();
    }
}
