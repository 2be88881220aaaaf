/*
 * Sets a fragment's presenter from outside the class; MyBaseFragment calls onDestroy on it and
 * drops it when the fragment is destroyed.
 */
package com.caldemex.merchant.tool.app.base;

import com.jess.arms.mvp.IPresenter;

public final class MyBaseFragment_MembersInjector {
    private MyBaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(MyBaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
