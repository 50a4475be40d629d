/*
 * Shows the main menu grid, built from two parallel resource arrays, and sends each tapped
 * position to the apps list, the facts screen, the slideshow or the store rating page. onResume
 * also keeps a daily visit counter in shared preferences. MainActivity uses the same file name, so
 * both screens advance one counter. When the stored count is 3 or 8, a rating dialog is offered,
 * until the user accepts it once.
 */
package com.veldelix.free.hookup.dating.mingle.tingle;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.veldelix.free.hookup.dating.mingle.tingle.factsdata.FactsDataActivity;
import com.veldelix.free.hookup.dating.mingle.tingle.slideshow.SlideshowActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FrontMenuActivity extends AppCompatActivity {

    private GridView menuGridView;
    private List<MenuRowItem> rowItems;
    private TypedArray menuPics;
    private String[] menuNames;

    /**
     * Preference file name; MainActivity reads and writes the same file, so visits to either
     * screen count together.
     */
    private static final String RATE_PREF = "Rate_PREF";

    /**
     * Grid positions, which must follow the order of labels in R.array.menuLabelArray; a tap on
     * any position after RATE_US does nothing.
     */
    private static final int APPS = 0;
    private static final int FACTS = 1;
    private static final int GALLERY = 2;
    private static final int RATE_US = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_front_menu);
        this.setTitle("Mingle Tingle");
        rowItems = new ArrayList<MenuRowItem>();

        menuGridView = (GridView) findViewById(R.id.menuGridView);
        menuPics = getResources().obtainTypedArray(R.array.menuPicsArray);
        menuNames = getResources().getStringArray(R.array.menuLabelArray);

        // The labels decide the item count; icons are read at the same index, and getResourceId
        // gives -1 where the icon array has no entry.
        for (int i = 0; i < menuNames.length; i++) {
            MenuRowItem item = new MenuRowItem(menuNames[i], menuPics.getResourceId(i, -1));
            rowItems.add(item);
        }
        // Releases the TypedArray once the ids are copied into the items; it must not be read
        // after this.
        menuPics.recycle();

        MenuCustomAdapter adapter = new MenuCustomAdapter(this, rowItems);
        menuGridView.setAdapter(adapter);

        menuGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == APPS) {
                    Intent intent = new Intent(FrontMenuActivity.this, MainActivity.class);
                    startActivity(intent);
                } else if (position == FACTS) {
                    Intent intent = new Intent(FrontMenuActivity.this, FactsDataActivity.class);
                    startActivity(intent);
                } else if (position == GALLERY) {
                    Intent intent = new Intent(FrontMenuActivity.this, SlideshowActivity.class);
                    startActivity(intent);
                } else if (position == RATE_US) {
                    rateApp();
                }
            }
        });

    }

    /**
     * Launches rating page for the app
     */

    public void rateApp() {
        // Tries the store app's market scheme first; if no activity handles it, the catch opens
        // the same details page over the web.
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page out of the back stack once the user leaves it, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it in a separate task.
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

    @Override
    protected void onResume() {

        try {
            final SharedPreferences pref;
            SharedPreferences.Editor editor;
            pref = FrontMenuActivity.this.getSharedPreferences(RATE_PREF, MODE_PRIVATE);
            int rateCount = pref.getInt("rateCount", 0);
            final boolean rateFlag = pref.getBoolean("rateFlag", false);
            // The date is kept as dd-MM-yyyy text, so any change of calendar day compares unequal
            // and starts a fresh count; an empty default forces a reset on the first run.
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

            // The count is tested before it is incremented, so the dialog appears on the fourth
            // and ninth resume of a day, counted across both screens. Once OK has set rateFlag, it
            // never appears again.
            if (((rateCount == 3) || (rateCount == 8)) && (rateCount != 0) && (rateFlag != true)) {
                AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(FrontMenuActivity.this);
                LayoutInflater vi = LayoutInflater.from(getApplicationContext());
                View v = vi.inflate(R.layout.custom_dialog, null);
                myAlertDialog.setTitle("Rate us on PlayStore");
                myAlertDialog.setView(v);

                // The flag is committed before the store opens, so later resumes skip the dialog
                // even if the store launch fails.
                myAlertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putBoolean("rateFlag", true);
                        editor.commit();
                        rateApp();
                        return;
                    }
                });

                // Cancel leaves rateFlag unset, so the prompt returns at the next threshold or on
                // a later day.
                myAlertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                myAlertDialog.show();
            }

            // Increments on every resume, whether or not the dialog showed; for example, a stored
            // 3 shows the dialog and is saved as 4.
            rateCount = rateCount + 1;
            editor = pref.edit();
            editor.putInt("rateCount", rateCount);
            editor.commit();
        } catch (Exception ignored) {
        }

        // Preference and dialog failures are swallowed above, so this super call is reached even
        // when they throw.
        super.onResume();
    }
}
