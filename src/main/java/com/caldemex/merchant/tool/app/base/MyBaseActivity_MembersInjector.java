/*
 * Sets a screen's presenter field from outside the class; MyBaseActivity releases whatever is set
 * here in onDestroy.
 */
package com.caldemex.merchant.tool.app.base;

import com.jess.arms.mvp.IPresenter;

public final class MyBaseActivity_MembersInjector {
    private MyBaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(MyBaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
