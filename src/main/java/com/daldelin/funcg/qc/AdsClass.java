/*
 * Builds one banner ad view, chosen by RunLib.getAdStatus, and overlays it on the activity inside
 * a full-screen RelativeLayout. The constructor turns a position number into vertical and
 * horizontal alignment codes, then calls one of the add methods. Each add method first clears the
 * previous container and then uses createLayout to place the view, set its alpha and attach it.
 * hideAds and showAds then toggle that container. The advertising ID is fetched on a background
 * thread and handed to the Clevernet listener when it asks.
 */
package com.daldelin.funcg.qc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ppwdplib.atools.RunLib;

import vn.adflex.ads.AdsRequest;
import vn.adflex.ads.AdsView;
import vn.clevernet.android.sdk.ClevernetView;

public class AdsClass {

	/**
	 * The alignment codes overlap in value (LEFT and TOP are both "1", CENTER and BOT both "0");
	 * each is compared only against codes of its own axis.
	 */
	public static final String RIGHT = "2";
	public static final String LEFT = "1";
	public static final String CENTER = "0";
	public static final String TOP = "1";
	public static final String BOT = "0";

	/**
	 * Replaced by every createLayout call, so hideAds, showAds and remove act on the most recently
	 * built container.
	 */
	RelativeLayout lnAd;
	private String advertiser_id;
	private AdView mAdView;
	private Activity activity = null;

	ClevernetView.ClevernetViewCallbackListener listener;

	public AdsClass(Activity activity, String pos, String ads_alpha) {
		this.activity = activity;

		// Google Play services forbids calling getAdvertisingIdInfo on the main thread, so it runs
		// here; until the thread finishes, advertiser_id is still null.
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity.getApplicationContext());
					advertiser_id = adInfo.getId();
					Log.d("Ads", String.valueOf(advertiser_id));
				} catch (Exception e) {
					Log.d("Ads", String.valueOf(e.getMessage()));
				}

			}
		});
		thread.start();

		listener = new ClevernetView.ClevernetViewCallbackListener() {

			@Override
			public void onIllegalHttpStatusCode(int statusCode, String statusPharse) {
			}

			@Override
			public void onError(Exception error) {
			}

			@Override
			public void onApplicationResume() {
			}

			@Override
			public void onApplicationPause() {
			}

			@Override
			public void onLoaded(boolean reward, ClevernetView view) {
			}

			@Override
			public void onAdClicked() {
			}

			@Override
			public String getAdvertisingId() {
				return advertiser_id;
			}
		};

		try {
			String align_v = BOT, align_h = "";
			// Positions 1 to 3 go to the top and 4 to 6 to the bottom; pos0 % 3 gives 1 for left,
			// 2 for center and 0 for right. For example 5 is bottom center and 3 is top right. A
			// non-numeric pos throws, and no banner is built.
			int pos0 = Integer.parseInt(pos);
			if (pos0 < 4)
				align_v = TOP;
			switch (pos0 % 3) {
			case 0:
				align_h = RIGHT;
				break;
			case 1:
				align_h = LEFT;
				break;
			case 2:
				align_h = CENTER;
				break;
			}

			// Because default falls through to case 2, any status other than 1 or 10 uses the
			// Google banner.
			switch (RunLib.getAdStatus()) {
			default:
			case 2:
				addMobGoogle(align_v, align_h, ads_alpha);
				break;
			case 1:
				addClevernetAds(align_v, align_h, ads_alpha);
				break;
			case 10:
				addAdflex(align_v, align_h, ads_alpha);
				break;
			}
		} catch (NumberFormatException e) {
		}
	}

	@SuppressLint("NewApi")
	private RelativeLayout createLayout(View adview, String align_v, String align_h, String ads_alpha) {
		RelativeLayout rl = null;
		try {
			lnAd = new RelativeLayout(activity);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			if (align_v.equals(TOP))
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			else
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			if (align_h.equals(CENTER))
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			else if (align_h.equals(LEFT))
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			else
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

			lnAd.addView(adview, params);

			// Stays fully opaque when ads_alpha does not parse as a float.
			float alpha_ads = 1f;
			try {
				alpha_ads = Float.valueOf(ads_alpha);
			} catch (NumberFormatException e) {
			}

			// setAlpha is unavailable on old API levels, so fall back to a fixed alpha animation
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
				lnAd.setAlpha(alpha_ads);
			else {
				// A zero-length animation with fillAfter keeps the alpha applied after it ends,
				// giving a static transparency.
				AlphaAnimation animation = new AlphaAnimation(alpha_ads, alpha_ads);
				animation.setDuration(0);
				animation.setFillAfter(true);
				lnAd.startAnimation(animation);
			}

			// addContentView adds the container on top of the activity's existing content rather
			// than replacing it.
			activity.addContentView(lnAd, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			rl = lnAd;

		} catch (Exception e) {
		}
		// Null if any step threw; the add methods ignore the return value.
		return rl;
	}

	// Google ADS
	private void addMobGoogle(String align_v, String align_h, String ads_alpha) {
		// Clears the children of any earlier container; that container itself stays attached to
		// the activity.
		remove();
		String admob = "ca-app-pub-0000000000000000/0000000000";
		mAdView = new AdView(activity);
		mAdView.setAdUnitId(admob);

		mAdView.setAdSize(AdSize.BANNER);

		createLayout(mAdView, align_v, align_h, ads_alpha);

		AdRequest request = new AdRequest.Builder().build();
		mAdView.loadAd(request);
	}

	// Adflex Ads
	public void addAdflex(String align_v, String align_h, String ads_alpha) {
		remove();
		AdsView adView = new AdsView(activity);
		createLayout(adView, align_v, align_h, ads_alpha);
		AdsRequest adsRequest = new AdsRequest();
		adView.loadAds(adsRequest);
	}

	private void addClevernetAds(String align_v, String align_h, String ads_alpha) {
		remove();
		ClevernetView.setAge("15-30");
		ClevernetView.setGender("M");
		final ClevernetView clevernetView = new ClevernetView(activity);
		clevernetView.setCleverNetViewCallbackListener(listener);
		// Loading starts before the view is placed, unlike the other two add methods, which place
		// the view first.
		clevernetView.LoadAd(true);
		createLayout(clevernetView, align_v, align_h, ads_alpha);
	}

	public void hideAds() {
		// isShown is also false when an ancestor is hidden, and then visibility is left unchanged.
		if (lnAd.isShown())
			lnAd.setVisibility(View.GONE);
	}

	public void showAds() {
		if (!lnAd.isShown())
			lnAd.setVisibility(View.VISIBLE);
	}

	public void destroyAdmob() {
		if (mAdView != null)
			mAdView.destroy();
		remove();
	}

	public void remove() {
		if (lnAd != null) {
			// Removes the child views without requesting a new layout pass.
			lnAd.removeAllViewsInLayout();
		}
	}
}
