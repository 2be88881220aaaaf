/*
 * A BaseModel built with a null repository manager and no data methods.
 */
package com.caldemex.merchant.tool.mvp.model;

import com.jess.arms.mvp.BaseModel;

public class CertificateModel extends BaseModel {

    protected CertificateModel() {
        super(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
