/*
 * An Animation that overrides nothing, so it leaves its target unchanged throughout.
 */
package com.caldemex.merchant.tool.app.view;

import android.view.animation.Animation;

class NoopAnimation extends Animation {
}
