/*
 * Lists dating apps in a grid built from icon and name resource arrays. On a tap, the label is
 * resolved to a Constants.AppLink, and the installed app is launched or its store page is opened
 * instead. The name array, the label mapping in onItemClick and the AppLink constant names must
 * stay in step, because an unmatched label makes valueOf throw. onResume repeats
 * FrontMenuActivity's daily rating prompt on the same preference file. Up in the action bar acts
 * as Back.
 */
package com.veldelix.free.hookup.dating.mingle.tingle;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows the grid of dating apps and opens the selected one.
 */
public class MainActivity extends AppCompatActivity {

    private GridView gridView;
    /**
     * Kept as a field so that onResume can attach the same adapter to the grid again.
     */
    private CustomAdapter adapter;
    private List<RowItem> rowItems;
    private TypedArray app_icon;
    private String[] app_name;

    /**
     * Same preference file as FrontMenuActivity, so visits to both screens advance one shared
     * counter.
     */
    private static final String RATE_PREF = "Rate_PREF";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Shows the Up arrow, whose tap arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        gridView = (GridView) findViewById(R.id.categoriesGridView);
        rowItems = new ArrayList<>();
        app_icon = getResources().obtainTypedArray(R.array.appPicsArray);
        app_name = getResources().getStringArray(R.array.appNameArray);

        // The names decide the item count; icons are read at the same index, with -1 where the
        // icon array has no entry.
        for (int i = 0; i < app_name.length; i++) {
            RowItem item = new RowItem(
                    app_icon.getResourceId(i, -1), app_name[i]);
            rowItems.add(item);
        }
        // Releases the TypedArray after the ids are copied; it must not be read after this.
        app_icon.recycle();

        adapter = new CustomAdapter(this, rowItems);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Reads the item from the adapter, so the label matches what was drawn at that
                // position.
                RowItem item = (RowItem) adapterView.getAdapter().getItem(position);
                String appLinkName = item.getAppText();

                /* Maps the displayed label to the name of its AppLink constant,
                   whose package name is then opened through openApp */
                if(appLinkName.equals("Match™")){
                    // Labels that already equal a constant name, such as Zoosk or OkCupid, skip
                    // every branch and pass through unchanged.
                    appLinkName = "Match";
                } else if(appLinkName.equals("Hot or Not")){
                    appLinkName = "HotorNot";
                } else if(appLinkName.equals("Match with Singles")){
                    appLinkName = "FreeVeldeLix";
                } else if(appLinkName.equals("Black People Meet")){
                    appLinkName = "BlackPeopleMeet";
                } else if(appLinkName.equals("Find Real Love")){
                    appLinkName = "FindRealLove";
                } else if(appLinkName.equals("Cougar Dating Life")){
                    appLinkName = "CougarDatingLife";
                } else if(appLinkName.equals("Stranger Chat")){
                    appLinkName = "StrangerChat";
                } else if(appLinkName.equals("Hook Up Messenger")){
                    appLinkName = "HookUpMessenger";
                } else if(appLinkName.equals("Match.com Latino")){
                    appLinkName = "MatchLatino";
                } else if(appLinkName.equals("Sugar Mommas")){
                    appLinkName = "SugarMommas";
                }
                // valueOf is case-sensitive and throws IllegalArgumentException for any name
                // without a matching constant. For example, the label "Hot or Not" only resolves
                // because it is first mapped to HotorNot.
                Constants.AppLink appLink = Constants.AppLink.valueOf(appLinkName);
                openApp(appLink.getLink());
            }
        });
    }

    @Override
    protected void onResume() {
        // Same daily counter as FrontMenuActivity: it resets when the day text changes, shows the
        // dialog at stored counts 3 and 8 until OK is pressed, and then goes up by one.
        try {
            final SharedPreferences pref;
            SharedPreferences.Editor editor;
            pref = MainActivity.this.getSharedPreferences(RATE_PREF, MODE_PRIVATE);
            int rateCount = pref.getInt("rateCount", 0);
            final boolean rateFlag = pref.getBoolean("rateFlag", false);
            String storedDate = pref.getString("storedDate", "");
            final SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            String newDate = df.format(new Date());

            if (!storedDate.equals(newDate)) {
                editor = pref.edit();
                editor.putString("storedDate", newDate);
                editor.putInt("rateCount", 0);
                editor.commit();
                rateCount = 0;
            }

            // rateFlag is read from the file both screens share, so accepting the dialog on either
            // screen stops the prompt on both.
            if (((rateCount == 3) || (rateCount == 8)) && (rateCount != 0) && (rateFlag != true)) {
                AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(MainActivity.this);
                LayoutInflater vi = LayoutInflater.from(getApplicationContext());
                View v = vi.inflate(R.layout.custom_dialog, null);
                myAlertDialog.setTitle("Rate us on PlayStore");
                myAlertDialog.setView(v);

                myAlertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putBoolean("rateFlag", true);
                        editor.commit();
                        // The flag is committed before the store opens, so the prompt stays off
                        // even if that launch fails.
                        rateApp();
                        return;
                    }
                });

                myAlertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                myAlertDialog.show();
            }

            // Increments on every resume, so a stored 8 shows the dialog and is saved as 9, and no
            // later resume that day matches again.
            rateCount = rateCount + 1;
            editor = pref.edit();
            editor.putInt("rateCount", rateCount);
            editor.commit();
        } catch (Exception ignored) {
        }

        // Reattaches the same adapter on each resume, binding the grid to its existing items
        // again; no data is reloaded.
        gridView.setAdapter(adapter);
        super.onResume();
    }

    /**
     * Launches rating page for the app
     */
    public void rateApp() {
        // Tries the market scheme first; when no activity handles it, the catch opens the web
        // details page for the same package.
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }

    }

    /**
     * Launches the application by passing the package link.
     * If the application is not present in the system, opens its Play Store page.
     *
     * @param packageName Package name of the application to be opened.
     */
    public void openApp(String packageName) {
        PackageManager packageManager = getPackageManager();
        try {
            // Throws NameNotFoundException when the package is not installed, which sends control
            // to the store fallback in the catch.
            packageManager.getPackageInfo(packageName,
                    PackageManager.GET_META_DATA);
            Intent intent;
            // Any exception in this block, not only a missing package, leads to the install toast
            // and the store page.
            intent = getPackageManager()
                    .getLaunchIntentForPackage(packageName);
            MainActivity.this.startActivity(intent);
        }catch (Exception e){
            Toast.makeText(getApplicationContext()," Please install this app from Google Play Store to use it. ",Toast.LENGTH_SHORT).show();
            // The web store page is a second attempt; if opening it fails too, only a short error
            // toast is shown.
            try{
                MainActivity.this.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + packageName)));
            }catch (Exception e2){
                Toast.makeText(getApplicationContext(),"Something went wrong.",Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Enables Up navigation to parent activity
     * @param item Menu item from app bar
     * @return true or false depending on success of onOptionsItemSelected(item)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up behaves like Back, returning to whichever screen opened this one rather than
                // to a fixed parent.
                this.onBackPressed();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }
}
