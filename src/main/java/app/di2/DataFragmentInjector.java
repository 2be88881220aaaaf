package app.di2;

import com.caldemex.merchant.tool.mvp.ui.fragment.DataFragment;

/**
 * Injection entry point for DataFragment; implementations fill its injected members.
 */
public interface DataFragmentInjector {
    void inject(DataFragment fragment);
}
