/*
 * Shows a file explorer from the layout and takes the picked file. The explorer calls
 * onFileChosen, which accepts only paths ending in ".zip", passes the path to
 * ImageSaveUtils.handlePickedFile, and closes the screen. No dependencies are injected.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import app.filepicker.FileCallback;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.filepicker.ExplorerConfig;
import com.github.gzuliyujiang.filepicker.FileExplorer;
import com.caldemex.merchant.tool.R;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.io.File;

import util.ImageSaveUtils;

public class FilePickerActivity extends BaseActivity implements FileCallback {
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_picker_file;
    }

    @Override
    public void onFileChosen(@NonNull File file) {
        // The check is case-sensitive, so "a.ZIP" is rejected. The screen stays open after the
        // toast so another file can be picked.
        if (!file.getAbsolutePath().endsWith(".zip")) {
            ToastUtils.showShort("请选择zip压缩包");
            return;
        }
        ImageSaveUtils.handlePickedFile(file.getAbsolutePath());
        // The screen closes only after the path has been handed off.
        finish();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("文件选择");
        ExplorerConfig config = new ExplorerConfig(this);
        config.setLoadAsync(false);
        config.setExplorerMode(1);
        config.setExplorerSort(3);
        // Registers this activity, so explorer picks arrive at onFileChosen.
        config.setOnFilePickedListener(this);
        FileExplorer explorer = findViewById(R.id.file_picker_explorer);
        explorer.load(config);
    }
}
