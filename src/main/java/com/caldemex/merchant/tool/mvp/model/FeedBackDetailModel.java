/*
 * Implements SimpleModel with no request methods, so it carries only the repository manager handed
 * to BaseModel and BaseModel's lifecycle.
 */
package com.caldemex.merchant.tool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import app.mvp.SimpleModel;

public class FeedBackDetailModel extends BaseModel implements SimpleModel {

    public FeedBackDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;
    Application application;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
