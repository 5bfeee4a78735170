/*
 * Opens the app's Google Play page, built from its package name, for rating, or the Facebook
 * sharer with that page URI-encoded, for sharing.
 */
package com.daldelin.funcg.qc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Share and rate links, both pointing at the game's own Google Play page.
 */
public class Util {
	public static void shareFacebook(Activity activity) {
		openLink(activity, "https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(googlePlayLink(activity)));
	}

	public static void rateGooglePlay(Activity activity) {
		openLink(activity, googlePlayLink(activity));
	}

	private static String googlePlayLink(Activity activity) {
		return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
	}

	private static void openLink(Activity activity, String link) {
		// A failure to start the view, such as no handler, is swallowed silently.
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
		} catch (Exception e) {
		}
	}
}
