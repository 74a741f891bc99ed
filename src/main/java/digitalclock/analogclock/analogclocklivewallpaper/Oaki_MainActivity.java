package digitalclock.analogclock.analogclocklivewallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * The launcher: sets up the ads, stores the screen's size in pixels (the settings sliders take
 * their ranges from it) and opens Oaki_Settings.
 */
public class Oaki_MainActivity extends Activity {
	public static Oaki_Ads Adsi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Adsi=new Oaki_Ads();
		DisplayMetrics metrics=getResources().getDisplayMetrics();
		Oaki_Analog_SharedPreff.setsize_width(this,metrics.widthPixels);
		Oaki_Analog_SharedPreff.setsize_height(this,metrics.heightPixels);
		startActivity(new Intent(this,Oaki_Settings.class));
		finish();
	}
}
