/*
 * Exercises the front menu grid. Its four cells must open MainActivity, FactsDataActivity,
 * SlideshowActivity and the market page of this package. A rate prompt must appear on the fourth
 * resume and stop once OK has stored a flag. With only a browser able to open it, the rate cell
 * must fall back to the web store page. tapCell is shared with the other activity tests.
 */
package com.veldelix.free.hookup.dating.mingle.tingle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import com.veldelix.free.hookup.dating.mingle.tingle.factsdata.FactsDataActivity;
import com.veldelix.free.hookup.dating.mingle.tingle.slideshow.SlideshowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FrontMenuActivityTest {

    private static final String PACKAGE = "com.veldelix.free.hookup.dating.mingle.tingle";

    /** Taps the grid cell at position, as a person's tap reaches the grid's listener. */
    public static void tapCell(GridView grid, int position) {
        // Runs the tasks queued on the paused main looper first, so the click reaches the grid in
        // its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        // performItemClick calls the grid's OnItemClickListener directly. getChildAt indexes only
        // the cells that exist as children, so the position must be on screen.
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
    }

    @Test
    public void eachCellOpensItsTarget() {
        FrontMenuActivity menu = Robolectric.buildActivity(FrontMenuActivity.class).setup().get();
        GridView grid = (GridView) menu.findViewById(R.id.menuGridView);
        // All four cells must exist as children for tapCell to reach cell 3 through getChildAt.
        assertEquals(4, grid.getChildCount());

        Class<?>[] targets = {MainActivity.class, FactsDataActivity.class, SlideshowActivity.class};
        for (int i = 0; i < targets.length; i++) {
            tapCell(grid, i);
            assertEquals(targets[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // The rate cell starts no activity class, only an ACTION_VIEW intent whose data is the
        // market URI of this package.
        tapCell(grid, 3);
        Intent rate = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + PACKAGE, rate.getDataString());
    }

    @Test
    public void fourthResumeOfTheDayPromptsUntilOkIsPressed() {
        ActivityController<FrontMenuActivity> controller =
                Robolectric.buildActivity(FrontMenuActivity.class).setup();
        // setup already counted as the first resume, so these two cycles make the second and
        // third, and no prompt may show yet.
        for (int resume = 2; resume <= 3; resume++) {
            controller.pause().resume();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        controller.pause().resume();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The checks below require OK both to store rateFlag as true in Rate_PREF and to start the
        // market intent.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted to the main looper before the checks read the preferences
        // and started activities.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("Rate_PREF", 0).getBoolean("rateFlag", false));
        assertEquals("market://details?id=" + PACKAGE,
                shadowOf(controller.get()).getNextStartedActivity().getDataString());

        // The stored flag keeps the prompt away on the 9th resume as well.
        ShadowAlertDialog.reset();
        // Five more pause and resume cycles bring the count from 4 to 9.
        for (int resume = 5; resume <= 9; resume++) {
            controller.pause().resume();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateUsFallsBackToTheWebPageWithoutAStoreApp() {
        String web = "http://play.google.com/store/apps/details?id=" + PACKAGE;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the web URL resolves to an activity, and checkActivities(true) makes starting an
        // unresolvable intent throw. The market intent therefore fails, and the activity must fall
        // back to the web URL.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        FrontMenuActivity menu = Robolectric.buildActivity(FrontMenuActivity.class).setup().get();
        tapCell((GridView) menu.findViewById(R.id.menuGridView), 3);

        assertEquals(web, shadowOf(menu).getNextStartedActivity().getDataString());
    }
}
