/*
 * Grows a view to 1.2 times its size on both axes and returns it to 1, playing both axis
 * animations at once on the inherited animator set.
 */
package com.caldemex.merchant.tool.app.view;

import android.animation.ObjectAnimator;
import android.view.View;

public class ScalePulse extends BaseViewAnimator {

    @Override
    public void animateView(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "scaleY", 1, 1.2f, 1),
                ObjectAnimator.ofFloat(target, "scaleX", 1, 1.2f, 1)
        );
    }
}
