package com.veldelix.free.hookup.dating.mingle.tingle.factsdata;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.veldelix.free.hookup.dating.mingle.tingle.R;
import com.veldelix.free.hookup.dating.mingle.tingle.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * FactsDataActivity
 *
 * This activity fetches the list of facts from the service and displays it
 */

public class FactsDataActivity extends AppCompatActivity {
    private FactsAdapter factsAdapter;
    private List<FactsRowItem> factsRowItems;
    private TypedArray factPics;
    private int[] factIds;
    private String[] facts;
    private String[] factTexts;
    private String[] factCategories;
    private RecyclerView factsListRecyclerView;
    private RequestQueue requestQueue;
    private ProgressBar bar;

    /**
     * Binds an empty list to the adapter, then fills it from the service. Rows appear only after
     * the response has been parsed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factsdata);
        setTitle("Daily Dating Fun & Facts");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        /*
          Progress Bar configuration.
          Progress bar is used since the fact list takes some time to get fetched from the
          service
        */
        bar = (ProgressBar) findViewById(R.id.factsListProgressBar);
        bar.setVisibility(View.VISIBLE);

        // Create a list to send to the FactAdapter
        factsRowItems = new ArrayList<>();
        factsListRecyclerView = (RecyclerView) findViewById(R.id.factsListRecyclerView);
        factsAdapter = new FactsAdapter(this, factsRowItems);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        factsListRecyclerView.setLayoutManager(mLayoutManager);
        factsListRecyclerView.setItemAnimator(new DefaultItemAnimator());
        factsListRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        factsListRecyclerView.setAdapter(factsAdapter);

        factsListRecyclerView.addOnItemTouchListener(new FactsRecyclerTouchListener(getApplicationContext(), factsListRecyclerView, new FactsRecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                /*
                  A try-catch block is put in place to ensure that a tap on a row is handled
                  in case the row fails.
                  If the row fails, the activity still doesn't break and doesn't throw any exceptions.
                 */
                try {
                    FactsRowItem item = factsRowItems.get(position);
                    Intent intent = new Intent(FactsDataActivity.this, FactDataDetailActivity.class);
                    intent.putExtra("fact", item.getFact());
                    // getFactId returns a long, so the extra is stored as a long, matching the
                    // getLong call in the detail screen.
                    intent.putExtra("factId", item.getFactId());
                    intent.putExtra("factPicDetailUrl",item.getFactDetailPicUrl());
                    startActivity(intent);
                }
                catch (Exception ex){
                    Toast.makeText(getApplicationContext(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        /*
          After the activity is set up,
          The following method is called to fetch the list of facts from the service
         */
        try {
            callService();
        }
        catch (Exception ex){
            Toast.makeText(getApplicationContext(), "An error occurred while fetching the facts.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A method which calls the service to fetch the list of facts to be displayed in the RecyclerView
     */
    private void callService(){
        // The service call url to fetch the facts data
        String url = "http://content.example/dating/facts.json";

        // Request to get a string response from the provided Url
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    /*
                      Create an Object Array from the resultant string received from the service
                      and add it to the FactsRowItem list
                     */
                    JSONArray resultArray = new JSONArray(response);
                    for(int i = 0; i < resultArray.length(); i++) {
                        JSONObject rowObj = resultArray.getJSONObject(i);
                        // The list gives no detail text; the detail screen fetches it for each
                        // fact by id.
                        String factText = "";
                        FactsRowItem item = new FactsRowItem(rowObj.getString("factPicUrl"),rowObj.getString("fact"),factText,rowObj.getString("factCategory"),rowObj.getInt("factId"),rowObj.getString("factPicDetailUrl"));
                        factsRowItems.add(item);
                    }
                }
                catch (Exception ex){
                    Toast.makeText(getApplicationContext(), "An error occurred while fetching the facts.", Toast.LENGTH_SHORT).show();
                }
                // Dismiss the progress bar once the results are received from the web service
                bar.setVisibility(View.GONE);
                // Notify the adapter to insert the new values into the RecyclerView
                factsAdapter.notifyDataSetChanged();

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

    /**
     * A method to manage the clicking on the back button at the top left of the activity
     * This exits this activity
     * @param item
     * @return Boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Treats the up arrow enabled in onCreate as a back press, which finishes this screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
