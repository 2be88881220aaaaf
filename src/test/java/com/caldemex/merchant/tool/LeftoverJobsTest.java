/*
 * Checks several screens and helper classes one at a time under Robolectric with native graphics.
 * ClipImageActivity is given a generated PNG and its result intent and cropped file are inspected.
 * FilePickerActivity is driven by clicking FileExplorer rows while an EventBus subscriber collects
 * what it posts. The list adapters each get one row created and bound, and the resolver objects
 * are run against kotlin-reflect descriptors of Map. idle advances the main looper after each
 * action, so posted work has run before the assertions.
 */
package com.caldemex.merchant.tool;

import static com.caldemex.merchant.tool.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.app.view.custom_product.CustomProductAdapter;
import com.caldemex.merchant.tool.app.view.product.DCommonProductBottomAdapter;
import com.caldemex.merchant.tool.app.view.product.DCommonProductTopAdapter;
import com.caldemex.merchant.tool.mvp.model.entity.CommonProductBean;
import com.caldemex.merchant.tool.mvp.model.entity.DYAddMerchantBranchBean;
import com.caldemex.merchant.tool.mvp.model.entity.PaymentAddMerchantBankBean;
import com.caldemex.merchant.tool.mvp.ui.activity.ClipImageActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.FilePickerActivity;
import com.caldemex.merchant.tool.mvp.ui.adapter.AddMerchantBankNameListAdapter;
import com.caldemex.merchant.tool.mvp.ui.adapter.DYAddMerchantBranchNameListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.gzuliyujiang.filepicker.FileExplorer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.pathselector.model.PathInfo;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import resolver.ComputedTypeAdjuster;
import resolver.FunctionFilter;
import resolver.ScopeMemberProvider;

/** The first-commit screens and classes no other job brings in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeftoverJobsTest {
    /**
     * Used for the files and cache directories and for building views and intents.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Advances the main looper's clock 500 ms in all, in five 100 ms steps, running the tasks that
     * fall due.
     */
    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** A 400x300 picture: red, with 50-pixel blue bands left and right. */
    private Uri picture() throws IOException {
        // The picture is filled red, then painted blue at x 0 to 50 and x 350 to 400, which leaves
        // red from x 50 to 350 across the full height.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(bitmap).drawRect(0, 0, 50, 300, blue);
        new Canvas(bitmap).drawRect(350, 0, 400, 300, blue);
        // Written as a PNG (a lossless format, so the quality argument has no effect) and returned
        // as a file URI for the activity's data.
        File file = new File(context.getFilesDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private Activity clip(int type) throws IOException {
        // The screen reads the picture from the intent's data and the clip shape from the int
        // extra "type".
        Intent intent = new Intent(context, ClipImageActivity.class).setData(picture()).putExtra("type", type);
        // setup takes the activity through create, start and resume; idle then runs its posted
        // work before the test clicks.
        Activity activity = Robolectric.buildActivity(ClipImageActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void clipImageReturnsTheCroppedFileAndCancelReturnsNothing() throws IOException {
        // type 1: the square frame under the circle; the picture covers it centred, so the crop
        // is the middle 300x300 square, without the blue bands
        Activity activity = clip(1);
        // bt_ok confirms the crop, and finishing and the result are checked straight after.
        activity.findViewById(R.id.bt_ok).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result data is a file URI, and its path is the cropped image.
        File cropped = new File(shadowOf(activity).getResultIntent().getData().getPath());
        // The crop is written to the cache directory, not beside the source picture.
        assertEquals(context.getCacheDir(), cropped.getParentFile());
        Bitmap result = BitmapFactory.decodeFile(cropped.getPath());
        // With a 300x300 frame covered by the 400x300 picture centred, the height is kept and 50
        // px are cut from each side, so the output is 300x300.
        assertEquals(300, result.getWidth());
        assertEquals(300, result.getHeight());
        // Output x 1 maps to source x 51, just inside the red part; the loose bounds allow for
        // smoothing at the edge.
        assertTrue(Color.red(result.getPixel(1, 150)) > 200 && Color.blue(result.getPixel(1, 150)) < 60);

        // Type 2 is used only to check cancel, where the shape does not matter.
        activity = clip(2);
        activity.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Cancel leaves RESULT_CANCELED and no result intent at all.
        assertNull(shadowOf(activity).getResultIntent());
    }

    /** Receives what the picker hands on. */
    public static class PickedFiles {
        /**
         * Paths in the order they were posted; a duplicate post would appear twice.
         */
        final List<String> paths = new ArrayList<>();

        /**
         * Only posts tagged picked_file with a String argument reach this method.
         */
        @Subscriber(tag = "picked_file")
        public void onPicked(String path) {
            paths.add(path);
        }
    }

    private static void pick(FileExplorer explorer, String name) {
        // The explorer's first child is taken as its list, and each row is taken as a TextView
        // whose text is a file name.
        RecyclerView list = (RecyclerView) explorer.getChildAt(0);
        // Only rows that have been laid out are searched; a name not among them ends in the
        // AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                // idle after the click, so a toast, a post or a finish has happened before the
                // caller asserts.
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void filePickerHandsOnAZipAndRefusesAnotherFile() throws IOException {
        // This directory may not exist yet in the test environment, so it is created first.
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        File zip = new File(root, "bank.zip");
        // createNewFile returns false for a file that already exists, so this also asserts that
        // both files are new.
        assertTrue(zip.createNewFile() && new File(root, "notes.txt").createNewFile());
        PickedFiles picked = new PickedFiles();
        // Registered before the activity starts so no post is missed, and unregistered in finally
        // so a failure leaves no subscriber on the shared default bus.
        EventBus.getDefault().register(picked);
        try {
            Activity activity = Robolectric.buildActivity(FilePickerActivity.class,
                    new Intent(context, FilePickerActivity.class)).setup().get();
            idle();
            FileExplorer explorer = activity.findViewById(R.id.file_picker_explorer);

            // A file that is not a zip is refused: a toast appears, nothing is posted and the
            // screen stays open.
            pick(explorer, "notes.txt");
            assertEquals("请选择zip压缩包", toast());
            assertTrue(picked.paths.isEmpty());
            assertFalse(activity.isFinishing());

            // The zip is handed on exactly once as its absolute path, and the screen then
            // finishes.
            pick(explorer, "bank.zip");
            assertEquals(List.of(zip.getAbsolutePath()), picked.paths);
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(picked);
        }
    }

    /** The adapter's first row, created and bound as its RecyclerView would. */
    private <T> BaseViewHolder firstRow(BaseQuickAdapter<T, BaseViewHolder> adapter, List<T> rows) {
        // A real RecyclerView with a layout manager, used as the parent when the item layout is
        // inflated.
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        // A mutable copy is passed, since a List.of list can't be changed.
        adapter.setNewInstance(new ArrayList<>(rows));
        // View type 0 and position 0: only the first row is created and bound, with no layout
        // pass.
        BaseViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);
        return row;
    }

    private static String text(BaseViewHolder row, int id) {
        return ((TextView) row.getView(id)).getText().toString();
    }

    @Test
    public void productAdaptersShowTheirCells() {
        // One product type, selected, holding one product named "A B"; only the fields these
        // adapters read are set.
        CommonProductBean type = JsonUtils.fromJson(
                "{\"productTypeName\":\"POS\",\"select\":true,\"productList\":[{\"name\":\"A B\"}]}", CommonProductBean.class);
        // The {} makes an anonymous subclass, so the adapter can be created even if its class is
        // abstract.
        BaseViewHolder tab = firstRow(new DCommonProductTopAdapter() {}, List.of(type));
        assertEquals("POS", text(tab, R.id.tv_common_product_top_title));
        // select true shows the tab's status icon.
        assertEquals(View.VISIBLE, tab.getView(R.id.iv_common_product_top_status).getVisibility());

        // The bottom cell puts a line break where the name has a space: "A B" is shown as "A\nB".
        assertEquals("A\nB", text(firstRow(new DCommonProductBottomAdapter() {}, type.getProductList()), R.id.tv_common_product_bottom_title));

        BaseViewHolder customTab = firstRow(new CustomProductAdapter() {}, List.of(type));
        // The custom adapter marks the selected type by showing view_tab_select.
        assertEquals(View.VISIBLE, customTab.getView(R.id.view_tab_select).getVisibility());
    }

    @Test
    public void bankAndBranchNameAdaptersShowTheirRows() {
        // Both lists bind their bean's name field into the same view id, tv_bank_name.
        assertEquals("工商银行", text(firstRow(new AddMerchantBankNameListAdapter() {},
                List.of(JsonUtils.fromJson("{\"bankName\":\"工商银行\"}", PaymentAddMerchantBankBean.class))), R.id.tv_bank_name));
        assertEquals("西湖支行", text(firstRow(new DYAddMerchantBranchNameListAdapter() {},
                List.of(JsonUtils.fromJson("{\"name\":\"西湖支行\"}", DYAddMerchantBranchBean.class))), R.id.tv_bank_name));
    }

    @Test
    public void aPathInfoWithoutADocumentFileIsNamedByItsPath() {
        // Built from a path and true with no document file, the name is the path's last segment.
        assertEquals("notes.txt", new PathInfo(new File(context.getFilesDir(), "notes.txt").getPath(), true).getName());
    }

    @Test
    public void resolverObjectsWorkOnKotlinReflectDescriptors() {
        // kotlin.collections.Map as kotlin-reflect loads it: getOrDefault is @PlatformDependent, get is not
        ClassDescriptor map = ((KClassImpl<?>) JvmClassMappingKt.getKotlinClass(Map.class)).getDescriptor();
        // The Kotlin descriptor of java.util.Map is kotlin.collections.Map; function takes the
        // first match for each name.
        SimpleFunctionDescriptor getOrDefault = function(map, "getOrDefault");
        SimpleFunctionDescriptor get = function(map, "get");

        // The platform-dependent filter drops getOrDefault and keeps get, while the accept-all
        // filter keeps even getOrDefault.
        assertFalse(FunctionFilter.PlatformDependentExcludingFilter.INSTANCE.accept(map, getOrDefault));
        assertTrue(FunctionFilter.PlatformDependentExcludingFilter.INSTANCE.accept(map, get));
        assertTrue(FunctionFilter.AcceptAllFilter.INSTANCE.accept(map, getOrDefault));

        SimpleType type = map.getDefaultType();
        // assertSame checks by reference: the identity adjuster returns the very object it was
        // given.
        assertSame(type, ComputedTypeAdjuster.IdentityTypeAdjuster.INSTANCE.adjustType(
                kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt.getClassId(map), type));
        // The empty provider answers every query made here with an empty collection, even for a
        // name the class has.
        ScopeMemberProvider empty = ScopeMemberProvider.EmptyMemberProvider.INSTANCE;
        assertTrue(empty.getFunctions(Name.identifier("get"), map).isEmpty());
        assertTrue(empty.getConstructors(map).isEmpty() && empty.getProperties(map).isEmpty()
                && empty.getNestedClassNames(map).isEmpty());
    }

    private static SimpleFunctionDescriptor function(ClassDescriptor type, String name) {
        // Searches the class's unsubstituted member scope with FROM_REFLECTION as the lookup
        // location; iterator().next() throws if no function has that name.
        return type.getUnsubstitutedMemberScope()
                .getContributedFunctions(Name.identifier(name), NoLookupLocation.FROM_REFLECTION).iterator().next();
    }
}
