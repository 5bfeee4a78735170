/*
 * Hosts the Unity player and wires the game's ad and dialog features around it. onCreate sets up
 * RunLib first, then builds one banner and two interstitial managers that read their settings
 * through RunLib getters. The public action methods each post their work to the UI thread with
 * runOnUiThread, so they can be called from any thread. The static instance and fullAds fields let
 * showToast and GameDialogExit reach the activity without a reference, which holds only after
 * onCreate has run.
 */
package com.daldelin.funcg;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.ppwdplib.atools.RunLib;
import com.daldelin.funcg.qc.AdsClass;
import com.daldelin.funcg.qc.FullAdsClass;
import com.daldelin.funcg.qc.GameDialogExit;
import com.daldelin.funcg.qc.Util;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
	private boolean isCheck;
	/**
	 * Set only in onCreate, so showToast before that would hand Toast a null context.
	 */
	static Activity instance;
	/**
	 * Static so GameDialogExit can reach it through MainActivity.fullAds; the true flag makes it
	 * read the exit ad setting.
	 */
	public static FullAdsClass fullAds;
	AdsClass bannerAds;
	FullAdsClass fullAdsNormal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// Runs before addAds and the FullAdsClass constructors, which read their ad settings
		// through RunLib getters.
		RunLib.setup(this, "841", "dp_sSantaAdventure", "GooglePlay", "pp");
		addAds(this);
		fullAdsNormal = new FullAdsClass(this, false);
		fullAds = new FullAdsClass(this, true);
	}

	@Override
	protected void onDestroy() {
		if (bannerAds != null)
			bannerAds.destroyAdmob();
		super.onDestroy();
	}

	public void addAds(Activity activity) {
		String pos = "2";
		try {
			// For example " 3 " trims to 3 and is kept, 9 is out of range and becomes 5, and a
			// non-numeric value throws so pos keeps its default "2".
			int bannerPos = Integer.parseInt(RunLib.getAdPos1().trim());
			if (bannerPos <1 || bannerPos >6)
				bannerPos = 5;
			pos = String.valueOf(bannerPos);
		} catch (Exception e) {
		}
		bannerAds = new AdsClass(activity, pos,"0.8");
	}

	public static void showToast(String string) {
		Toast.makeText(instance, string, Toast.LENGTH_LONG).show();
	}

	public void Show() {
		if (bannerAds != null)
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					bannerAds.showAds();
				}
			});
	}

	public void Hidde() {
		if (bannerAds != null)
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					bannerAds.hideAds();
				}
			});
	}

	public void shareFaceBook() {
		this.runOnUiThread(new Runnable() {
			public void run() {
				Util.shareFacebook(MainActivity.this);
			}
		});
	}

	public void rateInGooglePlay() {
		this.runOnUiThread(new Runnable() {
			public void run() {
				Util.rateGooglePlay(MainActivity.this);
			}
		});
	}

	public void showFullAdsNormal() {
		this.runOnUiThread(new Runnable() {
			public void run() {
				fullAdsNormal.showFullAds();
			}
		});
	}

	public void showFullAdsWhenExit() {
		this.runOnUiThread(new Runnable() {
			public void run() {
				fullAds.showFullAds();
			}
		});
	}

	/**
	 * Returns true only when RunLib reports exit status 1; the result is also kept in isCheck.
	 */
	public boolean checkQuangcao() {
		if (RunLib.getExitStatus() != 1)
			isCheck = false;
		else
			isCheck = true;
		return isCheck;
	}

	/**
	 * Unlike showDialogGame, this shows the dialog only when exit status is 1.
	 */
	public void showQuangCao() {
		this.runOnUiThread(new Runnable() {
			public void run() {
				if (RunLib.getExitStatus() == 1) {
					GameDialogExit exitDialog = new GameDialogExit(MainActivity.this);
					exitDialog.show();
				}
			}
		});
	}

	public void showDialogGame() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameDialogExit exitDialog = new GameDialogExit(MainActivity.this);
				exitDialog.show();
			}
		});
	}
}
