// Stand-in for the Clevernet SDK's banner view: a plain green bar named Clevernet. Loading sends
// nothing and tells the listener that the ad is loaded.
package vn.clevernet.android.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class ClevernetView extends TextView {
	private ClevernetViewCallbackListener listener;

	public ClevernetView(Context context) {
		super(context);
		setText("Clevernet");
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF2E7D32);
		setGravity(Gravity.CENTER);
	}

	public static void setAge(String age) {
	}

	public static void setGender(String gender) {
	}

	public void setCleverNetViewCallbackListener(ClevernetViewCallbackListener listener) {
		this.listener = listener;
	}

	public void LoadAd(boolean autoShow) {
		listener.onLoaded(false, this);
	}

	public interface ClevernetViewCallbackListener {
		void onIllegalHttpStatusCode(int statusCode, String statusPharse);

		void onError(Exception error);

		void onApplicationResume();

		void onApplicationPause();

		void onLoaded(boolean reward, ClevernetView view);

		void onAdClicked();

		String getAdvertisingId();
	}
}
