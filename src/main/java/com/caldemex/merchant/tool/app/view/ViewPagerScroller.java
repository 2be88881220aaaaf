/*
 * A Scroller for ViewPager page changes that eases out on a quintic curve and can be switched to
 * zero-duration jumps through setNoDuration.
 */
package com.caldemex.merchant.tool.app.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * ViewPager切换速度
 *
 */
public class ViewPagerScroller extends Scroller {
    private static final Interpolator quintOutInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            // Maps t to (t-1)^5 + 1. For example, t = 0.5 gives 0.96875, so most of the distance
            // is covered early.
            return t * t * t * t * t + 1;
        }
    };

    public boolean noDuration = false;
    
    

    public ViewPagerScroller(Context context) {
    	
        this(context, quintOutInterpolator);
    }

    public void setNoDuration(boolean noDuration) {
		this.noDuration = noDuration;
	}

	@Override
    public void startScroll(int x, int y, int dx, int dy, int duration) {
    	
		// While set, every scroll uses duration 0, whatever the caller asks for.
		if (noDuration) {
            super.startScroll(x, y, dx, dy, 0);
        } else {
            super.startScroll(x, y, dx, dy, duration);
        }
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }
}
