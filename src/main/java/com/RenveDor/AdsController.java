/*
 * Ad operations the game needs: banners, interstitials with a completion callback, and banner
 * size.
 */
package com.RenveDor;

public interface AdsController {
	void showBannerAd ();
	void hideBannerAd ();
    boolean isAvailable();
    void showInterstitialAd (Runnable then);
    int getBannerAdWidth();
    int getBannerAdHeight();
}
