/*
 * A single Robolectric test method that acts as the launcher and asserts nothing. It follows the
 * chain of explicit starts from the launcher entry and keeps the last activity built as the one in
 * front. Native graphics mode lets the decor view draw real pixels into the saved bitmap.
 */
package com.renbefen.punjsurah;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): Robolectric plays the Android host. It does the launcher's part:
 * resolves the MAIN/LAUNCHER activity from the manifest, starts it, runs the main looper and
 * starts each activity the program asks for, then prints the activity in front with its texts
 * and saves a screenshot (-Dshot=file.png, default target/launcher.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        // setPackage limits the resolution to this app's own manifest.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo;
        // Setting the class name makes the intent explicit, so the loop's first pass has a
        // component to build.
        intent.setClassName(info.packageName, info.name);
        Activity front = null;
        while (intent != null) {
            System.out.println("Starting " + intent.getComponent().getClassName());
            // Each activity is built with the very intent that asked for it, so its extras reach
            // it.
            front = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Ten seconds of looper time let posted and delayed work run before the check of what
            // was started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // Returns and removes the oldest recorded start, or null when there is none; if an
            // activity started several, only the first is followed.
            intent = shadowOf(front).getNextStartedActivity();
            // An implicit intent has no component and so no activity class to build, so the chain
            // ends and the one that asked stays in front.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("Asked the system for " + intent);
                intent = null;
            }
        }
        System.out.println("In front: " + front.getClass().getName());
        View root = front.getWindow().getDecorView();
        printTexts(root);
        // Bitmap.createBitmap throws on a width or height of zero, which an unlaid decor view
        // would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String shot = System.getProperty("shot", "target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + shot);
    }

    /**
     * Walks depth first in child order. A view that is not visible skips its whole subtree,
     * because the return comes before its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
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
