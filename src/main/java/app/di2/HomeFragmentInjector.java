/*
 * Declares one method, inject, which takes a HomeFragment to be injected.
 */
package app.di2;

import com.caldemex.merchant.tool.mvp.ui.fragment.HomeFragment;

public interface HomeFragmentInjector {
    void inject(HomeFragment homeFragment);
}
