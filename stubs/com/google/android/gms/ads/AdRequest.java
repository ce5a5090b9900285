/*
 * Plain stand-in for Google Mobile Ads (not on Maven Central), an ad service, not the library.
 * No ad server can be reached here, so every request ends as one that nothing was served for.
 */
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public final class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "EMULATOR";

	public static final int ERROR_CODE_INTERNAL_ERROR = 0;
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	public static final int ERROR_CODE_NETWORK_ERROR = 2;
	public static final int ERROR_CODE_NO_FILL = 3;

	private final Set<String> testDevices;

	private AdRequest(final Builder builder) {
		this.testDevices = new HashSet<String>(builder.testDevices);
	}

	public static final class Builder {

		private final Set<String> testDevices = new HashSet<String>();

		public Builder addTestDevice(final String deviceId) {
			this.testDevices.add(deviceId);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(this);
		}
	}
}
