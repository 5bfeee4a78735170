// Stand-in for Play services' advertising ID client. There are no Play services here, so each
// lookup gives a random id.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient {
	/**
	 * Allowed on the main thread here; the real call throws IllegalStateException there.
	 */
	public static Info getAdvertisingIdInfo(Context context) {
		return new Info();
	}

	public static class Info {
		private final String id = UUID.randomUUID().toString();

		public String getId() {
			return id;
		}
	}
}
