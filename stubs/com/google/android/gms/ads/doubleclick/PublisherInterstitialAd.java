// Stand-in for the Google Mobile Ads SDK, which the registries here do not serve: not the real SDK.
// No ad service is reached: loadAd hands the listener a loaded test ad, and show() shows nothing.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {

	private AdListener adListener;
	private boolean loaded;

	public PublisherInterstitialAd(Context context) {
	}

	/** The stand-in reaches no ad service, so the unit is not kept. */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/** Loads a test ad for the request at once and tells the listener, as a listed test device gets one. */
	public void loadAd(PublisherAdRequest request) {
		loaded = true;
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Shows nothing: the loaded ad is used up. */
	public void show() {
		loaded = false;
	}
}
