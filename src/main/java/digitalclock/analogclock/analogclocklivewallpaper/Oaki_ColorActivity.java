package digitalclock.analogclock.analogclocklivewallpaper;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Colour picker opened by both colour buttons of Oaki_Settings. A tap on a swatch stores its
 * colour as colour 1 or colour 2, as temp1 says, and closes the screen.
 */
public class Oaki_ColorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.oaki_coloractivity);
	}

	// Set as android:onClick on every swatch of oaki_coloractivity.
	public void Color_Click(View v) {
		int color=((ColorDrawable)v.getBackground()).getColor();
		int temp1=Oaki_Analog_SharedPreff.gettemp1(this);
		if(temp1==1){
			Oaki_Analog_SharedPreff.setcolor1(this,color);
		}else if(temp1==2){
			Oaki_Analog_SharedPreff.setcolor2(this,color);
		}
		finish();
	}
}
