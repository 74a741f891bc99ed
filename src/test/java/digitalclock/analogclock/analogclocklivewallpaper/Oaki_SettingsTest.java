/*
 * Robolectric tests that drive the app from its launcher and read results straight from the
 * preferences file. start() runs Oaki_MainActivity and checks that it finishes. It then builds
 * Oaki_Settings from the intent the launcher handed on, so every screen sees the pixel sizes the
 * launcher stored. Tests that need stored state seed it with commit before calling start(),
 * because the screen reads it when it is created. Ad counting is checked through the static
 * Oaki_MainActivity.Adsi.
 */
package digitalclock.analogclock.analogclocklivewallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Oaki_SettingsTest {
	/**
	 * The application context shares its preferences file with the activities under test.
	 */
	Context c = RuntimeEnvironment.getApplication();

	SharedPreferences prefs() {
		return c.getSharedPreferences(Oaki_Analog_SharedPreff.PREFS_NAME, Context.MODE_PRIVATE);
	}

	/** Starts the app as the launcher does and opens the screen that it hands on to. */
	Oaki_Settings start() {
		// setup() runs the whole create/start/resume sequence, so by the time it returns the
		// launcher has already stored the sizes and started the next screen.
		Oaki_MainActivity main = Robolectric.buildActivity(Oaki_MainActivity.class).setup().get();
		assertTrue(main.isFinishing());
		// Takes the intent that Robolectric recorded from startActivity.
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(Oaki_Settings.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(Oaki_Settings.class, next).setup().get();
	}

	/**
	 * Gives the drawable resource the ImageView was filled from, so it can be compared with
	 * R.drawable.checked or un_checked.
	 */
	int icon(Oaki_Settings s, int id) {
		return shadowOf(((ImageView) s.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startStoresScreenSizeAndOpensSettings() {
		// Cleared so that a non-null value afterwards proves start() created a new object; its
		// count of 1 comes from the settings screen opening.
		Oaki_MainActivity.Adsi = null;
		start();
		assertNotNull(Oaki_MainActivity.Adsi);
		assertEquals(1, Oaki_MainActivity.Adsi.interstitialCount);
		assertEquals(c.getResources().getDisplayMetrics().widthPixels, prefs().getInt("size_width", -1));
		assertEquals(c.getResources().getDisplayMetrics().heightPixels, prefs().getInt("size_height", -1));
	}

	@Test
	public void settingsShowStoredState() {
		// date=1 marks the date as hidden, while second is unset and so reads 0 (shown); this is
		// why one icon is checked and the other unchecked.
		prefs().edit().putInt("date", 1).putInt("clock_size", 70).putInt("clock_align", 90).putInt("clock_align_horizontal", 60).commit();
		Oaki_Settings s = start();
		int width = prefs().getInt("size_width", 0), height = prefs().getInt("size_height", 0);
		assertEquals(R.drawable.checked, icon(s, R.id.imageView7));
		assertEquals(R.drawable.un_checked, icon(s, R.id.imageView8));
		// Slider ranges come from the stored screen size: for example, a width of 480 gives a
		// maximum of 240.
		assertEquals(width / 2, s.Clock_Size_SeekBar.getMax());
		assertEquals(70, s.Clock_Size_SeekBar.getProgress());
		// The division is done in floating point and then truncated: a height of 999 gives 399.6,
		// which becomes 399.
		assertEquals((int) (height / 2.5), s.Clock_Align.getMax());
		assertEquals(90, s.Clock_Align.getProgress());
		assertEquals((int) (width / 2.5), s.Clock_Align_Horizontal.getMax());
		assertEquals(60, s.Clock_Align_Horizontal.getProgress());
	}

	@Test
	public void rowsFlipFlagAndIcon() {
		Oaki_Settings s = start();
		// Each pair holds a clickable row and its icon, in the same order as keys.
		int[][] rows = {{R.id.Show_Second_Hand, R.id.imageView7}, {R.id.Show_Date, R.id.imageView8},
				{R.id.Show_Digit, R.id.imageView9}, {R.id.Show_Day, R.id.imageView10},
				{R.id.Show_Gradiant, R.id.imageView11}, {R.id.Show_Battery, R.id.imageView12}};
		String[] keys = {"second", "date", "digit", "day", "gradiant", "bat"};
		for (int i = 0; i < rows.length; i++) {
			// The first click flips the flag from 0 to 1 and shows the unchecked icon; the second
			// click restores both.
			s.findViewById(rows[i][0]).performClick();
			assertEquals(keys[i], 1, prefs().getInt(keys[i], 0));
			assertEquals(keys[i], R.drawable.un_checked, icon(s, rows[i][1]));
			s.findViewById(rows[i][0]).performClick();
			assertEquals(keys[i], 0, prefs().getInt(keys[i], 1));
			assertEquals(keys[i], R.drawable.checked, icon(s, rows[i][1]));
		}
		// Opening the screen counts once, and each row counts on one of its two directions.
		assertEquals(7, Oaki_MainActivity.Adsi.interstitialCount);
	}

	@Test
	public void slidersStoreWhenTouchEnds() {
		// Each slider gets a different value, 30 + i, so a write to the wrong key would show up.
		prefs().edit().putInt("clock_size", 30).putInt("clock_align", 31).putInt("clock_align_horizontal", 32).commit();
		Oaki_Settings s = start();
		SeekBar[] bars = {s.Clock_Size_SeekBar, s.Clock_Align, s.Clock_Align_Horizontal};
		String[] keys = {"clock_size", "clock_align", "clock_align_horizontal"};
		for (int i = 0; i < bars.length; i++) {
			// This is the listener the screen registered, called by hand to simulate a touch.
			OnSeekBarChangeListener listener = shadowOf(bars[i]).getOnSeekBarChangeListener();
			// A touch released without a drag keeps the stored value.
			listener.onStartTrackingTouch(bars[i]);
			listener.onStopTrackingTouch(bars[i]);
			assertEquals(keys[i], 30 + i, prefs().getInt(keys[i], 0));
			listener.onStartTrackingTouch(bars[i]);
			// A progress change during a touch must not be stored yet; the value is written only
			// when onStopTrackingTouch runs.
			bars[i].setProgress(40 + i);
			assertEquals(keys[i], 30 + i, prefs().getInt(keys[i], 0));
			listener.onStopTrackingTouch(bars[i]);
			assertEquals(keys[i], 40 + i, prefs().getInt(keys[i], 0));
		}
	}

	@Test
	public void clockTypeChoiceStoresAndBackChangesNothing() {
		Oaki_Settings s = start();
		s.Btn_Clock_Type.performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		// In this dialog imageView5 stores clock type 4 and textView2 stores type 1.
		d.findViewById(R.id.imageView5).performClick();
		assertEquals(4, prefs().getInt("clock", -1));
		assertFalse(d.isShowing());

		s.Btn_Clock_Type.performClick();
		d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.textView2).performClick();
		assertEquals(1, prefs().getInt("clock", -1));

		s.Btn_Clock_Type.performClick();
		d = ShadowDialog.getLatestDialog();
		// Back closes the dialog without writing anything, so the type chosen before (1) remains.
		d.onBackPressed();
		assertFalse(d.isShowing());
		assertEquals(1, prefs().getInt("clock", -1));
	}

	/**
	 * Opens the colour picker from a button, taps a swatch by its child index and returns that
	 * swatch's colour, so callers never depend on the colours in the layout.
	 */
	int pickColour(Oaki_Settings s, int button, int swatch) {
		s.findViewById(button).performClick();
		Intent next = shadowOf(s).getNextStartedActivity();
		assertEquals(Oaki_ColorActivity.class.getName(), next.getComponent().getClassName());
		Oaki_ColorActivity colors = Robolectric.buildActivity(Oaki_ColorActivity.class, next).setup().get();
		ViewGroup content = colors.findViewById(android.R.id.content);
		// Expects the swatches to be direct children of the layout's root view.
		View view = ((ViewGroup) content.getChildAt(0)).getChildAt(swatch);
		view.performClick();
		assertTrue(colors.isFinishing());
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	@Test
	public void colourButtonsStoreColourOneAndTwo() {
		Oaki_Settings s = start();
		// Btn_color writes color1 and Btn_color1 writes color2; because the two swatches differ,
		// the later check confirms that color1 was left alone.
		int first = pickColour(s, R.id.Btn_color, 3);
		assertEquals(first, prefs().getInt("color1", 0));
		int second = pickColour(s, R.id.Btn_color1, 1);
		assertEquals(second, prefs().getInt("color2", 0));
		assertEquals(first, prefs().getInt("color1", 0));
		assertNotEquals(first, second);
	}

	@Test
	public void backgroundDialogShowsColoursAndStoresChoice() {
		// Colours other than the defaults prove that the dialog reads its swatch colours from the
		// stored values.
		prefs().edit().putInt("color1", 0xFF4CAF50).putInt("color2", 0xFFFFEB3B).commit();
		Oaki_Settings s = start();
		int[] ids = {R.id.Black_Background, R.id.Primary_Background, R.id.Secondary_Background};
		// The index is also the stored value: black is 0, primary 1, secondary 2.
		for (int i = 0; i < ids.length; i++) {
			// The dialog is opened again on each pass, because every choice closes it.
			s.findViewById(R.id.Show_Background).performClick();
			Dialog d = ShadowDialog.getLatestDialog();
			assertEquals(0xFF4CAF50, ((ColorDrawable) d.findViewById(R.id.Primary_Background).getBackground()).getColor());
			assertEquals(0xFFFFEB3B, ((ColorDrawable) d.findViewById(R.id.Secondary_Background).getBackground()).getColor());
			d.findViewById(ids[i]).performClick();
			assertEquals(i, prefs().getInt("background", -1));
			assertFalse(d.isShowing());
		}
	}

	@Test
	public void settingsWorkWithoutAds() {
		Oaki_MainActivity.Adsi = null;
		// Built without the launcher or ads, to check that a row still stores its flag when Adsi
		// is null.
		Oaki_Settings s = Robolectric.buildActivity(Oaki_Settings.class).setup().get();
		s.findViewById(R.id.Show_Second_Hand).performClick();
		assertEquals(1, prefs().getInt("second", 0));
	}
}
