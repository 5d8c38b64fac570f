// Stand-in for the Kakao AdFit SDK, which no registry here serves. There is no ad network: a load reports a failure.
package com.kakao.adfit.ads;

public interface AdListener {
    void onAdLoaded();

    void onAdFailed(int errorCode);

    void onAdClicked();
}
