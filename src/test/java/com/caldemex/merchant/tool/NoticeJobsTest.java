/*
 * Runs the notice and feedback screens under Robolectric against the backend held by the AppHost
 * rule, which the tests seed and inspect through its state tables. Each test logs in as user 1 and
 * drives the real activities with taps, editor actions and pulls on the refresh layouts. It then
 * waits, with AppHost.waitFor, until the adapters, the backend tables or the latest toast reach
 * the expected values. The helpers at the end reach into adapters and laid-out rows, give the
 * refresh layouts a header and footer that can reach the refreshing and loading states, and pace
 * taps around the click guard.
 */
package com.caldemex.merchant.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.mvp.model.entity.FeedBackTypeBean;
import com.caldemex.merchant.tool.mvp.model.entity.NoticeBean;
import com.caldemex.merchant.tool.mvp.ui.activity.FeedBackActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.FeedBackDetailActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.FeedBackListActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.NoticeListActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.SettingActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.WebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Reply;
import backend.User;

/** Notices (list, tabs, paging, search, open, delete, all read) and feedback (send, list, detail). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoticeJobsTest {
    /**
     * Gives each test its own host, whose backend supplies the seeded users, notices and feedback
     * and records what the app sends.
     */
    @Rule
    public AppHost host = new AppHost();

    /**
     * Used for the intents that start screens, permissions and the cache and content resolver that
     * hold picture files.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Before every test the app holds a token for user 1 and a user entity built by sending that
     * user's view through Gson and back, so each request and each per-user cache belongs to user
     * 1.
     */
    @Before
    public void login() {
        // Holds the state's lock while reading the user and issuing the token; notice() takes the
        // same lock when it reads the table.
        synchronized (host.backend.state) {
            User u = host.backend.state.userById(1);
            UserEntity.setToken(host.backend.state.newToken(u));
            UserEntity.setUser(JsonUtils.fromJson(new Gson().toJson(u.view()), UserEntity.class));
        }
    }

    // ---- the notice list ----

    @Test
    public void noticeListPagesTabsAndRefreshes() throws Exception {
        // Adds nine personal notices for user 1, older than the three seeded ones; i stays
        // single-digit, so every day field has two characters and the times sort as text, giving
        // twelve personal rows in all.
        for (int i = 1; i <= 9; i++) addNotice(0, "2024-01-0" + i + " 12:00:00", "旧通知" + i);
        // The first page has 10 of the 12 rows, newest first, so the seeded title is on top.
        NoticeListActivity a = notices(0);
        waitRows(a, 10);
        assertEquals("终端绑定成功", titles(a).get(0));
        // The second page returns the last 2 rows, making 12, with the oldest added notice at
        // index 11.
        loadMore(a);
        waitRows(a, 12); // the cursor is the last row's createTime: nothing is repeated or skipped
        assertEquals("旧通知1", titles(a).get(11));
        // A third load-more gets an empty page; the row count stays 12 and the layout must return
        // to rest.
        loadMore(a);
        await(() -> settle(srl(a)));
        assertEquals(12, rows(a).size());
        assertTrue(noMoreData(srl(a))); // an empty page ends load-more

        // The system tab reloads with only the two system notices.
        a.findViewById(R.id.fl_notice_system).performClick();
        await(() -> titles(a).equals(List.of("费率调整公告", "系统维护通知")));
        // A group type of 1 gives userId 0, so the new notice is a system notice; its time is the
        // newest, so the refresh puts it first among 3 rows.
        addNotice(1, "2024-04-01 08:00:00", "新版上线");
        pull(srl(a), true);
        await(() -> titles(a).size() == 3);
        assertEquals("新版上线", titles(a).get(0));
        assertTrue(settle(srl(a)));
    }

    /**
     * An empty search box only shows a toast; a keyword filters the personal tab to one match, the
     * keyword carries over to the system tab where nothing matches, and clearing the box reloads
     * the tab's two rows without another search action.
     */
    @Test
    public void noticeSearchNeedsAKeywordAndClearingReloads() {
        NoticeListActivity a = notices(0);
        waitRows(a, 3);
        EditText search = a.findViewById(R.id.et_message_search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitToast("请输入内容之后搜索");
        search.setText("审核");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> titles(a).equals(List.of("商户审核通过")));
        a.findViewById(R.id.fl_notice_system).performClick(); // the keyword stays with the tab
        // The list is empty only once the layout is back at rest, so the empty state is the answer
        // for that tab and not a load still in flight.
        await(() -> rows(a).isEmpty() && srl(a).getState() == RefreshState.None);
        // No search action follows, so the reload comes from clearing the text alone.
        search.setText("");
        await(() -> titles(a).size() == 2);
    }

    /**
     * The newest personal notice, id 3, starts unread; opening it starts a WebActivity with its
     * title and HTML, and the app marks it read both in the row and in the notices table.
     */
    @Test
    public void openingAnUnreadPersonalNoticeShowsItAndMarksItRead() {
        NoticeListActivity a = notices(0);
        waitRows(a, 3);
        assertEquals("您的终端已绑定成功。", text(row(a, 0), R.id.tv_notice_content)); // the row shows the HTML's text
        View dot = row(a, 0).findViewById(R.id.view_notice_unread);
        assertEquals(View.VISIBLE, dot.getVisibility());
        row(a, 0).findViewById(R.id.rl_notification_content).performClick();
        Activity web = AppHost.next();
        assertTrue(web instanceof WebActivity);
        assertEquals("终端绑定成功", web.getTitle().toString());
        // The extra is URL-encoded, so it is decoded before its end is compared with the notice's
        // HTML.
        assertTrue(Uri.decode(web.getIntent().getStringExtra("url")).endsWith("<p>您的终端已绑定成功。</p>"));
        await(() -> rows(a).get(0).getStatus() == 1);
        assertEquals(1L, notice(3).get("status"));
        assertEquals(View.INVISIBLE, row(a, 0).findViewById(R.id.view_notice_unread).getVisibility());

        // A system notice opens too, but only "all read" marks system notices read.
        a.findViewById(R.id.fl_notice_system).performClick();
        await(() -> titles(a).size() == 2);
        // The tab and the row are separate views, but the pause keeps the next tap clear of the
        // click guard.
        pauseForClickGuard();
        row(a, 0).findViewById(R.id.rl_notification_content).performClick();
        assertTrue(AppHost.next() instanceof WebActivity);
        // Lets any request started by the tap finish before the table is checked, which must still
        // have no read records.
        await(() -> true);
        assertTrue(host.backend.state.table("notice_reads").isEmpty());
    }

    /**
     * Deleting the second personal row removes notice 2 from the list and the table; the top
     * system row, notice 5, is refused with a toast and stays in both.
     */
    @Test
    public void deleteRemovesAPersonalNoticeAndRefusesASystemOne() {
        NoticeListActivity a = notices(0);
        waitRows(a, 3);
        row(a, 1).findViewById(R.id.rl_right_menu).performClick();
        await(() -> titles(a).equals(List.of("终端绑定成功", "结算卡变更成功")));
        assertTrue(notice(2) == null);

        a.findViewById(R.id.fl_notice_system).performClick();
        await(() -> titles(a).size() == 2);
        pauseForClickGuard();
        row(a, 0).findViewById(R.id.rl_right_menu).performClick();
        awaitToast("此消息类型不支持删除");
        assertEquals(2, rows(a).size());
        assertTrue(notice(5) != null);
    }

    /**
     * On the system tab, all read adds one read record per system notice, 2 in total, instead of
     * changing the notices' status; personal notices are marked through their status column, here
     * notices 2 and 3 going from 0 to 1.
     */
    @Test
    public void allReadMarksEveryNoticeOfTheTab() {
        NoticeListActivity a = notices(1);
        await(() -> titles(a).size() == 2);
        // The toolbar's right-hand text is the all-read action.
        a.findViewById(R.id.tv_toolbar_right).performClick();
        await(() -> rows(a).stream().allMatch(n -> n.getStatus() == 1));
        assertEquals(2, host.backend.state.table("notice_reads").size());
        assertEquals(0L, notice(2).get("status")); // personal notices keep their state

        a.findViewById(R.id.fl_notice_mine).performClick();
        await(() -> titles(a).size() == 3);
        pauseForClickGuard();
        a.findViewById(R.id.tv_toolbar_right).performClick();
        await(() -> rows(a).stream().allMatch(n -> n.getStatus() == 1));
        assertEquals(1L, notice(2).get("status"));
        assertEquals(1L, notice(3).get("status"));
    }

    /**
     * Replaces a backend route with one that throws, then pulls to refresh: the app shows a toast
     * carrying code 500, and the layout must still close.
     */
    @Test
    public void aNetworkErrorStopsTheIndicators() {
        NoticeListActivity a = notices(0);
        waitRows(a, 3);
        host.backend.handle("common/submitBranch", call -> {
            throw new IllegalStateException("stand-in down");
        });
        pull(srl(a), true);
        awaitToast("网络繁忙，请稍后(500)");
        assertTrue(settle(srl(a)));
    }

    // ---- sending feedback ----

    @Test
    public void feedbackWithPicturesFromCameraAndAlbumIsSent() throws Exception {
        // Starts from the settings screen so the feedback screen is opened by the app's own tap.
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.fl_setting_feedback).performClick();
        FeedBackActivity a = (FeedBackActivity) AppHost.next();
        // Four types load and the first is chosen by default; choosing the third clears the first,
        // so only one is chosen at a time.
        await(() -> types(a).size() == 4);
        assertTrue(types(a).get(0).isSelect());
        typeRow(a, 2).performClick();
        assertTrue(types(a).get(2).isSelect());
        assertFalse(types(a).get(0).isSelect());

        // Camera and storage permissions are granted up front, so the dialog's entries start their
        // intents without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity sa = shadowOf(a);
        // Camera: the app names the file; the camera writes it.
        pickFromDialog(a, R.id.take_photo_tv);
        // The camera intent carries the output URI; the test writes a 2160 by 1000 PNG there
        // before returning OK.
        ShadowActivity.IntentForResult shot = sa.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        try (OutputStream out = app.getContentResolver().openOutputStream(shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            picture(2160, 1000).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        sa.receiveResult(shot.intent, Activity.RESULT_OK, null);
        await(() -> images(a).size() == 1);
        // A video from the album is refused.
        pickFromDialog(a, R.id.select_photo_tv);
        // The returned URI points into the video media collection, which is refused with a toast
        // and adds no picture.
        sa.receiveResult(sa.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/video/media/7")));
        awaitToast("不支持视频文件");
        // Album, three times: the fourth picture removes the add tile.
        for (int i = 0; i < 3; i++) {
            // Each album pick returns a file URI to an 800 by 600 PNG in the cache directory.
            pickFromDialog(a, R.id.select_photo_tv);
            ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
            sa.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pictureFile("album" + i + ".png"))));
            // Copied into a local so the lambda gets an effectively final value; after the camera
            // picture, the album picks make 2, 3 and 4.
            int n = i + 2;
            await(() -> images(a).size() == n);
        }
        // At four pictures the add tile is removed and the counter shows 4 of 4; deleting the last
        // picture returns it.
        assertEquals(0, imgAdapter(a).getFooterLayoutCount());
        assertEquals("请提供相关问题的截图和照片4/4", text(a, R.id.tv_picture_quantity));
        imgRow(a, 3).findViewById(R.id.iv_img_delete).performClick();
        assertEquals(3, images(a).size());
        assertEquals(1, imgAdapter(a).getFooterLayoutCount());

        // Each picture is a compressed JPEG the stand-in stores and serves back at the URL shown.
        byte[] served;
        // Fetches the first picture from the URL the adapter shows, which is the URL the backend
        // returned for the upload.
        try (InputStream in = new URL(images(a).get(0)).openStream()) {
            served = in.readAllBytes();
        }
        Bitmap stored = BitmapFactory.decodeByteArray(served, 0, served.length);
        // The 2160-pixel camera picture comes back 1080 wide, and the first two bytes are the JPEG
        // start-of-image marker.
        assertEquals(1080, stored.getWidth());
        assertEquals((byte) 0xFF, served[0]);
        assertEquals((byte) 0xD8, served[1]);
        assertTrue(images(a).get(0).contains("kaidainbao/feedback/"));

        ((EditText) a.findViewById(R.id.et_feed_content)).setText("  扫码收款\n总是失败  ");
        // The content is sent trimmed, with its newline replaced by a space, and the pictures
        // joined by commas in list order.
        a.findViewById(R.id.tv_feed_back_commit).performClick();
        awaitToast("提交成功");
        assertTrue(a.isFinishing());
        // Index 1 is the row this submit added, after the row the table already holds.
        Map<String, Object> sent = host.backend.state.table("feedbacks").get(1);
        assertEquals(3L, sent.get("suggestTypeId"));
        assertEquals("扫码收款 总是失败", sent.get("content"));
        assertEquals(String.join(",", images(a)), sent.get("picture"));
    }

    /**
     * Blank text and text under five characters are refused with toasts; an appended emoji is
     * refused and removed, leaving 3 characters of the 240 allowed, and an empty box makes commit
     * unclickable.
     */
    @Test
    public void feedbackTextIsCheckedAndCounted() {
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        await(() -> types(a).size() == 4);
        EditText content = a.findViewById(R.id.et_feed_content);
        TextView commit = a.findViewById(R.id.tv_feed_back_commit);
        content.setText("   ");
        commit.performClick();
        awaitToast("请填写您的意见");
        content.setText("太慢了");
        pauseForClickGuard();
        commit.performClick();
        awaitToast("意见不小于5个字");
        content.append("\ud83d\ude00");
        awaitToast("不支持emoji表情");
        assertEquals("太慢了", content.getText().toString());
        assertEquals("3/240", text(a, R.id.tv_text_quantity));
        content.setText("");
        assertFalse(commit.isClickable());
        // The table still holds only its first row, so none of these attempts reached the backend.
        assertEquals(1, host.backend.state.table("feedbacks").size());
    }

    @Test
    public void feedbackTypesFallBackToThisUsersCache() {
        FeedBackActivity first = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        await(() -> types(first).size() == 4);
        host.backend.handle("common/getRecentOrders", call -> Reply.ok(new ArrayList<>()));
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        await(() -> types(a).size() == 4);
        assertEquals("账户问题", types(a).get(2).getDescription());
        assertTrue(types(a).get(0).isSelect());
        // The fourth type has id 4, which the submitted row must carry.
        typeRow(a, 3).performClick();
        ((EditText) a.findViewById(R.id.et_feed_content)).setText("其他类型的意见");
        a.findViewById(R.id.tv_feed_back_commit).performClick();
        awaitToast("提交成功");
        assertEquals(4L, host.backend.state.table("feedbacks").get(1).get("suggestTypeId"));

        // Another user has no cache: an empty list.
        UserEntity.setUser(JsonUtils.fromJson("{\"id\":2}", UserEntity.class));
        FeedBackActivity other = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // One pass of pending work, so the empty list is checked after loading has had its chance.
        await(() -> true);
        assertTrue(types(other).isEmpty());
    }

    // ---- my feedback and its detail ----

    @Test
    public void myFeedbackPagesAndARowOpensItsDetail() throws Exception {
        // Adds ten feedback rows for user 1 on days 11 to 20, so the tenth is the newest and the
        // only one with two picture URLs.
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", 100L + i);
            f.put("userId", 1L);
            f.put("suggestTypeId", 1L);
            f.put("createTime", "2024-04-" + (10 + i) + " 09:30:00");
            f.put("content", "意见" + i);
            f.put("reply", "");
            f.put("picture", i == 10 ? host.backend.baseUrl() + "files/a.jpg," + host.backend.baseUrl() + "files/b.jpg" : "");
            host.backend.state.table("feedbacks").add(f);
        }
        FeedBackListActivity a = Robolectric.buildActivity(FeedBackListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_feedback_list);
        // The first page holds 10 of the 11 rows for user 1, newest first; the date and time of
        // the top row are shown apart, with dots in the date.
        await(() -> rv.getAdapter() != null && adapter(rv).getData().size() == 10);
        View top = row(rv, 0);
        assertEquals("意见10", text(top, R.id.tv_item_my_feed_back_question));
        assertEquals("2024.04.20", text(top, R.id.tv_item_my_feed_back_date));
        assertEquals("09:30:00", text(top, R.id.tv_item_my_feed_back_time));
        SmartRefreshLayout srl = a.findViewById(R.id.srl_feedback_list);
        // Load-more returns one row, the row the table already held with a reply, shown in grey;
        // one row is short of a full page, so the list stops.
        pull(srl, false);
        await(() -> adapter(rv).getData().size() == 11);
        TextView reply = row(rv, 10).findViewById(R.id.tv_item_my_feed_back_replay);
        assertEquals("已为您加急处理，请留意到账通知。", reply.getText().toString());
        assertEquals(Color.parseColor("#666666"), reply.getCurrentTextColor());
        assertTrue(noMoreData(srl)); // a short page is the last one

        // The top row's detail shows its two pictures; the replied row has no pictures, so its
        // picture section is gone.
        row(rv, 0).performClick();
        FeedBackDetailActivity d = (FeedBackDetailActivity) AppHost.next();
        assertEquals("意见10", text(d, R.id.tv_feedback_detail_content));
        assertEquals("2024-04-20 09:30:00", text(d, R.id.tv_feedback_detail_time));
        RecyclerView pictures = d.findViewById(R.id.rv_feedback_detail);
        assertEquals(2, pictures.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_feedback_detail_img).getVisibility());

        row(rv, 10).performClick();
        FeedBackDetailActivity answered = (FeedBackDetailActivity) AppHost.next();
        assertEquals("已为您加急处理，请留意到账通知。", text(answered, R.id.tv_feedback_detail_replay));
        assertEquals(View.GONE, answered.findViewById(R.id.rl_feedback_detail_img).getVisibility());
    }

    // ---- helpers ----

    private NoticeListActivity notices(int type) {
        // Type 0 opens the personal tab and 1 the system tab.
        Intent i = new Intent(app, NoticeListActivity.class).putExtra("noticeType", type);
        return Robolectric.buildActivity(NoticeListActivity.class, i).setup().get();
    }

    /**
     * Group 0 belongs to user 1 and any other group to user 0, with status 0 as unread; the title
     * also serves as content.
     */
    private void addNotice(int groupType, String createTime, String title) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", host.backend.state.nextId("notices"));
        n.put("userId", groupType == 0 ? 1L : 0L);
        n.put("groupType", (long) groupType);
        n.put("status", 0L);
        n.put("createTime", createTime);
        n.put("title", title);
        n.put("content", title);
        host.backend.state.table("notices").add(n);
    }

    /**
     * Looks up a notice by id under the state's lock; it is null once the notice has been deleted.
     */
    private Map<String, Object> notice(long id) {
        synchronized (host.backend.state) {
            return host.backend.state.table("notices").stream().filter(n -> n.get("id").equals(id)).findFirst().orElse(null);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> BaseQuickAdapter<T, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<T, ?>) rv.getAdapter();
    }

    private static List<NoticeBean> rows(NoticeListActivity a) {
        return NoticeJobsTest.<NoticeBean>adapter(a.findViewById(R.id.rv_notice_list)).getData();
    }

    private static List<String> titles(NoticeListActivity a) {
        List<String> t = new ArrayList<>();
        for (NoticeBean n : rows(a)) t.add(n.getTitle());
        return t;
    }

    private static void waitRows(NoticeListActivity a, int n) {
        await(() -> rows(a).size() == n);
    }

    private static SmartRefreshLayout srl(NoticeListActivity a) {
        return a.findViewById(R.id.srl_notice_list);
    }

    private static void loadMore(NoticeListActivity a) {
        pull(srl(a), false);
    }

    /**
     * Pulls the layout down (refresh) or up (load more) as a finger would. The layout gets a plain
     * header and footer first: the app's classic ones never reach the refreshing or loading state
     * under Robolectric.
     */
    private static void pull(SmartRefreshLayout srl, boolean down) {
        // The header and footer are replaced only once per layout; the pass of pending work lets
        // the layout take them in before the first pull.
        if (!(srl.getRefreshHeader() instanceof Edge)) {
            srl.setRefreshHeader(new Edge(srl.getContext()));
            srl.setRefreshFooter(new Edge(srl.getContext()));
            AppHost.waitFor(() -> true);
        }
        // A pull while the layout is still closing would not start, so it settles first.
        settle(srl);
        assertTrue(down ? srl.autoRefresh() : srl.autoLoadMore());
        // Gives the layout up to ten 100 ms steps of looper time, one second in all, to reach the
        // state the pull asks for.
        for (int i = 0; i < 10 && srl.getState() != (down ? RefreshState.Refreshing : RefreshState.Loading); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(down ? RefreshState.Refreshing : RefreshState.Loading, srl.getState());
    }

    /** Lets the layout's closing animation run; true when it is back at rest. */
    private static boolean settle(SmartRefreshLayout srl) {
        // Up to thirty 100 ms steps, three seconds of looper time; false means it was still not at
        // rest.
        for (int i = 0; i < 30 && srl.getState() != RefreshState.None; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return srl.getState() == RefreshState.None;
    }

    /**
     * One bare component serves as both header and footer.
     */
    private static final class Edge extends SimpleComponent implements RefreshHeader, RefreshFooter {
        Edge(Context context) {
            super(context, null, 0);
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            return true;
        }
    }

    /** Whether the layout shows "no more data" (load-more is over). */
    private static boolean noMoreData(SmartRefreshLayout srl) throws ReflectiveOperationException {
        // SmartRefreshLayout keeps this flag private, so it is read by reflection; the field name
        // must match the library's.
        Field f = SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
        f.setAccessible(true);
        return f.getBoolean(srl);
    }

    /** The laid-out row at an adapter position. */
    private static View row(RecyclerView rv, int position) {
        // A 1080 by 20000 pixel pass lays out every row of these short lists, so each position has
        // a view holder; a row left unbound would give null here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(NoticeListActivity a, int position) {
        return row(a.findViewById(R.id.rv_notice_list), position);
    }

    private static List<FeedBackTypeBean> types(FeedBackActivity a) {
        return NoticeJobsTest.<FeedBackTypeBean>adapter(a.findViewById(R.id.rv_feedback_type)).getData();
    }

    private static View typeRow(FeedBackActivity a, int position) {
        return row(a.findViewById(R.id.rv_feedback_type), position);
    }

    private static BaseQuickAdapter<String, ?> imgAdapter(FeedBackActivity a) {
        return adapter(a.findViewById(R.id.rv_image_list));
    }

    private static List<String> images(FeedBackActivity a) {
        return imgAdapter(a).getData();
    }

    /** A picture's row; position 0 of the list is the blank header. */
    private static View imgRow(FeedBackActivity a, int index) {
        // The header shifts each picture one position down, so picture 3 is at position 4.
        return row(a.findViewById(R.id.rv_image_list), index + 1);
    }

    /** Taps the add tile, then an entry of the photo dialog. */
    private static void pickFromDialog(FeedBackActivity a, int entry) {
        // The add tile is the adapter's footer; the dialog's entry is found in the activity's
        // window once it exists.
        imgAdapter(a).getFooterLayout().performClick();
        await(() -> a.getWindow().getDecorView().findViewById(entry) != null);
        a.getWindow().getDecorView().findViewById(entry).performClick();
        await(() -> true);
    }

    private static Bitmap picture(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(30, 120, 200));
        return b;
    }

    /**
     * Writes an 800 by 600 PNG into the cache directory for a file URI that an album pick can
     * return.
     */
    private File pictureFile(String name) throws Exception {
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            picture(800, 600).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** AppHost.waitFor, telling the latest toast when it times out. */
    private static void await(java.util.function.BooleanSupplier condition) {
        try {
            // On timeout the assertion is rethrown with the latest toast as its message, since a
            // toast often tells why the wait failed.
            AppHost.waitFor(condition);
        } catch (AssertionError e) {
            throw new AssertionError("timed out; last toast: " + AppHost.toast());
        }
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(AppHost.toast()));
    }

    /** ClickGuard ignores a second tap on the same view within 500 ms. */
    private static void pauseForClickGuard() {
        try {
            // Sleeps 600 ms, 100 ms over the guard's window.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it.
            Thread.currentThread().interrupt();
        }
    }
}
