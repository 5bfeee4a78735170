// Stand-in for the Adflex SDK's ad listener.
package vn.adflex.ads;

public interface AdsListener {
	void onAdsOpened(Ads ads);

	void onAdsLoaded(Ads ads);

	void onAdsFailedToLoad(Ads ads, ErrorCode errorCode);

	void onLeaveApplication(Ads ads);

	void onAdsClosed(Ads ads);
}
