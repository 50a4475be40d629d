/*
 * Stand-in for the mobile ads SDK's AdRequest (not the real SDK): a request carries nothing, as
 * there is no ad server to send it to.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /** The error code of a load that the ad server had no ad for. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
