/*
 * Drives the main screens under Robolectric against the backend held by the AppHost rule. Tests
 * change its state (the merchant's profile, the sysInfo and appVersions tables), set a token on
 * UserEntity and build activities. They then click views and wait for toasts, SharedPreferences
 * values, adapter rows, mini-program paths or started intents. The helpers at the end carry this
 * out. tab finds a fragment by type, click performs a click and then lets the looper run, and
 * opened drains earlier started intents first so that the intent it returns belongs to its own
 * click. Every write to the backend state is made inside a synchronized block on that state.
 */
package com.caldemex.merchant.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SPUtils;
import com.caldemex.merchant.tool.app.base.Constants;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.util.SmallAppManager;
import com.caldemex.merchant.tool.mvp.model.entity.DataHomeListBean;
import com.caldemex.merchant.tool.mvp.model.entity.UpdateInfoBean;
import com.caldemex.merchant.tool.mvp.ui.activity.AboutActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.BindMachineActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.ChangePhoneActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.ChangePwdActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.DYAddMerchantActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.DYMerchantInfoActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.DataHomeTradeDetailActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.FeedBackActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.LoginActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.MainActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.MerchantAuditingActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.MyBankActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.NoSignListActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.NoticeListActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.SetPwdActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.SettingActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.SplashActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.UpdateActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.WebActivity;
import com.caldemex.merchant.tool.mvp.ui.fragment.DataFragment;
import com.caldemex.merchant.tool.mvp.ui.fragment.HomeFragment;
import com.caldemex.merchant.tool.mvp.ui.fragment.MineFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import backend.User;
import cn.jpush.android.api.JPushInterface;
import io.dcloud.feature.sdk.DCUniMPSDK;

/** The main screens' jobs (start, tabs, home, data, mine, settings, about, web, mini-programs). */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * A new AppHost for each test; its backend state is what login, profile and version change.
     */
    @Rule
    public AppHost host = new AppHost();

    /** The mini-program stand-in is static: it outlives a test's application. */
    @Before
    public void reset() {
        // Opening with all arguments null before each test, so a page opened in an earlier test
        // can't satisfy this test's checks of getLastOpenedPath.
        DCUniMPSDK.getInstance().openUniMP(null, null, null, null);
    }

    // Start
    @Test
    public void splashSavesTheSystemDataChecksTheVersionAndOpensMain() {
        // A non-forced app version (type 0) 1.0.5; the splash still goes on to main.
        version(0, "1.0.5", false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The system data arrive asynchronously, so the wait is on one saved key before all five
        // are checked.
        AppHost.waitFor(() -> !sp("sp_sys_data_service_tel").isEmpty());
        assertEquals("4008001234", sp("sp_sys_data_service_tel"));
        assertTrue(sp("sp_sys_data_about_content").startsWith("商户助手"));
        assertTrue(sp("sp_sys_data_merchant_area").contains("南山区"));
        assertTrue(sp("sp_sys_data_merchant_bank_area").contains("深圳市"));
        assertTrue(sp("sp_sys_data_bank_list").contains("招商银行"));
        // Two seconds of looper time run the splash's delayed work before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aForcedUpdateAtStartOpensTheUpdateScreenInsteadOfMain() {
        // 1.1.0 is forced and 1.2.0 is not, yet the update screen gets 1.2.0 with isBCompel true:
        // a forced version between the current and the latest makes the offer forced.
        version(0, "1.1.0", true);
        version(0, "1.2.0", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // waitOpened drops any other screens started first and returns the first UpdateActivity
        // intent.
        Intent update = waitOpened(UpdateActivity.class);
        UpdateInfoBean info = (UpdateInfoBean) update.getSerializableExtra("updateInfoBean");
        assertEquals("1.2.0", info.getLastEdition().getNumber());
        assertTrue(info.getLastEdition().isBCompel());
        // another call's 51 answer can open it first: let the version check's answer land too
        long settled = System.currentTimeMillis() + 1000;
        AppHost.waitFor(() -> System.currentTimeMillis() > settled);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After one second of real time and three of looper time, nothing else has started, in
        // particular not MainActivity.
        assertNull(started());
    }

    // MainActivity
    @Test
    public void tabsSwitchAndBackTwiceExits() {
        login();
        MainActivity main = main();
        // tab searches all fragments in the manager, so hidden tabs are found too; each tab click
        // shows one fragment and hides the others.
        assertTrue(tab(main, HomeFragment.class).isVisible());
        click(main, R.id.fl_tab_mine);
        assertTrue(tab(main, MineFragment.class).isVisible());
        assertFalse(tab(main, HomeFragment.class).isVisible());
        click(main, R.id.fl_tab_data);
        assertTrue(tab(main, DataFragment.class).isVisible());
        click(main, R.id.fl_tab_home);
        assertTrue(tab(main, HomeFragment.class).isVisible());
        // The first back press only shows the toast with the asserted prefix; the second, right
        // after, finishes main.
        main.onBackPressed();
        AppHost.waitFor(() -> AppHost.toast() != null && AppHost.toast().startsWith("再按一次退出"));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theDataTabIsGatedByTheUserStatus() {
        login();
        // type 1 with status 0 opens DYAddMerchantActivity, and with status 1
        // MerchantAuditingActivity.
        assertEquals(DYAddMerchantActivity.class.getName(), dataTabWith(1, 0, 0).getComponent().getClassName());
        assertEquals(MerchantAuditingActivity.class.getName(), dataTabWith(1, 1, 0).getComponent().getClassName());
        // For type 2 the returned intent is ignored; the page is read from DCUniMPSDK and depends
        // on status and updateStatus, with updateStatus 1 under status 2 giving the data-add page.
        dataTabWith(2, 2, 1);
        assertEquals("pages/merchantCA/dataadd", DCUniMPSDK.getInstance().getLastOpenedPath());
        dataTabWith(2, 0, 0);
        assertEquals("pages/merchantCA/merchantCA", DCUniMPSDK.getInstance().getLastOpenedPath());
        dataTabWith(2, 3, 0);
        assertEquals("pages/merchantCA/merchantdetails", DCUniMPSDK.getInstance().getLastOpenedPath());
    }

    @Test
    public void aGuestsDataTabOpensLoginOnceWithoutACrash() {
        // Without login() the user is a guest.
        MainActivity main = main();
        click(main, R.id.fl_tab_data);
        // The tab switch is refused, so DataFragment stays hidden.
        assertFalse(tab(main, DataFragment.class).isVisible());
        assertEquals(LoginActivity.class.getName(), waitStarted().getComponent().getClassName());
        // The next started intent is null, so the click opened exactly one login screen.
        assertNull(started());
    }

    @Test
    public void theUpdateDialogCanBeIgnoredUnlessForced() {
        login();
        // A non-forced 1.1.0; the home tab click leads to the update dialog, whose views are
        // searched in main's window.
        version(0, "1.1.0", false);
        MainActivity main = main();
        click(main, R.id.fl_tab_home);
        AppHost.waitFor(() -> main.findViewById(R.id.tv_update_content) != null);
        assertEquals("新版本 1.1.0", text(main, R.id.tv_update_content));
        // Ignore stores 1.1.0 under sp_ignore_version_name and removes the dialog.
        click(main, R.id.btn_update_ignore);
        settle();
        assertEquals("1.1.0", sp("sp_ignore_version_name"));
        assertNull(main.findViewById(R.id.tv_update_content));
        // Clearing the latest version lets the test wait for a new check to write it again, so a
        // check has surely run before the dialog's absence is asserted.
        SPUtils.getInstance().put("sp_latest_version_name", "");
        click(main, R.id.fl_tab_home);
        AppHost.waitFor(() -> sp("sp_latest_version_name").equals("1.1.0"));
        assertNull("an ignored version is not offered again", main.findViewById(R.id.tv_update_content));
        // A forced 1.2.0 is offered despite the earlier ignore, and its dialog hides the ignore
        // button.
        version(0, "1.2.0", true);
        click(main, R.id.fl_tab_home);
        AppHost.waitFor(() -> main.findViewById(R.id.tv_update_content) != null);
        assertEquals(View.GONE, main.findViewById(R.id.btn_update_ignore).getVisibility());
    }

    @Test
    public void updatingDownloadsTheApkWithProgressAndInstallsIt() throws Exception {
        login();
        version(0, "1.1.0", false);
        // Storage permissions are granted before the click, so the download does not stop for a
        // permission request.
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = main();
        click(main, R.id.fl_tab_home);
        AppHost.waitFor(() -> main.findViewById(R.id.btn_update_confirm) != null);
        // drain clears the intents from setup, so waitStarted returns the install intent.
        drain();
        click(main, R.id.btn_update_confirm);
        Intent install = waitStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("100%", text(main, R.id.tv_update_percent));
        // The file is named by the file field that version() wrote, kdb_1.1.0.apk, and its
        // manifest.json holds that version.
        File apk = new File(SmallAppManager.getDownloadDir(main), "kdb_1.1.0.apk");
        assertTrue(manifestOf(apk).contains("\"version\":\"1.1.0\""));
    }

    // Home tab
    @Test
    public void homeShowsTheMerchantFiguresBannersAndNotice() {
        login();
        MainActivity main = main();
        View home = tab(main, HomeFragment.class).getView();
        // The balance text is waited on as the sign that the figures have arrived; month and today
        // totals then both show two trades.
        AppHost.waitFor(() -> text(home, R.id.tv_home_rest_money).equals("1234.50元"));
        assertEquals("1322.50元", text(home, R.id.tv_home_current_month_money));
        assertEquals("共计 2 笔", text(home, R.id.tv_home_current_month_num));
        assertEquals("1322.50元", text(home, R.id.tv_home_today_money));
        assertEquals(View.VISIBLE, home.findViewById(R.id.sl_banner_container).getVisibility());
        // The banner view has one child per banner, two here.
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.banner_home)).getChildCount());
        AppHost.waitFor(() -> home.findViewById(R.id.fl_home_message_container).getVisibility() == View.VISIBLE);
        assertEquals("费率调整公告", text(home, R.id.tv_home_message_title));
        // the start asks for the figures more than once: let the other answers land first
        long settled = System.currentTimeMillis() + 1000;
        AppHost.waitFor(() -> System.currentTimeMillis() > settled);
        // login_status reloads the user: a merchant no longer identified sees zeros
        profile("status", 0);
        // Posted after the profile change, so the reload reads status 0.
        EventBus.getDefault().post(true, "login_status");
        AppHost.waitFor(() -> text(home, R.id.tv_home_rest_money).equals("0.00元")
                && text(home, R.id.tv_home_current_month_money).equals("0.00元")
                && text(home, R.id.tv_home_current_month_num).equals("共计 0 笔"));
    }

    @Test
    public void homeEntriesNeedLoginAndFollowTheGate() {
        MainActivity main = main();
        View home = tab(main, HomeFragment.class).getView();
        // As a guest the bank row opens login.
        assertEquals(LoginActivity.class.getName(), opened(home, R.id.ll_home_bank_manage).getComponent().getClassName());
        login();
        EventBus.getDefault().post(true, "login_status");
        // The bank row's gate depends on the identified flag, so the test waits for the reload to
        // set it.
        AppHost.waitFor(() -> UserEntity.isIdentify());
        assertEquals(MyBankActivity.class.getName(), opened(home, R.id.ll_home_bank_manage).getComponent().getClassName());
        Intent notices = opened(home, R.id.iv_home_message_icon);
        assertEquals(NoticeListActivity.class.getName(), notices.getComponent().getClassName());
        // Notices open with noticeType 1.
        assertEquals(1, notices.getIntExtra("noticeType", -1));
        click(home, R.id.ll_home_bind_machine);
        // With the merchant's profile as seeded, the bind row opens the terminal page; after
        // machineStatus 0 it opens BindMachineActivity with number -1.
        AppHost.waitFor(() -> "pages/personalTerminal/personalTerminal".equals(DCUniMPSDK.getInstance().getLastOpenedPath()));
        profile("machineStatus", 0);
        Intent bind = opened(home, R.id.ll_home_bind_machine);
        assertEquals(BindMachineActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(-1, bind.getIntExtra("number", 0));
        assertPage(home, R.id.ll_home_help, "pages/Help/Help-center");
        assertPage(home, R.id.ll_trade_limit, "pages/tradingLimit/tradingLimit");
        assertPage(home, R.id.ll_credit_identify, "pages/authentication/authentication");
        assertPage(home, R.id.iv_home_vip, "pages/upgrade/upgrade");
        // The trade box switches main to the data tab instead of starting a screen.
        click(home, R.id.fl_home_trade_container);
        assertTrue(tab(main, DataFragment.class).isVisible());
        // a merchant not identified is sent to certification first
        profile("status", 0);
        EventBus.getDefault().post(true, "login_status");
        // Waits for the reload to clear the flag; otherwise the old gate would still apply.
        AppHost.waitFor(() -> !UserEntity.isIdentify());
        assertEquals(DYAddMerchantActivity.class.getName(), opened(home, R.id.ll_home_bank_manage).getComponent().getClassName());
    }

    // Data tab
    @Test
    public void theDataTabListsTradesByMonthWithPaging() throws Exception {
        login();
        MainActivity main = main();
        View data = dataTab(main);
        List<DataHomeListBean> months = rows(data);
        // LocalDate's ISO form is yyyy-MM-dd, so its first seven characters give the current month
        // as yyyy-MM.
        assertEquals(LocalDate.now().toString().substring(0, 7), months.get(0).getMonth());
        assertEquals(2, months.get(0).getCount());
        // The first page holds trades 1 to 10 across the month groups.
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), ids(months));
        SmartRefreshLayout srl = data.findViewById(R.id.srl_data_home_list);
        // The load-more listener is a private field, so it is read by reflection and called
        // directly, as a swipe up would.
        Field f = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        f.setAccessible(true);
        ((OnLoadMoreListener) f.get(srl)).onLoadMore(srl);
        // The second page appends three trades, ids 11 to 13.
        AppHost.waitFor(() -> ids(rows(data)).size() == 13);
        assertEquals(List.of(11, 12, 13), ids(rows(data)).subList(10, 13));
        // the unsigned trades banner and a row
        AppHost.waitFor(() -> data.findViewById(R.id.ll_data_home_no_trade_root).getVisibility() == View.VISIBLE);
        assertEquals("2笔，共计1734.50元", text(data, R.id.tv_data_home_trade_money));
        assertEquals(NoSignListActivity.class.getName(), opened(data, R.id.ll_data_home_no_trade_root).getComponent().getClassName());
        settle();
        // After settle the outer list is laid out, so its first month row and that row's inner
        // list have child views.
        RecyclerView list = data.findViewById(R.id.rv_data_home_list);
        RecyclerView firstMonth = list.getChildAt(0).findViewById(R.id.rv_item_data_home_list);
        // drain before the click, so waitStarted returns the detail intent.
        drain();
        firstMonth.getChildAt(0).performClick();
        Intent detail = waitStarted();
        assertEquals(DataHomeTradeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets trade id 1 as an int extra.
        assertEquals(1, detail.getIntExtra("id", 0));
    }

    @Test
    public void timeFiltersPresetsAndTheCustomRangeChecks() throws Exception {
        login();
        MainActivity main = main();
        View data = dataTab(main);
        DataFragment fragment = tab(main, DataFragment.class);
        click(data, R.id.ll_time_filter_btn);
        assertEquals(View.VISIBLE, data.findViewById(R.id.ll_time_condition_container).getVisibility());
        click(data, R.id.tv_data_home_time_current_month);
        // The current-month preset leaves trades 1 and 2 and closes the condition panel.
        AppHost.waitFor(() -> ids(rows(data)).equals(List.of(1, 2)));
        assertEquals(View.GONE, data.findViewById(R.id.ll_time_condition_container).getVisibility());
        // The title starts with the first day of this month in ISO form, then the separator.
        assertTrue(text(data, R.id.tv_time_filter_title).startsWith(LocalDate.now().withDayOfMonth(1) + " 至 "));
        click(data, R.id.ll_time_filter_btn);
        click(data, R.id.tv_data_home_time_custom);
        // The custom range is checked in order: begin missing, end missing, end before begin, then
        // a span over a year.
        assertToast(data, R.id.tv_data_home_time_confirm, "请选择开始日期");
        pick(fragment, "beginTimePicker", 40);
        assertToast(data, R.id.tv_data_home_time_confirm, "请选择结束日期");
        // Begin 40 days ago and end 50 days ago: the end is earlier.
        pick(fragment, "endTimePicker", 50);
        assertToast(data, R.id.tv_data_home_time_confirm, "结束日期不能早于起始日期");
        pick(fragment, "beginTimePicker", 400);
        // Begin 400 days ago and end 1 day ago: 399 days, more than a year.
        pick(fragment, "endTimePicker", 1);
        assertToast(data, R.id.tv_data_home_time_confirm, "最大范围不能超过一年");
        pick(fragment, "beginTimePicker", 40);
        // 40 to 30 days ago passes and leaves only trade 3.
        pick(fragment, "endTimePicker", 30);
        click(data, R.id.tv_data_home_time_confirm);
        AppHost.waitFor(() -> ids(rows(data)).equals(List.of(3)));
        // LocalDate prints yyyy-MM-dd, the same form as the picker labels.
        assertEquals(LocalDate.now().minusDays(40) + " 至 " + LocalDate.now().minusDays(30), text(data, R.id.tv_time_filter_title));
    }

    @Test
    public void typeAndAmountFiltersWithTheirChecksAndReset() {
        login();
        MainActivity main = main();
        View data = dataTab(main);
        click(data, R.id.ll_type_filter_btn);
        click(data, R.id.tv_data_home_trade_t1);
        click(data, R.id.tv_data_home_trade_confirm);
        // The T1 type alone leaves trades 3, 8 and 12.
        AppHost.waitFor(() -> ids(rows(data)).equals(List.of(3, 8, 12)));
        click(data, R.id.ll_type_filter_btn);
        EditText low = data.findViewById(R.id.et_data_home_trade_money_low);
        EditText high = data.findViewById(R.id.et_data_home_trade_money_high);
        // A low amount without a high one is refused.
        low.setText("300");
        assertToast(data, R.id.tv_data_home_trade_confirm, "请输入最高金额");
        low.setText("");
        high.setText("800");
        // A high amount without a low one is refused.
        assertToast(data, R.id.tv_data_home_trade_confirm, "请输入最低金额");
        low.setText("900");
        // A low of 900 above a high of 800 is refused.
        assertToast(data, R.id.tv_data_home_trade_confirm, "金额区间有误");
        low.setText("300");
        click(data, R.id.tv_data_home_trade_confirm);
        // The range 300 to 800 narrows 3, 8 and 12 to 3 and 8, so the T1 choice is still in force.
        AppHost.waitFor(() -> ids(rows(data)).equals(List.of(3, 8)));
        click(data, R.id.ll_type_filter_btn);
        click(data, R.id.tv_data_home_trade_reset);
        // Reset clears both filters, so the first page of ten returns and the amount fields are
        // emptied.
        AppHost.waitFor(() -> ids(rows(data)).size() == 10);
        assertEquals("", high.getText().toString());
    }

    // Mine tab
    @Test
    public void mineShowsTheUserTheVipRulesAndHandsAliasAndTagsToPush() {
        login();
        // institutionId 8 is later found as the only push tag.
        profile("institutionId", 8);
        MainActivity main = main();
        click(main, R.id.fl_tab_mine);
        View mine = tab(main, MineFragment.class).getView();
        AppHost.waitFor(() -> text(mine, R.id.tv_user_name).equals("张三"));
        assertEquals("13800138000", text(mine, R.id.tv_mine_mobile));
        assertEquals("V1.0.0", text(mine, R.id.tv_mine_current_version));
        // JPushInterface exposes static alias and tags fields, which the Mine tab has set.
        assertEquals("1", JPushInterface.alias);
        assertEquals(Collections.singleton("8"), JPushInterface.tags);
        ViewGroup rules = mine.findViewById(R.id.banner_home_2);
        AppHost.waitFor(() -> rules.getChildCount() == 2);
        // The second rule banner opens the upgrade page.
        rules.getChildAt(1).performClick();
        assertEquals("pages/upgrade/upgrade", DCUniMPSDK.getInstance().getLastOpenedPath());
        synchronized (host.backend.state) {
            // vipSwitch 0 in sysInfo's first row; after status 1 and the reload, the rules banner
            // is gone and the name label shows the auditing text.
            host.backend.state.table("sysInfo").get(0).put("vipSwitch", 0L);
        }
        profile("status", 1);
        EventBus.getDefault().post(true, "login_status");
        AppHost.waitFor(() -> text(mine, R.id.tv_user_name).equals("商户开通审核中") && rules.getVisibility() == View.GONE);
    }

    @Test
    public void mineRowsOpenTheirScreensBehindTheGate() {
        login();
        // Put in preferences directly, since no splash runs here to save it.
        SPUtils.getInstance().put("sp_sys_data_service_tel", "4008001234");
        MainActivity main = main();
        click(main, R.id.fl_tab_mine);
        View mine = tab(main, MineFragment.class).getView();
        AppHost.waitFor(() -> text(mine, R.id.tv_user_name).equals("张三"));
        assertEquals(SettingActivity.class.getName(), opened(mine, R.id.view_mine_set).getComponent().getClassName());
        Intent dial = opened(mine, R.id.fl_mine_call);
        // The call row starts ACTION_DIAL with a tel: URI of that number.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        assertPage(mine, R.id.fl_mine_machine, "pages/personalTerminal/personalTerminal");
        assertPage(mine, R.id.fl_mine_store_update, "pages/upgrade/upgrade");
        assertPage(mine, R.id.fl_mine_risk, "pages/bankCard/bankCard");
        assertPage(mine, R.id.fl_mine_account, "pages/closingaccount/closingaccount");
        assertEquals(DYMerchantInfoActivity.class.getName(), opened(mine, R.id.fl_mine_merchant).getComponent().getClassName());
        profile("status", 1);
        EventBus.getDefault().post(true, "login_status");
        AppHost.waitFor(() -> text(mine, R.id.tv_user_name).equals("商户开通审核中"));
        // Status 1 turns the merchant row from the info screen to the auditing screen.
        assertEquals(MerchantAuditingActivity.class.getName(), opened(mine, R.id.fl_mine_merchant).getComponent().getClassName());
    }

    // SettingActivity
    @Test
    public void settingsShowTheUserOpenTheRowsAndLogOut() {
        login();
        // Kept to check afterwards that the backend dropped this token.
        String token = UserEntity.getToken();
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppHost.waitFor(() -> text(setting, R.id.tv_setting_mobile).equals("13800138000"));
        // The row checks need a root view, so the decor view is used.
        View root = setting.getWindow().getDecorView();
        assertEquals(ChangePwdActivity.class.getName(), opened(root, R.id.fl_setting_change_pwd).getComponent().getClassName());
        assertEquals(ChangePhoneActivity.class.getName(), opened(root, R.id.fl_setting_change_phone).getComponent().getClassName());
        assertEquals(SetPwdActivity.class.getName(), opened(root, R.id.fl_setting_pay_pwd).getComponent().getClassName());
        assertEquals(FeedBackActivity.class.getName(), opened(root, R.id.fl_setting_feedback).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), opened(root, R.id.fl_setting_about).getComponent().getClassName());
        // drain clears the intents from the row clicks before logout.
        drain();
        click(root, R.id.tv_setting_logout);
        AppHost.waitFor(() -> {
            // The state is read under its lock; the wait ends when the saved token maps to no
            // user.
            synchronized (host.backend.state) {
                return host.backend.state.userForToken(token) == null;
            }
        });
        // Logout ends on LoginActivity with the login flag off and the mobile cleared.
        assertTrue(AppHost.next() instanceof LoginActivity);
        assertFalse(UserEntity.isLogin());
        assertNull(UserEntity.getUser().getMobile());
    }

    // About
    @Test
    public void aboutShowsTheVersionAndTextAndChecksForUpdates() {
        // Splash runs only to save sp_sys_data_about_content, which About shows.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppHost.waitFor(() -> !sp("sp_sys_data_about_content").isEmpty());
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.0.0", text(about, R.id.tv_about_version));
        assertTrue(text(about, R.id.tv_about_content).startsWith("商户助手"));
        click(about, R.id.tv_about_check_update);
        // With no newer version, the check ends in the asserted toast.
        AppHost.waitFor(() -> "已是最新版本".equals(AppHost.toast()));
        version(0, "1.1.0", false);
        drain();
        // Once 1.1.0 is added, the same button opens UpdateActivity carrying that version.
        Intent update = opened(about.getWindow().getDecorView(), R.id.tv_about_check_update);
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("1.1.0", ((UpdateInfoBean) update.getSerializableExtra("updateInfoBean")).getLastEdition().getNumber());
    }

    // WebActivity
    @Test
    public void webPagesOpenWithTheirTitlesAndShareOnlyWhenAllowed() {
        login();
        MainActivity main = main();
        View home = tab(main, HomeFragment.class).getView();
        ViewGroup banner = home.findViewById(R.id.banner_home);
        // Waits for both banners and the identified user before the banner click.
        AppHost.waitFor(() -> banner.getChildCount() == 2 && UserEntity.isIdentify());
        drain();
        banner.getChildAt(0).performClick();
        Intent page = waitStarted();
        // The first banner's URL is the backend base URL plus h5/rate.html, with the current token
        // as a query parameter.
        assertEquals(host.backend.baseUrl() + "h5/rate.html?token=" + UserEntity.getToken(), page.getStringExtra("url"));
        // Robolectric records started activities without running them, so the WebActivity is built
        // from the recorded intent.
        Activity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        assertEquals("费率优惠活动", web.getTitle().toString());
        click(web, R.id.tv_web_share);
        // Share starts a wrapper intent whose EXTRA_INTENT holds the text to send.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("刷卡费率限时优惠", share.getStringExtra(Intent.EXTRA_TEXT));
        banner.getChildAt(1).performClick();
        assertEquals("pages/upgrade/upgrade", DCUniMPSDK.getInstance().getLastOpenedPath());
        WebActivity.navigation(main, Constants.H5_PROTOCOL, "用户协议");
        Activity protocol = Robolectric.buildActivity(WebActivity.class, started()).setup().get();
        assertEquals("用户协议", protocol.getTitle().toString());
        // A page opened through navigation with H5_PROTOCOL and a title has no share button.
        assertEquals(View.GONE, protocol.findViewById(R.id.tv_web_share).getVisibility());
    }

    // Mini-programs
    @Test
    public void theMiniProgramIsDownloadedReleasedUpdatedAndOpened() throws Exception {
        MainActivity main = main();
        // Once main is built, the stored mini-program version becomes 1.0.1 and the SDK reports
        // initialised.
        AppHost.waitFor(() -> sp("sp_small_app_version_key").equals("1.0.1"));
        assertTrue(DCUniMPSDK.getInstance().isInitialize());
        assertEquals("__UNI__5A1B2C3", sp("sp_small_app_id"));
        // The package file is named after the stored app id, and its manifest.json holds the
        // version.
        File wgt = new File(SmallAppManager.getDownloadDir(main), "__UNI__5A1B2C3.wgt");
        assertTrue(manifestOf(wgt).contains("\"version\":\"1.0.1\""));
        // A type 2 version 1.0.2 rewrites the same file when another MainActivity is built.
        version(2, "1.0.2", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.waitFor(() -> sp("sp_small_app_version_key").equals("1.0.2"));
        assertTrue(manifestOf(wgt).contains("\"version\":\"1.0.2\""));
        // openPage uses the stored app id with the given path.
        SmallAppManager.openPage(main, "pages/Help/Help-center");
        assertEquals("__UNI__5A1B2C3", DCUniMPSDK.getInstance().getLastOpenedAppId());
        assertEquals("pages/Help/Help-center", DCUniMPSDK.getInstance().getLastOpenedPath());
    }

    // ---- helpers

    private User merchant() {
        // The merchant with this mobile number; login and profile act on it.
        return host.backend.state.userByMobile("13800138000");
    }

    private void login() {
        // Screens built afterwards load as this merchant.
        UserEntity.setToken(host.backend.state.newToken(merchant()));
    }

    private void profile(String key, long value) {
        // Changed under the state's lock, the same lock every other reader and writer here takes.
        synchronized (host.backend.state) {
            merchant().profile.put(key, value);
        }
    }

    /**
     * Adds one appVersions row: type 0 is the app and any other type is the mini-program. For
     * example, version(0, "1.1.0", false) gives file kdb_1.1.0.apk and description "新版本 1.1.0",
     * which the update dialog shows.
     */
    private void version(long type, String number, boolean forced) {
        // LinkedHashMap keeps the fields in insertion order.
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("type", type);
        v.put("number", number);
        v.put("description", "新版本 " + number);
        v.put("bCompel", forced);
        v.put("file", (type == 0 ? "kdb_" + number + ".apk" : "__UNI__5A1B2C3.wgt"));
        synchronized (host.backend.state) {
            host.backend.state.table("appVersions").add(v);
        }
    }

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A condition that is already true, so pending work runs once before returning.
        AppHost.waitFor(() -> true);
        return main;
    }

    /** Main with the user's type, status and updateStatus, after clicking the data tab. */
    private Intent dataTabWith(long type, long status, long updateStatus) {
        profile("type", type);
        profile("status", status);
        profile("updateStatus", updateStatus);
        MainActivity main = main();
        // Waits until UserEntity holds all three new values, so the click is gated on them and not
        // on those left from the previous call.
        AppHost.waitFor(() -> UserEntity.getUser().getStatus() == status
                && UserEntity.getUser().getType() == type && UserEntity.getUser().getUpdateStatus() == updateStatus);
        // drain removes the intents from setup, so started() returns what the tab click began.
        drain();
        click(main, R.id.fl_tab_data);
        // In every gated case the tab stays hidden and something is started instead.
        assertFalse(tab(main, DataFragment.class).isVisible());
        return started();
    }

    private static View dataTab(MainActivity main) {
        // The data tab is gated, so identification is awaited before the click and the first rows
        // after it.
        AppHost.waitFor(() -> UserEntity.isIdentify());
        click(main, R.id.fl_tab_data);
        View data = tab(main, DataFragment.class).getView();
        AppHost.waitFor(() -> !rows(data).isEmpty());
        return data;
    }

    @SuppressWarnings("unchecked")
    private static List<DataHomeListBean> rows(View data) {
        RecyclerView list = data.findViewById(R.id.rv_data_home_list);
        // The outer adapter's data, one DataHomeListBean per month group.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<DataHomeListBean, ?>) list.getAdapter()).getData();
    }

    private static List<Integer> ids(List<DataHomeListBean> months) {
        List<Integer> ids = new ArrayList<>();
        // Flattens the month groups into trade ids in display order; months [1, 2] and [3] give
        // [1, 2, 3].
        for (DataHomeListBean m : months) for (DataHomeListBean.DataHomeChildBean t : m.getList()) ids.add(t.getId());
        return ids;
    }

    /** Sets the picker's date to daysAgo, opens the picker from its label and confirms it. */
    private static void pick(DataFragment fragment, String picker, int daysAgo) throws Exception {
        // Each picker is a private DataFragment field, read by reflection.
        Field f = DataFragment.class.getDeclaredField(picker);
        f.setAccessible(true);
        Calendar c = Calendar.getInstance();
        // For example, daysAgo 40 gives the date 40 days before now.
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        ((TimePickerView) f.get(fragment)).setDate(c);
        View data = fragment.getView();
        // Clicking the label opens the picker; its submit button lies in the activity window, not
        // the fragment view.
        click(data, picker.startsWith("begin") ? R.id.tv_data_home_time_began : R.id.tv_data_home_time_end);
        click(fragment.requireActivity().getWindow().getDecorView(), R.id.tv_time_pickerview_submit);
        // The label must then show the set date as yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()),
                text(data, picker.startsWith("begin") ? R.id.tv_data_home_time_began : R.id.tv_data_home_time_end));
    }

    private static void assertToast(View root, int confirm, String message) {
        click(root, confirm);
        // The message must equal the most recent toast after the click.
        assertEquals(message, AppHost.toast());
    }

    private static void assertPage(View root, int id, String page) {
        click(root, id);
        // Waits until the SDK's last opened path equals page.
        AppHost.waitFor(() -> page.equals(DCUniMPSDK.getInstance().getLastOpenedPath()));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) {
        // The first fragment of the type, shown or hidden; the AssertionError is thrown if there
        // is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError(type.getSimpleName() + " missing");
    }

    /** Lets animations and layout run. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String sp(String key) {
        // A missing key reads as an empty string, which the waits on isEmpty and equals rely on.
        return SPUtils.getInstance().getString(key, "");
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** Clicks and lets the main looper run (ButterKnife ignores a second click in the same frame). */
    private static void click(View root, int id) {
        View v = root.findViewById(id);
        // A missing view fails here with its id in the message, not with a NullPointerException.
        assertNotNull("view " + id, v);
        v.performClick();
        AppHost.waitFor(() -> true);
    }

    private static Intent started() {
        // Each call removes and returns the next recorded started intent, so reading one consumes
        // it.
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    private static void drain() {
        // Empties the queue of recorded started intents.
        while (started() != null) {
            // the screens started before the step under test
        }
    }

    private static Intent waitStarted() {
        Intent[] next = new Intent[1];
        // A lambda can't assign a local, so the array holds each intent it pops; the wait ends on
        // the first non-null.
        AppHost.waitFor(() -> (next[0] = started()) != null);
        return next[0];
    }

    private static Intent waitOpened(Class<?> type) {
        Intent[] next = new Intent[1];
        // Intents of other screens popped while waiting are dropped and are lost to later checks.
        AppHost.waitFor(() -> (next[0] = started()) != null && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** Clicks a view and returns the screen (or system intent) it started. */
    private static Intent opened(View root, int id) {
        // drain first, so the returned intent belongs to this click.
        drain();
        click(root, id);
        return waitStarted();
    }

    private static String manifestOf(File zip) throws Exception {
        try (ZipFile z = new ZipFile(zip)) {
            // Reads manifest.json from the archive as UTF-8 text; the file is closed by
            // try-with-resources.
            return new String(z.getInputStream(z.getEntry("manifest.json")).readAllBytes(), "UTF-8");
        }
    }
}
