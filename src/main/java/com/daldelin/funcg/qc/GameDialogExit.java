/*
 * Builds the exit or download dialog, whose mode comes from RunLib.getExitStatus. Constructing the
 * dialog triggers the exit interstitial through MainActivity.fullAds, subject to its throttle. In
 * download mode, Yes opens the exit link and then finishes the activity. In exit mode, Yes
 * finishes the activity and No only dismisses the dialog.
 */
package com.daldelin.funcg.qc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ppwdplib.atools.RunLib;
import com.daldelin.funcg.MainActivity;

public class GameDialogExit extends AlertDialog.Builder {
	public GameDialogExit(final Context context) {
		super(context);
		// Depends on MainActivity.onCreate having created fullAds, since the ad is requested
		// before the dialog is shown.
		MainActivity.fullAds.showFullAds();
		// The button handlers call finish, so the context must be an Activity.
		final Activity activity = (Activity) context;
		if (RunLib.getExitStatus() == 1)
			setTitle("Download game");
		else
			setTitle("Exit game");
		setMessage(RunLib.getExitMsg());
		setCancelable(true);
		setPositiveButton("Yes", new AlertDialog.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				if (RunLib.getExitStatus() == 1)
					onOpenLink(activity);
				Config.IsCheck = false;
				activity.finish();
				dialog.dismiss();
			}
		});
		setNegativeButton("No", new AlertDialog.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// In download mode, No also closes the game; in exit mode it only dismisses the
				// dialog.
				if (RunLib.getExitStatus() == 1) {
					Config.IsCheck = false;
					activity.finish();
				}
				dialog.dismiss();
			}
		});
	}

	public static void onOpenLink(Activity activity) {
		// Failures such as no app handling the link are swallowed, and the caller still finishes
		// the activity.
		try {
			Intent myIntent = new Intent(Intent.ACTION_VIEW);
			myIntent.setData(Uri.parse(RunLib.getExitLink()));
			activity.startActivity(myIntent);
		} catch (Exception e) {
		}
	}
}
