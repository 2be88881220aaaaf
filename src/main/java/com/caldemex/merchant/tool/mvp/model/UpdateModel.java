package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import app.mvp.AppUpdateModel;
import repository.ApiService;

/**
 * Declares no requests of its own; onDestroy only defers to BaseModel.
 */
public class UpdateModel extends BaseModel implements AppUpdateModel {
    Gson gson;
    Application application;

    public UpdateModel(ApiService repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
