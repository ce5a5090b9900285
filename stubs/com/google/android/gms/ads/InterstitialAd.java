/*
 * Plain stand-in for Google Mobile Ads (not on Maven Central), an ad service, not the library.
 * No ad server can be reached here, so every request ends as one that nothing was served for.
 * Like the service's own class, it may be asked whether an ad is loaded, or to show one, only on
 * the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

	private final Context context;
	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(final Context context) {
		this.context = context;
	}

	public void setAdUnitId(final String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(final AdListener adListener) {
		this.adListener = adListener;
	}

	/** Answers later on the main thread, as the service would: nothing to show. */
	public void loadAd(final AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (adListener != null) {
					adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	/** No ad is ever loaded. */
	public boolean isLoaded() {
		onMainThread("isLoaded");
		return false;
	}

	/** With no ad loaded there is nothing to show. */
	public void show() {
		onMainThread("show");
	}

	private static void onMainThread(final String method) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException(method + " must be called on the main UI thread.");
		}
	}
}
