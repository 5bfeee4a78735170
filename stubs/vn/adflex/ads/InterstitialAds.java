// Stand-in for the Adflex SDK's interstitial: loading succeeds at once, and show() opens a plain
// full-screen dialog that stands for the ad; closing it uses the ad up.
package vn.adflex.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class InterstitialAds implements Ads {
	private final Context context;
	private AdsListener listener;
	private boolean ready;

	public InterstitialAds(Context context) {
		this.context = context;
	}

	public void setAdsListener(AdsListener listener) {
		this.listener = listener;
	}

	public void loadAds(AdsRequest request) {
		ready = true;
		listener.onAdsLoaded(this);
	}

	public boolean isReady() {
		return ready;
	}

	public void stopLoading() {
	}

	public void show() {
		Dialog ad = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		ad.setContentView(new AdsView(context));
		ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				ready = false;
				listener.onAdsClosed(InterstitialAds.this);
			}
		});
		ad.show();
	}
}
