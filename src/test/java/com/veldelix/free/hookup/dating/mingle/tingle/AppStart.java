/*
 * Runs the app from its launch intent while ContentServer serves the files under stubs/content.
 * Each activity is built through setup, given time for background replies, and then replaced by
 * the first activity it started. The loop ends at the first screen that starts nothing, and
 * printTexts walks that screen's view tree depth first.
 */
package com.veldelix.free.hookup.dating.mingle.tingle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import contentserver.ContentServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start of the app, with Robolectric as its host: launches the manifest's launcher activity
 * with the content stand-in serving, follows each activity that the app starts until it settles,
 * and prints the screen that it reached. The README's start command runs it; its name keeps it
 * out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ContentServer server = ContentServer.start(new File("stubs/content"));
        Context app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        while (next != null) {
            screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            // Twenty rounds of idling and a 25 ms sleep give background threads about 500 ms to
            // post replies, and each round runs whatever has been posted so far.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            // Only the first activity this screen started is followed; getNextStartedActivity
            // removes it from the shadow's record.
            next = shadowOf(screen).getNextStartedActivity();
        }
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
        server.stop();
    }

    private static void printTexts(View view) {
        // Hidden TextViews are skipped, and a TextView's children are never visited. Buttons and
        // EditTexts are TextViews, so their texts print too.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
