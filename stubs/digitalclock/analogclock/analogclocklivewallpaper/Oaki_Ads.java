package digitalclock.analogclock.analogclocklivewallpaper;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad network, which is not part of this project: it shows no ad. It only
 * counts the interstitial chances that the screens report.
 */
public class Oaki_Ads {
	public int interstitialCount;

	public void Interstial_Counted(Context context) {
		interstitialCount++;
	}

	public void Native(Context context, RelativeLayout layout, int type) {
	}
}
