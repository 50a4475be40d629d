/*
 * Stand-in for the mobile ads SDK's InterstitialAd (not the real SDK). There is no ad server,
 * so a load never fills: it reports onAdFailedToLoad with ERROR_CODE_NO_FILL, posted on the main
 * thread's looper as the real SDK's callbacks are, and the ad never becomes loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Read when the callback runs, so a listener set after loadAd still hears it.
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        // Always false in this stub; the SDK answers true once an ad has loaded.
        return false;
    }

    /** No ad ever loads, so there is nothing to show. */
    public void show() {
    }
}
