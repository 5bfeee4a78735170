// Replacement for the ad-settings library RunLib. Where the real library fetches this app's ad
// and exit settings from its maker's server, this one reads them from the app's SharedPreferences
// file "RunLib"; a key that is not there reads as "" or 0.
package com.ppwdplib.atools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class RunLib {
	private static SharedPreferences settings;

	public static void setup(Activity activity, String appId, String appName, String store, String publisher) {
		settings = activity.getSharedPreferences("RunLib", Context.MODE_PRIVATE);
	}

	public static String getAdPos1() {
		return settings.getString("adPos1", "");
	}

	public static int getAdStatus() {
		return settings.getInt("adStatus", 0);
	}

	public static String getAdFull() {
		return settings.getString("adFull", "");
	}

	public static String getAdExit() {
		return settings.getString("adExit", "");
	}

	public static int getExitStatus() {
		return settings.getInt("exitStatus", 0);
	}

	public static String getExitMsg() {
		return settings.getString("exitMsg", "");
	}

	public static String getExitLink() {
		return settings.getString("exitLink", "");
	}
}
