/*
 * Checks that tapping a dating-app cell of MainActivity opens the app when it is installed with a
 * launcher activity. Otherwise the tap must open its Google Play web page and show an install
 * hint. The package manager shadow gets one installed package with a launcher ResolveInfo, and
 * every cell is then tapped in turn.
 */
package com.veldelix.free.hookup.dating.mingle.tingle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tapOpensTheInstalledAppOrElseItsStorePage() {
        // Zoosk (cell 0) is installed with a launcher activity; Match™ (cell 1) is not.
        String zoosk = "com.zoosk.zoosk";
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo installed = new PackageInfo();
        installed.packageName = zoosk;
        packages.installPackage(installed);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = zoosk;
        launcher.activityInfo.name = zoosk + ".Launcher";
        // Registering this intent is what lets a launch lookup for the package resolve to the
        // Launcher component that cell 0 must start.
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(zoosk), launcher);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = (GridView) main.findViewById(R.id.categoriesGridView);
        // One cell per Constants.AppLink value, and the loop below relies on cells being in enum
        // order when it indexes values()[i].
        assertEquals(Constants.AppLink.values().length, grid.getAdapter().getCount());

        FrontMenuActivityTest.tapCell(grid, 0);
        assertEquals(new ComponentName(zoosk, zoosk + ".Launcher"),
                shadowOf(main).getNextStartedActivity().getComponent());

        // Every other label maps to its AppLink, Match™ among them, whose package differs from it.
        assertEquals("Match\u2122", ((RowItem) grid.getAdapter().getItem(1)).getAppText());
        // Starting at 1 skips the installed app; every other cell must open the web store URL
        // built from its AppLink's getLink.
        for (int i = 1; i < grid.getAdapter().getCount(); i++) {
            FrontMenuActivityTest.tapCell(grid, i);
            assertEquals("http://play.google.com/store/apps/details?id=" + Constants.AppLink.values()[i].getLink(),
                    shadowOf(main).getNextStartedActivity().getDataString());
        }
        // Only the latest toast is read, so this checks the toast from the last cell's tap.
        assertEquals(" Please install this app from Google Play Store to use it. ",
                ShadowToast.getTextOfLatestToast());
    }
}
