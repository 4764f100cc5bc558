// Stand-in for the Google Mobile Ads SDK, which the registries here do not serve: not the real SDK.
package com.google.android.gms.ads;

public class AdRequest {

	/** Names the emulator in a request's list of test devices. */
	public static final String DEVICE_ID_EMULATOR = "emulator";
}
