/*
 * Implements WithdrawModel with no request methods of its own. It holds only the repository
 * manager passed to BaseModel and supplies nothing beyond the BaseModel lifecycle.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import app.mvp.WithdrawModel;

public class DYAddMerchantChoiceModel extends BaseModel implements WithdrawModel {

    public DYAddMerchantChoiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
