/*
 * Scales a view up by 20% on both axes and back to 1, with both axes animated together on the
 * inherited animator set.
 */
package com.caldemex.merchant.tool.app.view;

import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleBounce extends BaseViewAnimator {

    @Override
    public void animateView(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "scaleY", 1, 1.2f, 1),
                ObjectAnimator.ofFloat(target, "scaleX", 1, 1.2f, 1)
        );
    }
}
