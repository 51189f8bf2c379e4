/*
 * Boots the app under Robolectric from its launcher intent and builds each screen in turn while
 * the one before finishes and starts another. It then lays out the last screen's window at a fixed
 * pixel size, draws it to a PNG and prints the text it shows. printTexts walks the view tree
 * depth-first from the window's decor view.
 */
package com.galvenix.invoiceapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README "Start"): starts the app as a phone does, the Application from the
 * manifest, then its LAUNCHER activity, follows the screens that activity opens at once, then
 * writes target/start.png and prints the text the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Null when the manifest declares no launcher activity, which the test turns into a
        // failure.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new AssertionError("The manifest names no LAUNCHER activity");
        }
        Activity activity = null;
        // A screen that finishes and opens another at once (first run: onboarding) is followed.
        for (int i = 0; i < 5 && intent != null; i++) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Activity: " + screen.getName());
            // setup() takes the activity through create, start and resume, so a finish or
            // startActivity made during those steps is recorded.
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Runs posted main-thread work so that a finish or start queued during setup is seen
            // before the check below.
            ShadowLooper.idleMainLooper();
            // Only a finishing screen's next started intent is followed, and a screen that stays
            // open ends the loop. The cap of five stops a chain that never settles.
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        View root = activity.getWindow().getDecorView();
        // 720 by 1280 pixels is the Config's 360dp by 640dp screen at xhdpi, two pixels per dp.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory is absent.
        File out = new File("target/start.png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screen: " + out.getAbsolutePath());
        printTexts(root);
    }

    /**
     * An invisible or gone view is skipped with its whole subtree. Each non-empty TextView prints
     * in tree order, indented by two spaces.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
