/*
 * Hosts the three-tab main screen and two update flows. Tab clicks reach switchTab through
 * onViewClicked or the event-bus subscribers. For the data tab, switchTab may instead open a
 * mini-program page or another activity, depending on the current user's fields; otherwise it
 * shows one fragment from the list built in initFragments and swaps the tab icons. Showing the
 * first tab asks the presenter for the latest app version, showUpdateInfo fills the dialog built
 * in initData, and a confirmed update downloads an APK with this activity as the DownloadListener.
 * Separately, once the DCUniMPSDK runtime is initialized, the stored mini-program version goes to
 * the presenter, and showUpdateDialog downloads and releases a .wgt package.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.base.MyBaseApp;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.util.SmallAppManager;
import com.caldemex.merchant.tool.app.view.BannerClickHandler;
import com.caldemex.merchant.tool.app.view.RevealAnimLayout;
import com.caldemex.merchant.tool.mvp.model.entity.BannerBean;
import com.caldemex.merchant.tool.mvp.model.entity.UpdateInfoBean;
import com.caldemex.merchant.tool.mvp.presenter.MainPresenter;
import com.caldemex.merchant.tool.mvp.ui.fragment.DataFragment;
import com.caldemex.merchant.tool.mvp.ui.fragment.HomeFragment;
import com.caldemex.merchant.tool.mvp.ui.fragment.MineFragment;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import app.di2.MainComponent;
import app.mvp.AppUpdateView;
import app.log.LogUtil;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import download.ApkDownloader;
import download.DownloadListener;
import app.merchant.di.MainModule;
import util.ActivityNavigator;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import org.simple.eventbus.Subscriber;

/**
 * 首页
 */
public class MainActivity extends MyBaseActivity<MainPresenter> implements AppUpdateView, DownloadListener {
    /**
     * Time in milliseconds of the last back press that only showed the exit hint; it starts at 0,
     * so the first press always shows the hint.
     */
    private long lastBackPressTime;
    @BindView(R.id.tab)
    PageNavigationView bottomBar;
    //标识是否是同一个fragment, 避免重新创建
    boolean sameTab = false;
    /**
     * Index of the visible entry in fragments, in list order home, data, mine; it starts at 0
     * because initFragments shows index 0 first.
     */
    int currentTab = 0;
    HomeFragment homeFragment;
    Fragment mineFragment;
    Fragment dataFragment;
    //存放三个fragment的集合
    private List<Fragment> fragments;
    @BindView(R.id.fl_tab_data)
    FrameLayout flTabData;
    @BindView(R.id.fl_tab_home)
    FrameLayout flTabHome;
    DialogPlus updateDialog; //更新界面

    /**
     * Version number from the last showUpdateInfo; it is stored as the ignored version and used in
     * the APK file name.
     */
    private String latestVersion;
    private String downloadUrl;//apk下载地址
    /**
     * Set from the server's compel flag; when true, the ignore button exits the app instead of
     * dismissing the dialog.
     */
    private boolean forceUpdate;
    BannerBean banner;//启动时传入的活动数据
    @BindView(R.id.iv_tab_home)
    ImageView ivTabHome;
    @BindView(R.id.iv_tab_home_refresh)
    ImageView ivTabHomeRefresh;
    @BindView(R.id.iv_tab_data)
    ImageView ivTabData;
    @BindView(R.id.iv_tab_data_refresh)
    ImageView ivTabDataRefresh;
    @BindView(R.id.iv_tab_mine)
    ImageView ivTabMine;
    @BindView(R.id.reveal_anim)
    RevealAnimLayout revealAnim;
    @BindView(R.id.view_shadow_bottom)
    View viewShadowBottom;
    /**
     * Full path of the APK being downloaded; downloadApk sets it before the download starts, so
     * onFinishDownload installs the same file.
     */
    private String apkPath = "";

    /**
     * Tab 1 is checked first and returns early, without touching currentTab or the icons, in four
     * cases: updateStatus is 1, status is 1, a TYPE_XIAOWEI user has a status other than 2, or
     * another type has status 0 or 3. For example, a non-TYPE_XIAOWEI user with status 2 and
     * updateStatus 0 passes every check and sees the data fragment.
     */
    private void switchTab(int tabPosition) {


        if (tabPosition == 1) {
            if (UserEntity.getUser().getUpdateStatus() == 1) { //升级流程
                SmallAppManager.openPage(this, "pages/merchantCA/dataadd");
                return;
            } else if (UserEntity.getUser().getStatus() == 1) { //商户审核中
                ActivityNavigator.startActivity(MerchantAuditingActivity.class);
                return;
            } else if (UserEntity.getUser().getType() == UserEntity.TYPE_XIAOWEI
                    && UserEntity.getUser().getStatus() != 2) {//未成功进件
                ActivityNavigator.startActivity(DYAddMerchantActivity.class);
                return;
            } else if (UserEntity.getUser().getType() != UserEntity.TYPE_XIAOWEI) {
                if (UserEntity.getUser().getStatus() == 0) {//未进件
                    SmallAppManager.openPage(this, "pages/merchantCA/merchantCA");
                    return;
                } else if (UserEntity.getUser().getStatus() == 3) { //审核拒绝
                    SmallAppManager.openPage(this, "pages/merchantCA/merchantdetails");
                    return;
                }
            }

        }


        // Re-selecting the current tab skips show/hide and the status bar change, but tab 0 still
        // refetches version info, so tapping home again rechecks for updates.
        if (currentTab == tabPosition) {
            sameTab = true;
        } else {
            sameTab = false;
            currentTab = tabPosition;
        }

        if (!sameTab) {
            // showHide shows the chosen fragment and hides the rest, so the list order must match
            // tab positions 0 to 2.
            FragmentUtils.showHide(fragments.get(tabPosition), fragments);
            if (tabPosition == 0) {
                mPresenter.fetchLatestVersion(); //检查版本更新信息
                StatusBarUtil.setDarkMode(this);
            } else if (tabPosition == 1) {
                StatusBarUtil.setDarkMode(this);
            } else if (tabPosition == 2) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setLightMode(this);
            }
        } else {
            if (tabPosition == 0) mPresenter.fetchLatestVersion(); //检查版本更新信息
        }

        // 切换图标
        switch (tabPosition) {
            // Icons are reset on every call that gets past the checks, including re-selection of
            // the same tab.
            case 0:
                setTabIcon(ivTabHome, R.mipmap.btn_tab_home_slc);
                setTabIcon(ivTabData, R.mipmap.btn_tab_data_nor);
                setTabIcon(ivTabMine, R.mipmap.btn_tab_my_nor);
                break;
            case 1:
                setTabIcon(ivTabHome, R.mipmap.btn_tab_home_nor);
                setTabIcon(ivTabData, R.mipmap.btn_tab_data_slc);
                setTabIcon(ivTabMine, R.mipmap.btn_tab_my_nor);
                break;
            case 2:
                setTabIcon(ivTabHome, R.mipmap.btn_tab_home_nor);
                setTabIcon(ivTabData, R.mipmap.btn_tab_data_nor);
                setTabIcon(ivTabMine, R.mipmap.btn_tab_my_slc);
                break;
        }
    }

    /**
     * 检查小程序版本并更新
     */
    private void checkSmallAppVersion() {
        // The empty default means no mini-program version has been stored yet; showUpdateDialog
        // writes this key after a successful release.
        String oldSmallAppNumber = SPUtils.getInstance().getString("sp_small_app_version_key", "");
        mPresenter.checkVersion(oldSmallAppNumber);
    }

    /**
     * 对初始化结果进行处理
     */
    private void onSmallAppInitialized(boolean res) {
        // If initialization fails, no version check is made.
        if (res) checkSmallAppVersion();
    }

    /**
     * 处理更新弹窗的点击
     */
    private void onUpdateDialogClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.btn_update_confirm:
                // The APK is written to storage, so the download starts only once the storage
                // permission is granted; a denial only shows a toast.
                PermissionUtils.permission(com.blankj.utilcode.constant.PermissionConstants.STORAGE)
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                downloadApk(latestVersion);
                            }

                            @Override
                            public void onDenied() {
                                showToastMessage("\u8bf7\u6253\u5f00\u5b58\u50a8\u6743\u9650\u4ee5\u4fbf\u4e0b\u8f7d\u6700\u65b0\u7248\u672cAPP");
                            }
                        }).request();
                break;
            case R.id.btn_update_ignore:
                // With forceUpdate the dialog cannot be escaped: it is non-cancelable, and
                // ignoring exits the app.
                if (forceUpdate) {//强制更新
                    com.blankj.utilcode.util.AppUtils.exitApp();
                } else {
                    //点击忽略
                    long tempTime = System.currentTimeMillis(); //获取当前时间
                    // Storing the version name makes showUpdateInfo skip the dialog while the
                    // server reports this same version; a different version shows it again.
                    SPUtils.getInstance().put("sp_ignore_time", tempTime);
                    SPUtils.getInstance().put("sp_ignore_version_name", latestVersion);
                    updateDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Creates new fragment instances on each call, but builds the list only when it is null;
     * FragmentUtils.add puts all three into main_frame and shows index 0, which matches
     * currentTab.
     */
    private void initFragments() {
        homeFragment = HomeFragment.newInstance();

        dataFragment = DataFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(homeFragment);
            fragments.add(dataFragment);
            fragments.add(mineFragment);
        }
        FragmentUtils.add(getSupportFragmentManager(), fragments, R.id.main_frame, 0);
    }

    /**
     * 设置tab image
     */
    private void setTabIcon(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * 下载并更新小程序
     */
    @Override
    public void showUpdateDialog(UpdateInfoBean updateInfoBean) {
        // Without a lastEdition there is nothing to download, so the method returns.
        if (updateInfoBean.getLastEdition() == null) {
            return;
        }
        //小程序版本
        String smallAppId = SmallAppManager.getSmallAppId(updateInfoBean.getLastEdition().getDownload()); //通过下载链接匹配工程ID
        LogUtil.log("smallAppId" + smallAppId);
        // The directory and file name passed to download() below are the same parts that make up
        // smallAppDownloadPath, so the finished package can be released from that path.
        String smallAppDir = SmallAppManager.getDownloadDir(this);
        String smallAppDownloadPath = smallAppDir + File.separator + smallAppId + ".wgt"; //按照名称识别文件路径
        LogUtil.log("smallAppDownloadPath" + smallAppDownloadPath);
        // An anonymous listener keeps these callbacks apart from this activity's own
        // DownloadListener methods, which drive the APK dialog.
        new ApkDownloader("https://gateway.example/api/", new DownloadListener() {
            @Override
            public void onStartDownload() {
                showLoadingDialog();
                LogUtil.log("smallApponStartDownload");
            }

            @Override
            public void onProgress(int progress) {
                LogUtil.log("smallAppOnProgress---->" + progress);
            }

            @Override
            public void onFinishDownload(File file) {
                // Status 1 hides loading and records the version number and id, so the next
                // checkSmallAppVersion sends the new number; status -1 only hides loading and
                // keeps the old version stored.
                DCUniMPSDK.getInstance().releaseWgtToRunPathFromePath(smallAppId, smallAppDownloadPath, (status, invokeCallbackInfo) -> {
                    LogUtil.log("\u91ca\u653e\u8d44\u6e90---->" + invokeCallbackInfo.toString());
                    if (status == 1) { //成功
                        hideLoadingDialog();
                        SPUtils.getInstance().put("sp_small_app_version_key", updateInfoBean.getLastEdition().getNumber());
                        SPUtils.getInstance().put("sp_small_app_id", smallAppId);

                    } else if (status == -1) {//失败
                        hideLoadingDialog();

                    }
                    return null;
                });
            }

            @Override
            public void onFail(Throwable e) {
                hideLoadingDialog();
                showMessage(e.getMessage());
            }
        }).download(updateInfoBean.getLastEdition().getDownload(), smallAppDir, smallAppId + ".wgt");

    }

    @Override
    public void onFinishDownload(File file) {
        // Installs from apkPath, then swaps the progress area back for the button row.
        com.blankj.utilcode.util.AppUtils.installApp(apkPath);
        updateDialog.findViewById(R.id.rl_progress).setVisibility(View.GONE);
        updateDialog.findViewById(R.id.ll_update_option_container).setVisibility(View.VISIBLE);
    }

    /**
     * 处理版本更新信息并显示更新弹窗
     */
    @Override
    public void showUpdateInfo(UpdateInfoBean updateInfoBean) {
        // Without a lastEdition the app is current: the ignore time resets to 0 and the installed
        // version name is recorded as the latest.
        if (updateInfoBean.getLastEdition() == null) {
            SPUtils.getInstance().put("sp_ignore_time", 0L);
            SPUtils.getInstance().put("sp_latest_version_name", com.blankj.utilcode.util.AppUtils.getAppVersionName());
            return;
        }
        latestVersion = updateInfoBean.getLastEdition().getNumber();
        SPUtils.getInstance().put("sp_latest_version_name", latestVersion);
        forceUpdate = updateInfoBean.getLastEdition().isBCompel();
        //服务器返回的下载地址
        downloadUrl = updateInfoBean.getLastEdition().getDownload();
        ((TextView) updateDialog.findViewById(R.id.tv_update_content)).setText(updateInfoBean.getLastEdition().getDescription());

        if (forceUpdate) {//如果是强制升级， 那么隐藏忽略按钮
            Button buttonIgnore = (Button) updateDialog.findViewById(R.id.btn_update_ignore);
            View lineSperate = updateDialog.findViewById(R.id.view_update_middle_line);
            buttonIgnore.setVisibility(View.GONE);
            lineSperate.setVisibility(View.GONE);
        }
        // The dialog shows only when this exact version was not ignored; updateDialog must already
        // exist, so initData has to run before any call.
        if (!SPUtils.getInstance().getString("sp_ignore_version_name").equals(latestVersion))
            updateDialog.show();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        StatusBarUtil.setDarkMode(this);
        // Every other activity is finished, which leaves this one as the root screen.
        com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(MainActivity.class);
        //统计sdk
        StatService.setAuthorizedState(this, true);
        // Fragments and the update dialog are built here, before the version callbacks that use
        // them can run.
        initFragments();//初始化fragments
        //初始化更新Dialog

        updateDialog = DialogPlus.newDialog(this).setContentHolder(new ViewHolder(R.layout.activity_update)).setCancelable(false).setGravity(17).setContentWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60)).setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((DialogPlus dialog, View v) -> onUpdateDialogClick(dialog, v)).create();

        // An optional serialized BannerBean under the key "banner" is handed to BannerClickHandler
        // straight away.
        if (getIntent().getExtras() != null) {
            banner = (BannerBean) getIntent().getExtras().getSerializable("banner");
            if (banner != null) {
                //处理活动跳转
                BannerClickHandler.handleBannerClick(banner, this);
            }
        }
        //Uni-App初始化
        DCSDKInitConfig initConfig = new DCSDKInitConfig.Builder()
                .setCapsule(false) // 不使用胶囊
                .setEnableBackground(false) // 关闭小程序实例后台运行
                .build();
        // If the SDK is already initialized, the version check runs now; otherwise it waits for
        // the init callback.
        if (DCUniMPSDK.getInstance().isInitialize()) {
            checkSmallAppVersion();
        } else {    // 初始化SDK
            DCUniMPSDK.getInstance().initialize(MyBaseApp.myApp, initConfig, (res) -> onSmallAppInitialized(res));
        }

    }


    /**
     * 下载Apk
     */
    public void downloadApk(String latestVersion) {
        // The file name is "kdb_" plus the version; for example, version 2.1.0 gives
        // kdb_2.1.0.apk. apkPath is built from the same parts so onFinishDownload installs that
        // file.
        ApkDownloader apkDownloader = new ApkDownloader("https://gateway.example/api/", this);
        apkPath = SmallAppManager.getDownloadDir(this) + File.separator + "kdb_" + latestVersion + ".apk";
        apkDownloader.download(downloadUrl, SmallAppManager.getDownloadDir(this), "kdb_" + latestVersion + ".apk");
    }

    @Override
    public void onBackPressed() {

        long currentTime = System.currentTimeMillis();//获取系统当前时间
        // 如果连续按下两次的时间差大于2秒，就吐丝说再按一次退出
        if (currentTime - lastBackPressTime > 2000) {
            // Shows the hint and restarts the 2000 ms window from this press; for example, presses
            // at 10000 and 13000 ms differ by 3000, so the second only shows the hint again.
            showToastMessage("\u518d\u6309\u4e00\u6b21\u9000\u51fa" + ArmsUtils.getString(getApplicationContext(), R.string.app_name));
            lastBackPressTime = currentTime;  //更新系统时间
        } else {
            // Presses at 10000 and 11500 ms differ by 1500, so the second lands here and every
            // activity is finished.
            super.onBackPressed();
            com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        }
    }

    @OnClick({R.id.fl_tab_home, R.id.fl_tab_data, R.id.fl_tab_mine})
    public void onViewClicked(View view) {
        // Maps the three tab containers to positions 0, 1 and 2; the data tab still goes through
        // switchTab's user checks.
        switch (view.getId()) {
            case R.id.fl_tab_home:
                switchTab(0);
                break;
            case R.id.fl_tab_data:
                switchTab(1);
                break;
            case R.id.fl_tab_mine:
                switchTab(2);
                break;
        }
    }

    @Override
    public void onStartDownload() {

        // While the APK downloads, the progress area replaces the button row.
        updateDialog.findViewById(R.id.rl_progress).setVisibility(View.VISIBLE);
        updateDialog.findViewById(R.id.ll_update_option_container).setVisibility(View.GONE);
    }

    /**
     * The same value drives the bar and the text; for example, 42 becomes "42%".
     */
    @Override
    public void onProgress(int progress) {

        ((ProgressBar) updateDialog.findViewById(R.id.pb_update_progress)).setProgress(progress);
        ((TextView) updateDialog.findViewById(R.id.tv_update_percent)).setText(progress + "%");
    }

    @Override
    public void onFail(Throwable e) {
        // The button row is shown again so the user can confirm or ignore once more.
        showMessage("\u4e0b\u8f7d\u51fa\u9519\uff0c\u8bf7\u91cd\u65b0\u4e0b\u8f7d");
        updateDialog.findViewById(R.id.ll_update_option_container).setVisibility(View.VISIBLE);
    }

    /**
     * Switches only for true, and tab 1 still goes through switchTab's checks.
     */
    public void switchToDataTab(boolean switchToDataTabMain) {
        if (switchToDataTabMain) {
            switchTab(1);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app component and a MainModule holding this
        // activity, then injects this activity.
        MainComponent.builder()
                .initialize(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        LogUtil.log(message);
        showToastMessage(message);
    }

    //切换到首页tab
    @Subscriber(tag = "switch_to_home")
    public void switchToHome(boolean switchToHome) {
        if (switchToHome) {
            showToastMessage("\u8d26\u53f7\u6ce8\u9500\u6210\u529f");
            // The fragment is shown here and switchTab then updates currentTab, the status bar and
            // the icons; if tab 0 was already current, switchTab skips its own show/hide.
            FragmentUtils.showHide(fragments.get(0), fragments);
            switchTab(0);
        }
    }

    @Subscriber(tag = "switch_to_mine")
    public void switchToMine(boolean switchToMine) {
        if (switchToMine) {
            // Same pattern for position 2.
            FragmentUtils.showHide(fragments.get(2), fragments);
            switchTab(2);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
