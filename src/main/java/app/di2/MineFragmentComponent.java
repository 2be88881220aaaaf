/*
 * Declares a single injection point, for MineFragment, with no builder of its own.
 */
package app.di2;

import com.caldemex.merchant.tool.mvp.ui.fragment.MineFragment;

public interface MineFragmentComponent {
    void inject(MineFragment fragment);
}
