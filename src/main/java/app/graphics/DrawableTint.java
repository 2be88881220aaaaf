/*
 * Tints a drawable with one color. Wrapping it and calling mutate first keeps the tint off other
 * users of the same drawable state.
 */
package app.graphics;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableTint {
    public static Drawable tint(Drawable drawable, int color) {
        drawable = DrawableCompat.wrap(drawable);
        drawable.mutate();
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }
}
