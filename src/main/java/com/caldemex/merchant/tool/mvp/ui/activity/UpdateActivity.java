/*
 * Shows an update prompt built from an UpdateInfoBean in the intent extras, then either records
 * that the user skipped the version or downloads and installs the new APK. initData reads the bean
 * and calls bindUpdateInfo, which fills the text, sets forceUpdate and stores the latest version
 * name in SharedPreferences. Confirm asks for storage permission, then downloadApk starts
 * ApkDownloader with this activity as its DownloadListener. The listener callbacks switch between
 * the progress area and the button container. sRunning is set back to false by the ignore button
 * and by killMyself.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.util.SmallAppManager;
import com.caldemex.merchant.tool.app.view.ToastHelper;
import com.caldemex.merchant.tool.mvp.model.entity.UpdateInfoBean;
import com.caldemex.merchant.tool.mvp.presenter.UpdatePresenter;

import app.di2.DaggerUpdateComponent;
import app.mvp.RefreshView;

import com.jess.arms.di.component.AppComponent;

import java.io.File;

import app.log.LogUtil;

import download.ApkDownloader;
import download.DownloadListener;
import com.blankj.utilcode.constant.PermissionConstants;

public class UpdateActivity extends MyBaseActivity<UpdatePresenter> implements RefreshView,
        DownloadListener {
    /**
     * This class only ever sets it to false, when the screen closes through onIgnoreClick or
     * killMyself.
     */
    public static boolean sRunning = false;
    @BindView(R.id.pb_update_progress)
    ProgressBar pbUpdateProgress;
    @BindView(R.id.tv_update_content)
    TextView tvUpdateContent;
    @BindView(R.id.tv_update_percent)
    TextView tvUpdatePercent;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.btn_update_confirm)
    Button btnUpdateConfirm;
    UpdateInfoBean updateInfo;
    /**
     * True when the latest edition is compulsory; it hides the ignore button and makes that button
     * exit the app.
     */
    private boolean forceUpdate;
    private String downloadUrl;
    private String versionName;
    /**
     * Full path of the APK being downloaded, set in downloadApk and passed to the installer in
     * onFinishDownload.
     */
    private String apkPath = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_update;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Requires the intent to carry extras. If getExtras() returns null, this line throws
        // before anything is bound.
        updateInfo = (UpdateInfoBean) getIntent().getExtras().getSerializable("updateInfoBean");
        bindUpdateInfo(updateInfo);
        // Together with the empty onBackPressed, this stops outside taps and the back key from
        // closing the prompt.
        setFinishOnTouchOutside(false);
        findViewById(R.id.btn_update_ignore).setOnClickListener(this::onIgnoreClick);
        findViewById(R.id.btn_update_confirm).setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onBackPressed() {
        //拦截后退按钮
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        LogUtil.log(message);
        ToastHelper.show(message);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUpdateComponent
                .newBuilder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    public void bindUpdateInfo(UpdateInfoBean updateInfo) {
        // With no lastEdition, the ignore time is reset to 0 and the installed version name is
        // saved as the latest. No text, URL or forceUpdate is set, so those keep their defaults.
        if (updateInfo.getLastEdition() == null) {
            SPUtils.getInstance().put("sp_ignore_time", 0L);
            SPUtils.getInstance().put("sp_latest_version_name", AppUtils.getAppVersionName());
            return;
        }
        versionName = updateInfo.getLastEdition().getNumber();
        SPUtils.getInstance().put("sp_latest_version_name", versionName);
        forceUpdate = updateInfo.getLastEdition().isBCompel();
        ((TextView) findViewById(R.id.tv_update_content)).setText(updateInfo.getLastEdition().getDescription());
        downloadUrl = updateInfo.getLastEdition().getDownload();

        // For a compulsory update, both the ignore button and the divider line next to it are
        // hidden.
        if (forceUpdate) {
            Button ignoreButton = findViewById(R.id.btn_update_ignore);
            View view = findViewById(R.id.view_update_middle_line);
            ignoreButton.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }

    }


    private void onIgnoreClick(View v) {
        if (forceUpdate) {
            AppUtils.exitApp(); //强制关闭整个APP
            sRunning = false;
        } else {
            // Saves when the version was skipped, in milliseconds since the epoch, together with
            // the version name that was skipped.
            SPUtils.getInstance().put("sp_ignore_time", System.currentTimeMillis());
            SPUtils.getInstance().put("sp_ignore_version_name", versionName);
            killMyself();
            sRunning = false;
        }
    }

    /**
     * The download starts only after storage permission is granted. On denial, a message asks for
     * the permission and the buttons stay as they are.
     */
    private void onConfirmClick(View v) {
        //没有点忽略更新，判断存储权限是否有
        PermissionUtils.permission(PermissionConstants.STORAGE)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        downloadApk(versionName);
                    }

                    @Override
                    public void onDenied() {
                        showMessage("请打开存储权限以便下载最新版本APP");
                    }

                })
                .request();

    }

    public void downloadApk(String versionName) {
        // The first argument is only the base address; the file itself is fetched from
        // downloadUrl, set in bindUpdateInfo.
        ApkDownloader apkDownloader = new ApkDownloader("https://api.pay-tool.example/api/", this);
        // Built from the same directory and file name given to download, so onFinishDownload
        // installs the file just requested. For example, versionName 2.1.0 gives kdb_2.1.0.apk.
        apkPath = SmallAppManager.getDownloadDir(this) + File.separator + "kdb_" + versionName + ".apk";
        apkDownloader.download(downloadUrl, SmallAppManager.getDownloadDir(this), "kdb_" + versionName + ".apk");
    }

    //################################################DownloadListener#################################################
    @Override
    public void onFinishDownload(File apk) {
        // Installs from the stored apkPath, then hides the progress area and shows the buttons
        // again.
        AppUtils.installApp(apkPath);
        findViewById(R.id.rl_progress).setVisibility(View.GONE);
        findViewById(R.id.ll_update_option_container).setVisibility(View.VISIBLE);
    }

    @Override
    public void onStartDownload() {
        // The buttons are hidden while the download runs, so neither can start a second download.
        findViewById(R.id.rl_progress).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_update_option_container).setVisibility(View.GONE);
    }

    /**
     * The same value drives the bar and the label; for example, 42 sets the bar to 42 and the text
     * to "42%".
     */
    @Override
    public void onProgress(int percent) {
        ((ProgressBar) findViewById(R.id.pb_update_progress)).setProgress(percent);
        ((TextView) findViewById(R.id.tv_update_percent)).setText(percent + "%");
    }

    @Override
    public void onFail(Throwable error) {
        // Shows the buttons again so the user can restart the download with confirm.
        showMessage("下载出错，请重新下载");
        findViewById(R.id.ll_update_option_container).setVisibility(View.VISIBLE);
    }

    @Override
    public void killMyself() {
        // The flag is cleared before finish(), so it is already false once the activity closes.
        sRunning = false;
        finish();
    }

}
