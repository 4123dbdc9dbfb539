// Stand-in for Google Mobile Ads (play-services-ads): AdRequest. Carries nothing; no request is ever sent.
package com.google.android.gms.ads;

public class AdRequest {

    /** Error code the stand-in reports for every load: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
