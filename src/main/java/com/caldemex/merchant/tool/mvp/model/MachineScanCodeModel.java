/*
 * Implements TransferModel without adding request methods. It holds only the repository manager
 * given to BaseModel and forwards onDestroy to it.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import app.mvp.TransferModel;

public class MachineScanCodeModel extends BaseModel implements TransferModel {

    public MachineScanCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
