/*
 * Holds no model, view or requests; its teardown only runs the base class cleanup.
 */
package com.caldemex.merchant.tool.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;

public class CertificatePresenter extends BasePresenter<Object, Object> {

    public CertificatePresenter() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
