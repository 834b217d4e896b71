package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for Google Play services' advertising-ID client, an ad service that is not on this
 * machine: it keeps one random ID for the app and answers it on every call.
 */
public class AdvertisingIdClient {

	private static final Info INFO = new Info();

	public static Info getAdvertisingIdInfo(Context context) {
		return INFO;
	}

	public static final class Info {

		private final String id = UUID.randomUUID().toString();

		public String getId() {
			return id;
		}
	}
}
