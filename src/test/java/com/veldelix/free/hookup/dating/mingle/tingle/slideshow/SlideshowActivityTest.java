/*
 * Opens the gallery the way a user does, through cell 2 of the front menu. It checks that the
 * pager ends with one page per file under stubs/content/dating/gallery and that the progress bar
 * is hidden. A second test stops the server and expects the network toast.
 */
package com.veldelix.free.hookup.dating.mingle.tingle.slideshow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.veldelix.free.hookup.dating.mingle.tingle.FrontMenuActivity;
import com.veldelix.free.hookup.dating.mingle.tingle.FrontMenuActivityTest;
import com.veldelix.free.hookup.dating.mingle.tingle.MainLooper;
import com.veldelix.free.hookup.dating.mingle.tingle.R;

import contentserver.ContentServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SlideshowActivityTest {

    private ContentServer server;

    @Before
    public void startContentServer() throws Exception {
        server = ContentServer.start(new File("stubs/content"));
    }

    @After
    public void stopContentServer() {
        server.stop();
    }

    @Test
    public void menuOpensTheGalleryWithAPageForEachPicture() throws Exception {
        FrontMenuActivity menu = Robolectric.buildActivity(FrontMenuActivity.class).setup().get();
        FrontMenuActivityTest.tapCell((GridView) menu.findViewById(R.id.menuGridView), 2);
        Intent gallery = shadowOf(menu).getNextStartedActivity();

        // Robolectric only records the started intent, so the screen is built from it here.
        final SlideshowActivity screen = Robolectric.buildActivity(SlideshowActivity.class, gallery).setup().get();
        final ViewPager pages = (ViewPager) screen.findViewById(R.id.slideshowViewPager);
        // SlideshowActivity appends every URL before notifying, so the first nonzero count is
        // already the full count.
        MainLooper.idleUntil(() -> pages.getAdapter().getCount() > 0);
        // The served list must name each entry of the gallery folder exactly once.
        assertEquals(new File("stubs/content/dating/gallery").list().length, pages.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.slideshowProgressBar).getVisibility());
    }

    @Test
    public void hostThatDoesNotAnswerShowsTheNetworkError() throws Exception {
        server.stop();

        Robolectric.buildActivity(SlideshowActivity.class).setup();
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("A network error occurred. Check internet connection.", ShadowToast.getTextOfLatestToast());
    }
}
