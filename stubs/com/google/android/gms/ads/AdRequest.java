// Stand-in for the Google Mobile Ads SDK, which no registry here serves. There is no ad network: a banner load reports a failure, an interstitial never loads.
package com.google.android.gms.ads;

public class AdRequest {
    /** The code a load fails with here: no network can be reached. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
