package com.veldelix.free.hookup.dating.mingle.tingle.factsdata;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.StringRequest;
import com.veldelix.free.hookup.dating.mingle.tingle.R;
import com.veldelix.free.hookup.dating.mingle.tingle.network.VolleySingleton;

/**
 * FactDataDetailActivity
 *
 * This activity fetches the fact details for the tapped row from the service and displays it
 */

public class FactDataDetailActivity extends AppCompatActivity {
    private NetworkImageView factDetailPic;
    private TextView factDetail;
    private TextView factDetailText;
    private RequestQueue requestQueue;
    private ProgressBar bar;

    /**
     * Shows the fact passed from the list at once, then fetches its longer text. The progress bar
     * stays visible until that text arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fact_data_detail);
        setTitle("Daily Dating Fun & Facts");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        /*
          Progress Bar configuration.
          Progress bar is used since the fact detail text takes some time to get fetched from the
          service
         */
        bar = (ProgressBar) findViewById(R.id.factsDetailProgressBar);
        bar.setVisibility(View.VISIBLE);

        // Set resources from view objects
        factDetailPic = (NetworkImageView) findViewById(R.id.factDetailPic);
        factDetail = (TextView) findViewById(R.id.factDetail);
        factDetailText = (TextView) findViewById(R.id.factDetailText);

        /*
          A try-catch block is put in place to ensure that null values are handled
          in case the intent object fails.
          If the intent object obtained from the fact list view fails, this activity
          still doesn't break and doesn't throw any exceptions.
         */
        String fact = null;
        // Stays 0 when the extras are missing or have no "factId", so the request then goes to
        // fact0.txt.
        long factId = 0;
        String factPicDetailUrl = null;

        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                fact = extras.getString("fact");
                // Read with getLong because the list screen puts a long. A value put as an int
                // would come back as the default 0 here.
                factId = extras.getLong("factId");
                factPicDetailUrl = extras.getString("factPicDetailUrl");
            }
            factDetail.setText(fact);
            ImageLoader mImageLoader = VolleySingleton.getInstance(getApplicationContext()).getImageLoader();
            factDetailPic.setImageUrl(factPicDetailUrl,mImageLoader);
        }
        catch (Exception ex){
            Toast.makeText(getApplicationContext(), "Something went wrong.", Toast.LENGTH_SHORT).show();
        }
        /*
          Once the activity object is successfully created,
          activity calls web service to get the fact text detail
         */
        try {
            // This runs even if the block above threw, using whatever factId had been read by
            // then.
            callService(String.valueOf(factId));
        }
        catch (Exception ex){
            Toast.makeText(getApplicationContext(), "Something went wrong.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A method which calls the factId specific service to fetch the details for the tapped row.
     * These details are then fetched and updated to View objects' properties
     * @param factId
     */
    private void callService(String factId){
        try{
            // Prepare the service call url with factId information
            String url = "http://content.example/dating/fact"+factId+".txt";

            // Request to get a string response from the provided Url
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // Dismiss the progress bar once the results are received from the web service
                        bar.setVisibility(View.GONE);

                        /*
                          A check to identify the android version since Html.fromHtml(String)
                          is deprecated from Android N, 7.0, 24 onwards
                         */
                        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.N){
                            // The response is parsed as HTML, so tags in the service text are
                            // rendered rather than shown literally.
                            factDetailText.setText(Html.fromHtml(response,Html.FROM_HTML_MODE_LEGACY));
                        }
                        else{
                            factDetailText.setText(Html.fromHtml(response));
                        }

                    }
                    catch (Exception ex){
                        Toast.makeText(getApplicationContext(), "An error occurred while fetching the facts.", Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    bar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "A network error occurred. Check internet connection.", Toast.LENGTH_SHORT).show();
                }
            });
            // Pass the Request to the RequestQueue
            requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
        }
        catch (Exception ex){
            Toast.makeText(getApplicationContext(), "Something went wrong.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A method to manage the clicking on the back button at the top left of the activity
     * This exits this activity
     * @param item
     * @return Boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Treats the up arrow enabled in onCreate as a back press. This finishes this screen and
        // returns to the list that started it, rather than creating a new one.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
