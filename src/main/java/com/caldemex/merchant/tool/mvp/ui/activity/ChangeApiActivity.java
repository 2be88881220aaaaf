/*
 * Debug screen for pointing the app at a different API server. initData binds the buttons, shows
 * the stored domain and token, and registers this activity as the click listener; onClick then
 * dispatches on view id. The preset buttons and the free-text field all go through switchApi,
 * which stores the domain via UserEntity and then relaunches the app. Other buttons copy the token
 * or reset selected SharedPreferences entries.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.view.ToastHelper;
import com.jaeger.library.StatusBarUtil;

import util.AmountFormatter;
import com.jess.arms.di.component.AppComponent;

public class ChangeApiActivity extends MyBaseActivity implements View.OnClickListener{

    private Button host199Button;
    private Button host203Button;
    private Button host207Button;
    private Button testButton;
    private TextView tokenText;
    private Button copyTokenButton;
    private EditText testApiInput;
    private Button testApiButton;
    private TextView currentApiView;
    private Button releaseApiButton;
    private Button clearCacheButton;
    private Button host209Button;
    private Button host204Button;


    /**
     * The host URLs below are built from apiPathSuffix once, when the class initializes. Assigning
     * a new suffix later does not change them, because they are plain non-final statics evaluated
     * at that point.
     */
    public static String apiPathSuffix = ":8330/api/";
    public static String host199Url = "http://192.168.2.199" + apiPathSuffix;
    public static String host203Url = "http://192.168.2.203" + apiPathSuffix;
    public static String host207Url = "http://192.168.2.207" + apiPathSuffix;
    public static String host209Url = "http://192.168.2.209" + apiPathSuffix;
    public static String host204Url = "http://192.168.2.204" + apiPathSuffix;
    public static String testUrl = "http://192.168.2.191" + apiPathSuffix;



    /**
     * The domain is saved first. AppUtils.relaunchApp(true) runs only after the 100 ms sleep, so an interrupt
     * leaves the new domain saved without that call.
     */
    private void switchApi(String api) {
        UserEntity.setAppDomain(api);
        try {
            //休眠一段时间
            Thread.sleep(100);
            AppUtils.relaunchApp(true);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    //复制Token到剪切板
    private void copyToken() {
        // The success toast is shown unconditionally once the copy call returns.
        AmountFormatter.copyToClipboard(this, UserEntity.getToken());
        ToastUtils.showShort("复制成功");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("切换服务器");

        tokenText = (TextView) findViewById(R.id.tv_token);
        copyTokenButton = (Button) findViewById(R.id.btn_copy_token);
        copyTokenButton.setOnClickListener(this);

        testApiInput = (EditText) findViewById(R.id.et_test_api);
        testApiButton = (Button) findViewById(R.id.btn_test_api);
        testApiButton.setOnClickListener(this);

        currentApiView = (TextView) findViewById(R.id.tv_current_api);
        // Reads the domain from UserEntity, the same holder that switchApi writes to.
        currentApiView.setText(UserEntity.getAppDomain());

        releaseApiButton = (Button) findViewById(R.id.btn_release_api);
        releaseApiButton.setOnClickListener(this);

        clearCacheButton = (Button) findViewById(R.id.btn_clear_cache);
        clearCacheButton.setOnClickListener(this);

        testButton = (Button) findViewById(R.id.btn_ceshi);
        testButton.setOnClickListener(this);



        //初始化沉浸式状态栏
        StatusBarUtil.setLightMode(this);
        // Each preset button maps to one host URL field in onClick. For example, btn_dapeng
        // switches to host199Url.
        host199Button = (Button) findViewById(R.id.btn_dapeng);
        host199Button.setOnClickListener(this);
        host203Button = (Button) findViewById(R.id.btn_xiaocui);
        host203Button.setOnClickListener(this);
        host207Button = (Button) findViewById(R.id.btn_dazhi);
        host207Button.setOnClickListener(this);
        host209Button = (Button) findViewById(R.id.btn_kaili);
        host209Button.setOnClickListener(this);
        host204Button = (Button) findViewById(R.id.btn_linghai);
        host204Button.setOnClickListener(this);

        // The token is shown only when the screen is set up and is not refreshed while the screen
        // stays open.
        tokenText.setText("当前token--->" + UserEntity.getToken());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_api;
    }

    /**
     * Dispatches on view id. Every server choice ends in switchApi, and so in an app relaunch
     * unless the sleep is interrupted.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_copy_token:
                copyToken();
                break;
            case R.id.btn_test_api:
                // An empty field is ignored. Any other text is stored as the domain exactly as
                // typed, with no URL check.
                if (!TextUtils.isEmpty(testApiInput.getText())) {
                    switchApi(testApiInput.getText().toString());
                }
                break;
            case R.id.btn_release_api:
                switchApi("https://server.example/api/");
                break;
            case R.id.btn_clear_cache:
                //清除缓存
                SPUtils.getInstance("sp_notice_click_time").clear();
                // Two named preference files are wiped entirely. The default file keeps its other
                // keys: only the first-install flag is reset to false and the two advertisement
                // click times to 0.
                SPUtils.getInstance("sp_shadow_tip").clear();
                SPUtils.getInstance().put("sp_app_is_first_install", false);
                SPUtils.getInstance().put("sp_adv_click_time", 0L);
                SPUtils.getInstance().put("sp_college_adv_click_time", 0L);
                ToastHelper.show("清除成功");
                break;
            case R.id.btn_dapeng:
                switchApi(host199Url);
                break;
            case R.id.btn_xiaocui:
                switchApi(host203Url);
                break;
            case R.id.btn_dazhi:
                switchApi(host207Url);
                break;
            case R.id.btn_kaili:
                switchApi(host209Url);
                break;
            case R.id.btn_linghai:
                switchApi(host204Url);
                break;
            case R.id.btn_ceshi:
                switchApi(testUrl);
                break;
            default:
                break;
        }
    }
}
