/*
 * Drives FactsDataActivity and FactDataDetailActivity over Volley against ContentServer. It checks
 * the list contents, the tap that opens a fact's detail, and the toasts for an unparsable body and
 * for no answer. A fresh server serves stubs/content before each test and is stopped after it.
 * Tests that need another answer stop it first and, where needed, start their own on a temporary
 * folder. MainLooper.idleUntil waits for the replies to reach the main thread.
 */
package com.veldelix.free.hookup.dating.mingle.tingle.factsdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.veldelix.free.hookup.dating.mingle.tingle.MainLooper;
import com.veldelix.free.hookup.dating.mingle.tingle.R;

import contentserver.ContentServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FactsDataActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ContentServer server;

    @Before
    public void startContentServer() throws Exception {
        server = ContentServer.start(new File("stubs/content"));
    }

    @After
    public void stopContentServer() {
        server.stop();
    }

    /** Taps the middle of a row, a finger down and up, as the touch reaches the RecyclerView. */
    private static void tapRow(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        // Aims at the row's centre in the RecyclerView's own coordinates, the same frame as the
        // row's getLeft and getTop.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down, far short of a long-press delay, so a GestureDetector
        // reads the pair as a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void listShowsTheFactsAndATapOpensTheFactsDetail() throws Exception {
        // The expected values come from the same file the server sends, so editing that file needs
        // no change here.
        JSONArray facts = new JSONArray(new String(
                Files.readAllBytes(new File("stubs/content/dating/facts.json").toPath()), StandardCharsets.UTF_8));
        FactsDataActivity list = Robolectric.buildActivity(FactsDataActivity.class).setup().get();
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.factsListRecyclerView);
        // The wait needs exactly three child rows; the adapter's item count is then checked
        // against the whole array.
        MainLooper.idleUntil(() -> rows.getChildCount() == 3);
        assertEquals(facts.length(), rows.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.factsListProgressBar).getVisibility());
        assertEquals(facts.getJSONObject(0).getString("fact"),
                ((TextView) rows.getChildAt(0).findViewById(R.id.fact)).getText().toString());
        assertEquals(facts.getJSONObject(0).getString("factCategory"),
                ((TextView) rows.getChildAt(0).findViewById(R.id.factCategory)).getText().toString());

        tapRow(rows, 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(FactDataDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The fact's factId travels as a long extra; -1 is only the default returned when the
        // extra is missing.
        assertEquals(facts.getJSONObject(1).getLong("factId"), detail.getLongExtra("factId", -1));

        final FactDataDetailActivity screen =
                Robolectric.buildActivity(FactDataDetailActivity.class, detail).setup().get();
        assertEquals(facts.getJSONObject(1).getString("fact"),
                ((TextView) screen.findViewById(R.id.factDetail)).getText().toString());
        // The detail screen fetches its longer text separately; the hidden progress bar signals
        // that the fetch has finished.
        MainLooper.idleUntil(() -> screen.findViewById(R.id.factsDetailProgressBar).getVisibility() == View.GONE);
        String text = ((TextView) screen.findViewById(R.id.factDetailText)).getText().toString();
        assertTrue(text, text.startsWith("A question invites an answer; a plain greeting often gets none."));
        // The text must contain no '<', so no markup from the fetched body may reach the view as
        // it came.
        assertFalse(text, text.contains("<"));
    }

    @Test
    public void bodyThatIsNotAJsonArrayShowsTheFetchError() throws Exception {
        // The default server is replaced by one serving a folder whose only file holds a JSON
        // object instead of the array the list parses.
        server.stop();
        File facts = new File(folder.getRoot(), "dating/facts.json");
        facts.getParentFile().mkdirs();
        Files.write(facts.toPath(), "{\"facts\": []}".getBytes(StandardCharsets.UTF_8));
        // The new server goes into the same field, so @After stops it.
        server = ContentServer.start(folder.getRoot());

        Robolectric.buildActivity(FactsDataActivity.class).setup();
        // Waits for any toast at all; the text check then tells the parse error apart from the
        // network error.
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("An error occurred while fetching the facts.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hostThatDoesNotAnswerShowsTheNetworkError() throws Exception {
        // With no server answering, Volley's error listener must show the network toast rather
        // than the parse one.
        server.stop();

        Robolectric.buildActivity(FactsDataActivity.class).setup();
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("A network error occurred. Check internet connection.", ShadowToast.getTextOfLatestToast());
    }
}
