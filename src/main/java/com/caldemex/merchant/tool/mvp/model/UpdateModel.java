/*
 * Keeps the repository manager through BaseModel plus gson and application fields set by
 * UpdateModelMembersInjector, but issues no requests of its own.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import app.mvp.ServiceModel;
import com.jess.arms.integration.IRepositoryManager;

public class UpdateModel extends BaseModel implements ServiceModel {
    Gson gson;
    Application application;

    public UpdateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
