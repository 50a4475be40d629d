/*
 * Shows the gallery as swipeable pages backed by a single list of picture URLs. onCreate creates
 * the empty list, wires a PagerAdapter that reads it, shows the progress bar, and then sends one
 * GET through the shared Volley queue. The reply is parsed as a JSON array of URL strings and
 * appended to the list, after which the bar is hidden and the adapter notified. Each page is a
 * NetworkImageView created only when the pager asks for that position, and it loads its URL
 * through the shared ImageLoader.
 */
package com.veldelix.free.hookup.dating.mingle.tingle.slideshow;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.StringRequest;
import com.veldelix.free.hookup.dating.mingle.tingle.Constants;
import com.veldelix.free.hookup.dating.mingle.tingle.R;
import com.veldelix.free.hookup.dating.mingle.tingle.network.VolleySingleton;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * SlideshowActivity
 *
 * This activity fetches the list of gallery pictures from the service and shows them one at a
 * time, swiped from one to the next
 */

public class SlideshowActivity extends AppCompatActivity {
    private List<String> picUrls;
    private PagerAdapter slideshowAdapter;
    private ProgressBar bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slideshow);
        setTitle("Gallery");
        // The activity's theme must provide an action bar; otherwise getSupportActionBar returns
        // null and this call fails.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The progress bar stays until the list of pictures has come from the service
        bar = (ProgressBar) findViewById(R.id.slideshowProgressBar);
        bar.setVisibility(View.VISIBLE);

        // The adapter reads this list live, so it must exist before setAdapter. Its size must also
        // change only together with notifyDataSetChanged, because ViewPager throws if the count
        // changes unannounced.
        picUrls = new ArrayList<>();
        slideshowAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return picUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key object, so the match
                // here is by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is one picture, loaded through the shared ImageLoader
                NetworkImageView page = new NetworkImageView(SlideshowActivity.this);
                // getInstance is given the application context, though the shared instance keeps
                // whichever context reached it first.
                page.setImageUrl(picUrls.get(position),
                        VolleySingleton.getInstance(getApplicationContext()).getImageLoader());
                // The pager does not attach pages itself: instantiateItem must add the view to the
                // container, and destroyItem removes it when the page leaves the range the pager
                // keeps.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
        ViewPager slideshowViewPager = (ViewPager) findViewById(R.id.slideshowViewPager);
        slideshowViewPager.setAdapter(slideshowAdapter);

        callService();
    }

    /**
     * A method which calls the service to fetch the list of picture URLs to be shown in the
     * ViewPager
     */
    private void callService() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Constants.GALLERY_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A body that is not a JSON array throws here and ends in the catch. Entries
                    // added before any exception stay in the list, since nothing clears it.
                    JSONArray resultArray = new JSONArray(response);
                    for (int i = 0; i < resultArray.length(); i++) {
                        picUrls.add(resultArray.getString(i));
                    }
                }
                catch (Exception ex){
                    Toast.makeText(getApplicationContext(), "An error occurred while fetching the pictures.", Toast.LENGTH_SHORT).show();
                }
                // Dismiss the progress bar once the results are received from the web service
                bar.setVisibility(View.GONE);
                // This runs after a parse failure too, so the pager shows whatever URLs were added
                // before the failure; with none, it shows no pages.
                slideshowAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the list stays empty and the adapter is not notified, so the
                // pager shows nothing.
                bar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "A network error occurred. Check internet connection.", Toast.LENGTH_SHORT).show();
            }
        });
        // Volley delivers both listeners on the main thread, so they can touch the views and
        // picUrls directly.
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Treats the up arrow as a back press, which finishes this screen
     * @param item
     * @return Boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
