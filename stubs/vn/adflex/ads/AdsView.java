// Stand-in for the Adflex SDK's banner view: a plain orange bar named Adflex, loading nothing.
package vn.adflex.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdsView extends TextView {
	public AdsView(Context context) {
		super(context);
		setText("Adflex");
		setTextColor(Color.BLACK);
		setBackgroundColor(0xFFFFA000);
		setGravity(Gravity.CENTER);
	}

	public void loadAds(AdsRequest request) {
	}
}
