/*
 * Runs the app as a chain of screens without asserting anything. A config server started in the
 * static block supplies api.base.url. start() then builds each activity from the intent its
 * predecessor started, beginning at StartActivity. Each screen gets up to 200 rounds of 50 ms
 * simulated looper time plus 10 ms of real sleep, ending early if it finishes. show() prints the
 * visible texts found by collectTexts. When the window has a size, show() also draws the decor
 * view to a PNG under target/screens named by screen number and class.
 */
package com.garsatix.disorders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsatix.disorders.activty.StartActivity;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import configserver.ConfigServer;

/**
 * The start command (see README): boots the app from its launcher activity with the config server
 * stand-in running, follows it to the main screen, and prints and draws each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    static {
        // Port 0 takes a free port; the static initializer sets the property when the class loads,
        // before any test builds an activity.
        ConfigServer server = ConfigServer.start(0, Paths.get(ConfigServer.DEFAULT_DATA_FILE));
        System.setProperty("api.base.url", server.baseUrl());
    }

    @Test
    public void start() throws Exception {
        // The component uses the application package named here, which differs from the Java
        // package of the activity classes.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.master.mood.relieving", StartActivity.class.getName());
        for (int screen = 1; intent != null; screen++) {
            // The started intent names a class, which is loaded by name and must be an Activity
            // subclass.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Cleared so the chain ends unless this screen is found to have started another
            // activity.
            intent = null;
            for (int i = 0; i < 200 && intent == null && !activity.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                // The real sleep lets work on other threads progress between looper rounds.
                Thread.sleep(10);
            }
            // Null when the screen started nothing, which ends the chain after this screen is
            // shown.
            intent = shadowOf(activity).getNextStartedActivity();
            show(screen, activity);
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName() + texts);
        // A zero-sized decor view cannot back a bitmap, so such screens are only printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
            // Creates target/screens relative to the working directory on first use.
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  drawn to " + png.getPath());
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Hidden views and views with no on-screen area are skipped together with all their
        // children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // QMUIQQFaceView is not a TextView, so its text is read through its own getter.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        if (text != null && text.length() > 0) {
            texts.append("\n  ").append(text);
        }
        // Tab titles are read from the segment's tab list.
        if (view instanceof QMUITabSegment) {
            QMUITabSegment tabs = (QMUITabSegment) view;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                texts.append("\n  [tab] ").append(tabs.getTab(i).getText());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
