// Stand-in for the Google Mobile Ads SDK, which no registry here serves. There is no ad network: a banner load reports a failure, an interstitial never loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    /** Never true here: no ad can be fetched. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
