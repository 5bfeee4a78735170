/*
 * Manages one full-screen interstitial whose network comes from RunLib. The ad-full setting is
 * used for normal ads and the ad-exit setting for the exit variant. The constructor parses that
 * setting into status and preloads an ad for the AdFlex and AdMob codes. showFullAds throttles
 * calls and then shows the preloaded ad if it is ready. The AdMob listener reloads after each
 * close, so the next showFullAds call can find a fresh ad.
 */
package com.daldelin.funcg.qc;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ppwdplib.atools.RunLib;

import vn.adflex.ads.Ads;
import vn.adflex.ads.AdsListener;
import vn.adflex.ads.AdsRequest;
import vn.adflex.ads.ErrorCode;
import vn.adflex.ads.InterstitialAds;

public class FullAdsClass {
	Activity activity;

	/**
	 * Only ADFLEX and Admob have branches below; any other status is accepted but does nothing.
	 */
	public final int Clevernet = 1, Admob = 2, Sunnet = 3, Adbuddiz = 4, IDTV = 5, TapConText = 6, Vserv = 7, Smaato = 8, StartApp = 9, ADFLEX = 10;

	InterstitialAd interstitialAdmob;
	InterstitialAds interstitialAdflex;
	boolean isExitGame = false;
	private long endCheckTime = 0;
	int status;

	public FullAdsClass(final Activity activity, boolean isExitGame) {
		this.activity = activity;
		this.isExitGame = isExitGame;
		this.endCheckTime = 0;

		if (!isExitGame) {
			try {
				status = Integer.parseInt(RunLib.getAdFull());
			} catch (NumberFormatException e) {
				// -1 matches no code, so the switches take their default branches.
				status = -1;
			}
		} else {
			try {
				status = Integer.parseInt(RunLib.getAdExit());
			} catch (NumberFormatException e) {
				status = -1;
			}
		}
		switch (status) {
		default:
			break;
		case ADFLEX:
			loadFullAdflex();
			break;
		case Admob:
			loadFullAdmob();
			break;
		}
	}

	public void showFullAds() {
		long t = System.currentTimeMillis();
		// endCheckTime starts at 0, so the first call passes. Each call, even a suppressed one,
		// resets the timer: calls at 100 s, 105 s and 112 s show an ad only at 100 s, since 112 −
		// 105 = 7 s is still within the 10 s window.
		if (t - endCheckTime <= 10000) {
			endCheckTime = t;
			return;
		} else {
			endCheckTime = t;
		}

		try {
			switch (status) {
			default:
				break;

			case ADFLEX:
				if (interstitialAdflex != null) {
					if (interstitialAdflex.isReady())
						interstitialAdflex.show();
					else {
						// When the ad is not ready, this call shows nothing; it restarts loading
						// instead.
						interstitialAdflex.stopLoading();
						interstitialAdflex.loadAds(new AdsRequest());
					}
				}
				break;
			case Admob:
				if (interstitialAdmob != null && interstitialAdmob.isLoaded())
					interstitialAdmob.show();
				break;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Reports readiness from the interstitial that status selects; every status except ADFLEX
	 * consults the AdMob one.
	 */
	public boolean checkLoaded() {
		switch (status) {
		default:
			return interstitialAdmob.isLoaded();
		case ADFLEX:
			return interstitialAdflex.isReady();
		case Admob:
			return interstitialAdmob.isLoaded();
		}
	}

	// Admob Interstitial

	private void load() {
		if (interstitialAdmob != null) {
			// Called from onAdClosed to preload the next ad after one has been shown.
			final AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			interstitialAdmob.loadAd(adRequest);
		}
	}

	// AdFlex
	// ===========================================================================================================
	public AdsListener adsListener = new AdsListener() {

		@Override
		public void onAdsOpened(Ads ads) {
		}

		@Override
		public void onAdsLoaded(Ads ads) {
		}

		@Override
		public void onAdsFailedToLoad(Ads ads, ErrorCode errorCode) {
		}

		@Override
		public void onLeaveApplication(Ads ads) {
		}

		@Override
		public void onAdsClosed(Ads ads) {
		}
	};

	public void Log(String string) {
		// Prints to standard output rather than through android.util.Log.
		System.out.println(string);
	}

	private void loadFullAdflex() {
		interstitialAdflex = new InterstitialAds(activity);
		interstitialAdflex.setAdsListener(adsListener);
		AdsRequest adsRequest = new AdsRequest();
		interstitialAdflex.loadAds(adsRequest);
	}

	private void loadFullAdmob() {
		interstitialAdmob = new InterstitialAd(activity);
		interstitialAdmob.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		interstitialAdmob.setAdListener(admobListener);
		// Requests carry the emulator test-device marker, so emulators receive test ads.
		final AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		interstitialAdmob.loadAd(adRequest);

	}

	public AdListener admobListener = new AdListener() {
		@Override
		public void onAdLoaded() {
			Log("Load thanh cong !!!!!!!!1");
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			Log("Load bi loi errorCode : " + errorCode);
		}

		@Override
		public void onAdClosed() {
			load();
		}
	};

}
