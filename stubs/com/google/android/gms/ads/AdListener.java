// Stand-in for the Google Mobile Ads SDK, which the registries here do not serve: not the real SDK.
package com.google.android.gms.ads;

/** Receives the stand-in ad's events; the app overrides what it needs. */
public abstract class AdListener {

	public void onAdLoaded() {
	}
}
