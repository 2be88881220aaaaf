/*
 * Drives the app's settlement-card, picker and address screens under Robolectric against the
 * in-process Backend that the AppHost rule starts fresh for each test. Each test first logs
 * account 1 in by writing its token and user bean straight into UserEntity, then launches a screen
 * with setup() and spins the main looper through AppHost.waitFor until the asynchronous request
 * has filled it. Assertions read both the rendered views, after a forced layout pass so
 * RecyclerView binds its rows, and the backend's tables, which are read or changed only while
 * holding the state's monitor. Pickers report their choice over EventBus, where a registered
 * Picked instance captures it.
 */
package com.caldemex.merchant.tool;

import static com.caldemex.merchant.tool.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.mvp.model.entity.BankNameListBean;
import com.caldemex.merchant.tool.mvp.model.entity.KDBAddMerchantBranchBean;
import com.caldemex.merchant.tool.mvp.model.entity.KDBAddMerchantRangeBean;
import com.caldemex.merchant.tool.mvp.ui.activity.AddAddressActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.AddAndChangeBankActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.BankNameListActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.MyAddressListActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.MyBankActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.User;

/** Settlement bank card, bank/branch/scope pickers and addresses against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BankJobsTest {
    /**
     * As a JUnit rule it runs before and after every test, so host.backend only exists inside test
     * methods and each test starts with cleared settings, user and flags.
     */
    @Rule
    public AppHost host = new AppHost();

    /** Logs account 1 in as the app keeps it: token and user bean, with the given merchant type. */
    private void login(long type) {
        // The merchant type is put into the profile before view() is serialized so the bean the
        // app receives carries it.
        User u = host.backend.state.userById(1);
        u.profile.put("type", type);
        Gson gson = new Gson();
        // Round-tripping the backend's user view through Gson yields the same UserEntity bean the
        // app would parse from a response; screens read it when created, so this must run before
        // launch.
        UserEntity.setUser(gson.fromJson(gson.toJson(u.view()), UserEntity.class));
        // The token is issued by the backend's own state, so later requests from the app are
        // accepted as this user.
        UserEntity.setToken(host.backend.state.newToken(u));
    }

    /**
     * setup() takes the activity through create, start and resume, so its first load is already
     * sent on return; the response still needs waitFor.
     */
    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(ApplicationProvider.getApplicationContext(), type);
    }

    /** The texts of the visible TextViews under v, in order, after a layout pass. */
    private static List<String> texts(View v) {
        // Measuring and laying out the whole root at a fixed 1080x1920 is what makes RecyclerView
        // create and bind view holders; without it the lists have no children and
        // findViewHolderForAdapterPosition returns null.
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    /**
     * Walks depth first in child order, so the list follows layout order; a view that is not
     * VISIBLE drops its whole subtree.
     */
    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // EditText extends TextView, so it is excluded here to keep typed search keys out of the
        // collected texts.
        if (v instanceof TextView && !(v instanceof EditText)) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Counts adapter items, not bound views, and returns 0 until an adapter is attached; texts is
     * called only for its layout side effect.
     */
    private static int rows(RecyclerView rv) {
        texts(rv);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * The row must fall inside the 1920 px layout, otherwise the view holder is null and this
     * throws.
     */
    private static void clickRow(RecyclerView rv, int position) {
        texts(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling runs what the click posted, such as started activities or EventBus delivery,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText fires the text watchers at once, which is how the search boxes filter and the done
     * button is re-evaluated in the tests below.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A row without a userId field would throw a NullPointerException on the cast; the loop holds
     * the state monitor because request threads use the same tables.
     */
    private List<Map<String, Object>> rowsOf(String table, long userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (host.backend.state) {
            for (Map<String, Object> r : host.backend.state.table(table)) {
                if (((Number) r.get("userId")).longValue() == userId) out.add(r);
            }
        }
        return out;
    }

    /** Receives what the pickers post. */
    public static class Picked {
        /**
         * The last object posted to any of the three tags, or null if none fired; a tag that does
         * not match the picker's post leaves it null and the later cast and getter fail.
         */
        Object event;

        @Subscriber(tag = "bank_list_click_id_kdb_branch")
        public void branch(KDBAddMerchantBranchBean b) { event = b; }

        @Subscriber(tag = "bank_list_click_id_kdb_range")
        public void range(KDBAddMerchantRangeBean r) { event = r; }

        @Subscriber(tag = "bank_list_click_id")
        public void bank(BankNameListBean b) { event = b; }
    }

    // Job 1: a micro merchant's card (in groups of four, holder = own real name), its bind history and "change".
    @Test
    public void myBankShowsCardHistoryAndChangeEntry() {
        // With TYPE_XIAOWEI the screen shows the grouped card number, the history list and the
        // change entry.
        login(UserEntity.TYPE_XIAOWEI);
        MyBankActivity a = launch(MyBankActivity.class, intent(MyBankActivity.class));
        // The fields stay empty until the response arrives, so the prefix is the signal; 19 digits
        // in groups of four give "6222 0212 3456 7890 123".
        waitFor(() -> text(a, R.id.tv_my_bank_number).startsWith("6222"));
        assertEquals("6222 0212 3456 7890 123", text(a, R.id.tv_my_bank_number));
        assertEquals("中国工商银行", text(a, R.id.tv_bank_name));
        assertEquals("中国工商银行深圳分行营业部", text(a, R.id.tv_bank_branch));
        assertEquals("张三", text(a, R.id.tv_bank_holder_name));
        RecyclerView history = a.findViewById(R.id.rv_bank_bind_record_list);
        // The bind history arrives through its own request, so it is awaited separately from the
        // card fields.
        waitFor(() -> rows(history) == 1);
        assertTrue(texts(history).contains("2024-03-01 10:00:00"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_change_bank).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_bank_info_real_tip).getVisibility());

        click(a, R.id.rl_change_bank);
        // next() builds the activity whose intent the click started, proving the change entry
        // leads to the card editor.
        assertTrue(AppHost.next() instanceof AddAndChangeBankActivity);
    }

    // Other merchant types: settlement type 0 shows only the account block, others the card with the card's name; no history, no change.
    @Test
    public void myBankForOtherMerchantsFollowsSettlementType() {
        // Any type other than TYPE_XIAOWEI takes the settlement-type branch; 2 is used here.
        login(2);
        // The card row is changed before the screen is launched so its load already sees
        // settlementType 0.
        Map<String, Object> card = rowsOf("settlementCards", 1).get(0);
        synchronized (host.backend.state) {
            card.put("settlementType", 0L);
            card.put("cardName", "深圳市示例商贸有限公司");
        }
        MyBankActivity a = launch(MyBankActivity.class, intent(MyBankActivity.class));
        waitFor(() -> a.findViewById(R.id.fl_bank_info_real).getVisibility() == View.VISIBLE);
        assertEquals("深圳市示例商贸有限公司", text(a, R.id.tv_bank_real_merchant_name));
        // The account block shows the raw number, without the grouping used for the micro-merchant
        // card.
        assertEquals("6222021234567890123", text(a, R.id.tv_bank_real_card_no));
        assertEquals("中国工商银行", text(a, R.id.tv_bank_real_bank_name));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_bank_info_real_tip).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_bank_info).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_change_bank).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rv_bank_bind_record_list).getVisibility());

        // A second launch with settlementType 1 shows the card block, whose holder now comes from
        // the card's name.
        synchronized (host.backend.state) {
            card.put("settlementType", 1L);
        }
        MyBankActivity b = launch(MyBankActivity.class, intent(MyBankActivity.class));
        waitFor(() -> b.findViewById(R.id.rl_bank_info).getVisibility() == View.VISIBLE);
        assertEquals("深圳市示例商贸有限公司", text(b, R.id.tv_bank_holder_name));
        assertEquals(View.GONE, b.findViewById(R.id.fl_bank_info_real).getVisibility());
    }

    /**
     * Elapsed-realtime of the previous photo pick in this JVM; static so it survives across tests
     * while the Robolectric clock restarts.
     */
    private static long pickedAt;

    /** Picks the card photo in the gallery and hands PictureSelector's result back as the library does. */
    private static void pickCardPhoto(Activity a) throws Exception {
        // Granting these up front lets the selector open without a permission prompt.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // PictureSelector drops a call within 600 ms (its clock) of its last one; the clock restarts with each test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1000, pickedAt + 1000 - SystemClock.elapsedRealtime())));
        pickedAt = SystemClock.elapsedRealtime();
        // The first click opens the photo choice, the second picks the gallery, which configures
        // the selector whose listener is called below.
        click(a, R.id.iv_bank_card_img);
        click(a, R.id.select_photo_tv);
        File photo = new File(a.getCacheDir(), "card.jpg");
        // A real 32x20 JPEG is written so the app has a readable file to upload.
        ImageIO.write(new BufferedImage(32, 20, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressed(true);
        // Path and compress path name the same file, so whichever one the app reads points at the
        // JPEG.
        media.setCompressPath(photo.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Calls the result listener held in the selector config directly instead of going through
        // the gallery screen; it is only set after the clicks above.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Job 2: card number, reserved mobile and photo enable the button; the stand-in binds the card; MyBank shows it and a new history row.
    @Test
    public void changeCardBindsTheNewCard() throws Exception {
        login(UserEntity.TYPE_XIAOWEI);
        AddAndChangeBankActivity a = launch(AddAndChangeBankActivity.class, intent(AddAndChangeBankActivity.class));
        // Before a photo is picked, the holder line shows the logged-in user's name; it is hidden
        // afterwards.
        assertEquals("持卡人：张三", text(a, R.id.tv_change_bank_name));
        type(a, R.id.et_bank_number, "6217001234567890");
        type(a, R.id.et_bank_mobile, "13800138000");
        // Card number and mobile alone keep the button disabled; the photo is the third
        // requirement.
        assertFalse(a.findViewById(R.id.btn_done).isEnabled());
        pickCardPhoto(a);
        assertTrue(a.findViewById(R.id.btn_done).isEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.tv_change_bank_name).getVisibility());

        click(a, R.id.btn_done);
        // Finishing is the sign that the bind request succeeded.
        waitFor(a::isFinishing);
        Map<String, Object> card = rowsOf("settlementCards", 1).get(0);
        assertEquals("6217001234567890", card.get("cardNo"));
        // The bank name is not typed anywhere, so the backend derived it from the card number.
        assertEquals("中国建设银行", card.get("bankName"));

        MyBankActivity b = launch(MyBankActivity.class, intent(MyBankActivity.class));
        // The grouping appends a space after each full group of four, so 16 digits end with a
        // trailing space.
        waitFor(() -> text(b, R.id.tv_my_bank_number).equals("6217 0012 3456 7890 "));
        assertEquals("中国建设银行", text(b, R.id.tv_bank_name));
        RecyclerView history = b.findViewById(R.id.rv_bank_bind_record_list);
        // Binding adds a record, so the history grows from one row to two.
        waitFor(() -> rows(history) == 2);
        assertTrue(texts(history).contains("6217001234567890"));
    }

    // The button needs all three; a card of no known bank is refused with the stand-in's message and the screen stays.
    @Test
    public void changeCardChecks() throws Exception {
        login(UserEntity.TYPE_XIAOWEI);
        AddAndChangeBankActivity a = launch(AddAndChangeBankActivity.class, intent(AddAndChangeBankActivity.class));
        pickCardPhoto(a);
        type(a, R.id.et_bank_number, "9999001234567890");
        // A 10-digit mobile keeps the button off even with photo and number; 11 digits enable it.
        type(a, R.id.et_bank_mobile, "1380013800");
        assertFalse(a.findViewById(R.id.btn_done).isEnabled());
        type(a, R.id.et_bank_mobile, "13800138000");
        assertTrue(a.findViewById(R.id.btn_done).isEnabled());
        click(a, R.id.btn_done);
        // The refusal message comes from the backend and is read from the latest toast while
        // waitFor polls.
        waitFor(() -> "暂不支持该银行卡".equals(AppHost.toast()));
        assertFalse(a.isFinishing());
        // The unchanged card number and single record show the refused request wrote nothing.
        assertEquals("6222021234567890123", rowsOf("settlementCards", 1).get(0).get("cardNo"));
        assertEquals(1, rowsOf("cardRecords", 1).size());
    }

    // Job 3, branches: for the chosen bank and city, filtered by the search box, empty view, a tap posts the branch and closes.
    @Test
    public void branchPickerListsFiltersAndPosts() {
        login(UserEntity.TYPE_XIAOWEI);
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        // Type 13 is the branch picker, which needs the bank id and the settlement city in its
        // extras.
        Intent i = intent(BankNameListActivity.class).putExtra("type", 13).putExtra("bankId", 1).putExtra("settCityId", 440300);
        BankNameListActivity a = launch(BankNameListActivity.class, i);
        assertEquals("选择结算支行", a.getTitle().toString());
        RecyclerView rv = a.findViewById(R.id.rv_bank_list);
        // Assumes one visible TextView per row, so two texts mean two branch rows.
        waitFor(() -> texts(rv).size() == 2);
        assertEquals(List.of("中国工商银行深圳分行营业部", "中国工商银行深圳福田支行"), texts(rv));
        type(a, R.id.et_key, "福田");
        assertEquals(List.of("中国工商银行深圳福田支行"), texts(rv));
        type(a, R.id.et_key, "上海");
        // A key matching no branch leaves only the empty view's text.
        assertEquals(List.of("暂无数据"), texts(rv));
        type(a, R.id.et_key, "");
        assertEquals(2, texts(rv).size());
        clickRow(rv, 1);
        // The second row's bean, id 12, reaches the subscriber through EventBus.
        assertEquals(12, ((KDBAddMerchantBranchBean) picked.event).getId());
        assertTrue(a.isFinishing());
        // EventBus.getDefault() is process-wide, so the subscriber is removed to keep it from
        // receiving posts in later tests.
        EventBus.getDefault().unregister(picked);
    }

    // Job 3, business scopes (type 14, filtered on merchantType) and banks (any other type).
    @Test
    public void scopeAndBankPickers() {
        login(UserEntity.TYPE_XIAOWEI);
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        BankNameListActivity a = launch(BankNameListActivity.class, intent(BankNameListActivity.class).putExtra("type", 14));
        assertEquals("选择商户类型", a.getTitle().toString());
        RecyclerView rv = a.findViewById(R.id.rv_bank_list);
        waitFor(() -> texts(rv).size() == 3);
        assertEquals(List.of("快餐店", "便利店", "服装店"), texts(rv));
        // The key is matched against merchantType rather than the shown names, so it need not
        // appear in the rows it keeps.
        type(a, R.id.et_key, "零售");
        assertEquals(List.of("便利店", "服装店"), texts(rv));
        clickRow(rv, 1);
        assertEquals(3, ((KDBAddMerchantRangeBean) picked.event).getId());
        assertTrue(a.isFinishing());

        // No type extra selects the bank picker.
        BankNameListActivity b = launch(BankNameListActivity.class, intent(BankNameListActivity.class));
        assertEquals("选择银行", b.getTitle().toString());
        RecyclerView banks = b.findViewById(R.id.rv_bank_list);
        waitFor(() -> texts(banks).size() == 4);
        type(b, R.id.et_key, "建设");
        assertEquals(List.of("中国建设银行"), texts(banks));
        type(b, R.id.et_key, "花旗");
        assertTrue(texts(banks).isEmpty()); // the bank list has an empty view only when the load brings none
        // Filtering again first makes position 0 the matching bank.
        type(b, R.id.et_key, "建设");
        clickRow(banks, 0);
        assertEquals("中国建设银行", ((BankNameListBean) picked.event).getName());
        assertTrue(b.isFinishing());
        EventBus.getDefault().unregister(picked);
    }

    // A branch query without a known bank is refused (message, empty view); a bank load that brings none shows the empty view.
    @Test
    public void pickerRefusalAndEmptyLoad() {
        login(UserEntity.TYPE_XIAOWEI);
        BankNameListActivity a = launch(BankNameListActivity.class, intent(BankNameListActivity.class).putExtra("type", 13));
        // Type 13 without a bankId is refused on open with a toast and an empty list.
        waitFor(() -> "请先选择结算所属银行".equals(AppHost.toast()));
        assertEquals(List.of("暂无数据"), texts(a.findViewById(R.id.rv_bank_list)));

        synchronized (host.backend.state) {
            // Emptying the banks table makes the next bank load return nothing, which is the only
            // case where the bank list shows its empty view.
            host.backend.state.table("banks").clear();
        }
        BankNameListActivity b = launch(BankNameListActivity.class, intent(BankNameListActivity.class));
        RecyclerView banks = b.findViewById(R.id.rv_bank_list);
        waitFor(() -> texts(banks).equals(List.of("暂无数据")));
    }

    // Job 4: the list with the default tag; add (first of none is default), edit, select and delete with the confirm dialog.
    @Test
    public void addressesAddEditSelectDelete() {
        login(UserEntity.TYPE_XIAOWEI);
        // The controller is kept so the list can be paused and resumed after the editor closes.
        ActivityController<MyAddressListActivity> list =
                Robolectric.buildActivity(MyAddressListActivity.class, intent(MyAddressListActivity.class).putExtra("type", 0)).setup();
        MyAddressListActivity a = list.get();
        RecyclerView rv = a.findViewById(R.id.rv_address_list);
        waitFor(() -> rows(rv) == 3);
        List<String> shown = texts(rv);
        assertTrue(shown.contains("张三  13800138000"));
        assertTrue(shown.contains("广东省深圳市南山区科技园路1号"));
        // Exactly one row carries the default tag.
        assertEquals(1, shown.stream().filter("默认"::equals).count());

        // add
        click(a, R.id.btn_add);
        AddAddressActivity add = (AddAddressActivity) AppHost.next();
        type(add, R.id.et_add_address_name, "王五");
        type(add, R.id.et_add_address_mobile, "13700137000");
        type(add, R.id.et_add_address_area, "北京市东城区");
        type(add, R.id.et_add_address_detail, "长安街1号");
        click(add, R.id.btn_add_address_save);
        waitFor(add::isFinishing);
        // The table holds 3 addresses while the list showed 3 items for 2, so the list carries one
        // item beyond the addresses.
        assertEquals(3, rowsOf("addresses", 1).size());

        // edit: a tap outside edit mode opens the address, loaded from the stand-in
        list.pause().resume(); // back from the editor
        waitFor(() -> rows(rv) == 4);
        // With that extra item first, position 2 is the second address in the table, the one
        // loaded in the editor.
        clickRow(rv, 2);
        AddAddressActivity edit = (AddAddressActivity) AppHost.next();
        waitFor(() -> text(edit, R.id.et_add_address_name).equals("李四"));
        type(edit, R.id.et_add_address_detail, "深南大道200号");
        // Checking default here makes the backend clear the flag on the previous default, as the
        // next asserts show.
        click(edit, R.id.cb_add_address_default);
        click(edit, R.id.btn_add_address_save);
        waitFor(edit::isFinishing);
        Map<String, Object> li = rowsOf("addresses", 1).get(1);
        assertEquals("深南大道200号", li.get("address"));
        assertEquals(1L, li.get("isDefault"));
        assertEquals(0L, rowsOf("addresses", 1).get(0).get("isDefault"));

        // select and delete
        click(a, R.id.toolbar_right);
        assertEquals("完成", text(a, R.id.toolbar_right));
        click(a, R.id.btn_delete);
        // Delete with nothing selected only shows a toast.
        assertEquals("请选择地址", AppHost.toast());
        // Positions 3 and 1 are the third and first addresses, leaving the second one after
        // deletion.
        clickRow(rv, 3);
        clickRow(rv, 1);
        click(a, R.id.btn_delete);
        assertEquals("是否确定删除？", text(a, R.id.message));
        // The delete request is sent only after the confirm dialog's yes.
        click(a, R.id.yes);
        waitFor(() -> rowsOf("addresses", 1).size() == 1);
        // One address plus the extra item gives 2, and the list leaves select mode.
        waitFor(() -> rows(rv) == 2 && "编辑".equals(text(a, R.id.toolbar_right)));
        assertEquals(View.GONE, a.findViewById(R.id.btn_delete).getVisibility());
        assertEquals("李四", rowsOf("addresses", 1).get(0).get("name"));
    }

    // Pick mode hides the toolbar and the select area; no addresses show the empty view, whose add button opens the editor.
    @Test
    public void addressPickModeAndEmptyList() {
        login(UserEntity.TYPE_XIAOWEI);
        // Type 1 is pick mode.
        MyAddressListActivity a = launch(MyAddressListActivity.class, intent(MyAddressListActivity.class).putExtra("type", 1));
        RecyclerView rv = a.findViewById(R.id.rv_address_list);
        waitFor(() -> rows(rv) == 3);
        assertEquals(View.GONE, a.findViewById(R.id.toolbar_right).getVisibility());
        // Position 1 is the first address row.
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_address_select).getVisibility());

        synchronized (host.backend.state) {
            host.backend.state.table("addresses").clear();
        }
        MyAddressListActivity b = launch(MyAddressListActivity.class, intent(MyAddressListActivity.class));
        RecyclerView empty = b.findViewById(R.id.rv_address_list);
        waitFor(() -> texts(empty).contains("暂无地址"));
        assertEquals(View.GONE, b.findViewById(R.id.toolbar_right).getVisibility());
        // The layout pass attaches the empty view, so its add button can be found under the
        // RecyclerView.
        texts(empty);
        ((View) empty.findViewById(R.id.btn_add)).performClick();
        AddAddressActivity add = (AddAddressActivity) AppHost.next();
        // With no addresses, the editor starts with the default box checked.
        assertTrue(((android.widget.CheckBox) add.findViewById(R.id.cb_add_address_default)).isChecked());
        click(add, R.id.btn_add_address_save);
        // Saving with every field empty is stopped with a toast.
        assertEquals("您还有信息未填完", AppHost.toast());
    }
}
