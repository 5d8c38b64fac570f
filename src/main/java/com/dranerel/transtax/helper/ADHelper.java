/*
 * Loads the app's ads through static methods whose only shared state is one interstitial and its
 * flag. settingAdmob tries an adaptive AdMob banner in ad_view_container, then on failure a smart
 * AdMob banner already in the layout, then an AdFit banner. The interstitial must be loaded with
 * loadAdmobInterstitialAd before displayInterstitial can show it; showing mutes the music stream
 * and the close callback unmutes it. getRectangleAd hands back a loading medium rectangle for the
 * caller to place.
 */
package com.dranerel.transtax.helper;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.dranerel.transtax.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.kakao.adfit.ads.ba.BannerAdView;

public class ADHelper {

    private static InterstitialAd interstitial;
    private static boolean showedInterstitialAd = false;

    public static void settingAdmob(Activity act) {
        // The activity's layout must contain ad_view_container, adview_admob_smart and adfitView,
        // as the fallback chain looks up all three.
        FrameLayout adContainerView = act.findViewById(R.id.ad_view_container);
        AdView googleAdView = new AdView(act);
        googleAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adContainerView.addView(googleAdView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();

        // The size is set before loadAd because an AdView cannot load without a size and unit ID.
        AdSize adSize = getAdSize(act);
        googleAdView.setAdSize(adSize);
        googleAdView.loadAd(adRequest);
        googleAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // 적응형 배너 실패 시 스마트 배너, 그다음 애드핏으로 대체
                googleAdView.setVisibility(View.GONE);
                // The failed view is destroyed rather than reused; the smart banner is a separate
                // view declared in the layout.
                googleAdView.destroy();
                AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();

                AdView v = act.findViewById(R.id.adview_admob_smart);
                v.setVisibility(View.VISIBLE);
                v.loadAd(adRequest2);
                v.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        v.setVisibility(View.GONE);
                        v.destroy();
                        // Last fallback: the AdFit banner's listener methods are empty, so a
                        // failure here leaves the slot blank.
                        BannerAdView adfitView = act.findViewById(R.id.adfitView);
                        adfitView.setClientId("YOUR_ADFIT_CLIENT_ID");
                        adfitView.loadAd();
                        adfitView.setAdListener(new com.kakao.adfit.ads.AdListener() {
                            @Override
                            public void onAdLoaded() {
                            }

                            @Override
                            public void onAdFailed(int i) {
                            }

                            @Override
                            public void onAdClicked() {
                            }
                        });
                    }
                });
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
    }

    /**
     * Converts screen width to density-independent pixels for the adaptive size; 1080 px at
     * density 3 gives a 360 dp wide banner.
     */
    public static AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public static void loadAdmobInterstitialAd(Activity _act) {
        // Both interstitial methods return at once while this flag is set.
        if (showedInterstitialAd) {
            return;
        }

        // Each call replaces the shared instance, so displayInterstitial shows whichever ad was
        // loaded last.
        interstitial = new InterstitialAd(_act);
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                _unmuteSound(_act);
            }
        });
    }

    public static void displayInterstitial(Activity activity) {
        if (showedInterstitialAd) return;

        // Nothing is shown if no load was started or the ad has not finished loading; the call
        // does not wait.
        if (interstitial != null && interstitial.isLoaded()) {
            _muteSound(activity);
            interstitial.show();
        }
    }

    /**
     * Undoes _muteSound; both touch only STREAM_MUSIC.
     */
    private static void _unmuteSound(Activity activity) {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    private static void _muteSound(Activity activity) {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamMute(AudioManager.STREAM_MUSIC, true);
    }

    /**
     * Returns a 300x250 AdView that has started loading but is attached to nothing; the caller
     * adds it to a layout.
     */
    public static AdView getRectangleAd(Activity activity) {
        AdRequest adRequestThumbnail = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        AdView thumbnailAdView = new AdView(activity);
        thumbnailAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        thumbnailAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        thumbnailAdView.loadAd(adRequestThumbnail);

        return thumbnailAdView;
    }
}
