/*
 * No-op ad controller that ZombieGame uses when it is given a null controller. It reports ads as
 * unavailable and a zero banner size, so the game skips all ad calls and reserves no banner space.
 */
package com.RenveDor;

public class DummyAdsController implements AdsController {
	@Override
	public void showBannerAd() {
	}

	@Override
	public void hideBannerAd() {

	}

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void showInterstitialAd(Runnable then) {

    }

    @Override
    public int getBannerAdWidth() {
        return 0;
    }

    @Override
    public int getBannerAdHeight() {
        return 0;
    }
}
