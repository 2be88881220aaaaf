package com.caldemex.merchant.tool.mvp.ui.activity;

import app.filepicker.a_2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.v_2;
import com.github.gzuliyujiang.filepicker.ExplorerConfig;
import com.github.gzuliyujiang.filepicker.FileExplorer;
import com.caldemex.merchant.tool.R;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.io.File;

import util.ImageSaveUtils;

/**
 * Picks a file from the embedded explorer, hands the path of a .zip file to ImageSaveUtils, then
 * closes.
 */
public class FilePickerActivity extends BaseActivity implements a_2 {
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_picker_file;
    }

    @Override
    public void a0(@NonNull File file) {
        // The suffix check is case-sensitive, so "A.ZIP" is rejected. After a rejection the page
        // stays open for another choice.
        if (!file.getAbsolutePath().endsWith(".zip")) {
            v_2.u("请选择zip压缩包");
            return;
        }
        // Only an accepted file closes the page, and only after the path has been handed over.
        ImageSaveUtils.handlePickedFile(file.getAbsolutePath());
        finish();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.g(this);
        setTitle("文件选择");
        ExplorerConfig config = new ExplorerConfig(this);
        config.u(false);
        config.s(1);
        config.t(3);
        config.v(this);
        FileExplorer explorer = findViewById(R.id.file_picker_explorer);
        explorer.f(config);
    }
}
