/*
 * Starts the app from the manifest's launch intent and follows each activity that activity starts,
 * for at most five hops, until it reaches MainActivity. It then checks that a visible HomeFragment
 * is among that activity's fragments. start builds each activity through resume and hands it to
 * record, which prints the visible texts and draws the window into a numbered PNG. The screens
 * counter is the only state shared between the steps.
 */
package com.caldemex.merchant.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.caldemex.merchant.tool.mvp.ui.activity.MainActivity;
import com.caldemex.merchant.tool.mvp.ui.fragment.HomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command: runs the app from the manifest's launcher against the backend stand-in,
 * follows each activity it starts, prints each screen's class and visible texts and saves a PNG of
 * it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public AppHost host = new AppHost();

    /**
     * Incremented before use, so the first screenshot is named 1-<SimpleName>.png. JUnit makes a
     * new instance for each test method, so numbering restarts with each test.
     */
    private int screens;

    @Test
    public void launcherReachesTheHomeTab() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = start(launch);
        // Each pass moves one screen forward and stops as soon as MainActivity is reached. A
        // splash, login and main chain, for example, uses two of the five passes.
        for (int i = 0; i < 5 && !(activity instanceof MainActivity); i++) {
            Intent next = null;
            // Up to 100 ticks per hop. Each tick advances the paused main looper by 100 ms of
            // looper time and sleeps 20 ms of real time so work on other threads can post back,
            // which gives up to 10 s of looper time per hop.
            for (int tick = 0; tick < 100 && next == null; tick++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                // getNextStartedActivity removes the intent it returns from the shadow's queue and
                // returns null until the current screen has called startActivity.
                next = shadowOf(activity.getApplication()).getNextStartedActivity();
            }
            assertTrue("no screen followed " + activity.getClass().getSimpleName(), next != null);
            activity = start(next);
        }
        assertEquals(MainActivity.class, activity.getClass());
        Fragment home = null;
        // Every fragment is checked, and the last HomeFragment found is the one tested.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = fragment;
            }
        }
        // isVisible is true only when the fragment is added, not hidden, and its view is attached
        // and visible.
        assertTrue("home tab shown", home != null && home.isVisible());
    }

    /**
     * Loads the activity class named by the intent's component, so the intent must name an
     * explicit component.
     */
    private Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives create, start, postCreate, resume and makes the window visible before the
        // activity is recorded.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        AppHost.waitFor(() -> true);
        record(activity);
        return activity;
    }

    private void record(Activity activity) throws Exception {
        // The decor view is the whole window, including any toolbar, so both the text list and the
        // picture cover the full screen.
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getName() + "\n   " + String.join(" | ", texts));
        File dir = new File("target/screens");
        dir.mkdirs();
        // createBitmap rejects a width or height of zero. A decor view that has not been laid out
        // therefore yields a 1×1 picture instead of an exception.
        Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream(new File(dir, ++screens + "-" + activity.getClass().getSimpleName() + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the tree depth-first in child order. A view that is GONE or INVISIBLE is skipped
     * together with all its children, and empty texts are left out. Buttons and edit fields are
     * TextViews, so their texts are listed too.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
