/*
 * Stand-in for the mobile ads SDK's MobileAds (not the real SDK, which no registry here serves):
 * there is no ad service to set up, so initialize does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing here, unlike the real SDK, which starts its ad services.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
