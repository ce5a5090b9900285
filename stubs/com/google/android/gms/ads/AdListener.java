/*
 * Plain stand-in for Google Mobile Ads (not on Maven Central), an ad service, not the library.
 * No ad server can be reached here, so every request ends as one that nothing was served for.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(final int errorCode) {
	}
}
