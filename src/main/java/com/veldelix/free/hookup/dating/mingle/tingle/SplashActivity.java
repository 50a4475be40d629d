/*
 * Shows a progress bar, then starts the mobile ads SDK and requests a full-screen interstitial ad;
 * the menu is opened only through the ad listener. A loaded ad is shown, and closing it moves on
 * to FrontMenuActivity. A failed load moves on at once. Both paths finish the splash, so Back does
 * not return to it.
 */
package com.veldelix.free.hookup.dating.mingle.tingle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SplashActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;

    /**
     * Ad unit and app identifiers passed to the SDK in the runnable below.
     */
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";

    /**
     * Delay in milliseconds; zero still posts the runnable to the main thread's queue, so it runs
     * after onCreate returns.
     */
    private final int SPLASH_DISPLAY_LENGTH = 0;

    private ProgressBar bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        bar = (ProgressBar) findViewById(R.id.progressBar);
        bar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                MobileAds.initialize(getApplicationContext(), ADMOB_APP_ID);
                mInterstitialAd = new InterstitialAd(getApplicationContext());
                mInterstitialAd.setAdUnitId(ADMOB_AD_UNIT_ID);
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Shows the ad as soon as it loads; the menu opens only after onAdClosed
                        // fires.
                        displayInterstitial();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                       // A failed load skips the ad and goes straight to the menu; finish removes
                       // the splash from the back stack.
                       Intent i = new Intent(SplashActivity.this, FrontMenuActivity.class);
                        startActivity(i);
                        finish();
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent(SplashActivity.this, FrontMenuActivity.class);
                        startActivity(i);
                        finish();
                    }
                });

            }
        }, SPLASH_DISPLAY_LENGTH);

    }

    public void displayInterstitial() {

        // The isLoaded check keeps show from running on an ad that is not ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        }
    }
}
