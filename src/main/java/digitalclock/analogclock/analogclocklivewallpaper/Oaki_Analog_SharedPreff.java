/*
 * Keeps each wallpaper setting as one int under its own key in a single private SharedPreferences
 * file. Every public accessor goes through get or set, which look the file up again on each call
 * instead of caching it. A key that was never written reads as its default: 0 for most keys, which
 * for the show/hide flags means shown, and a fixed opaque colour for each of the two colour slots.
 */
package digitalclock.analogclock.analogclocklivewallpaper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The wallpaper's settings, one int each in SharedPreferences. The show/hide flags use 0 for
 * shown and 1 for hidden.
 */
public class Oaki_Analog_SharedPreff {
	/**
	 * Package-visible so that tests can open the same file and check what the accessors wrote.
	 */
	static final String PREFS_NAME="Oaki_Analog_SharedPreff";

	private static SharedPreferences prefs(Context c){
		return c.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
	}
	/**
	 * Returns defValue only when the key is absent; a key stored under another type makes getInt
	 * throw.
	 */
	private static int get(Context c,String key,int defValue){
		return prefs(c).getInt(key,defValue);
	}
	/**
	 * apply updates the in-memory copy at once, so a later get sees the value, while the disk
	 * write happens in the background.
	 */
	private static void set(Context c,String key,int value){
		prefs(c).edit().putInt(key,value).apply();
	}

	public static int getsecond(Context c){return get(c,"second",0);}
	public static void setsecond(Context c,int value){set(c,"second",value);}
	public static int getdate(Context c){return get(c,"date",0);}
	public static void setdate(Context c,int value){set(c,"date",value);}
	public static int getdigit(Context c){return get(c,"digit",0);}
	public static void setdigit(Context c,int value){set(c,"digit",value);}
	public static int getday(Context c){return get(c,"day",0);}
	public static void setday(Context c,int value){set(c,"day",value);}
	public static int getgradiant(Context c){return get(c,"gradiant",0);}
	public static void setgradiant(Context c,int value){set(c,"gradiant",value);}
	public static int getbat(Context c){return get(c,"bat",0);}
	public static void setbat(Context c,int value){set(c,"bat",value);}

	public static int getclock_size(Context c){return get(c,"clock_size",0);}
	public static void setclock_size(Context c,int value){set(c,"clock_size",value);}
	public static int getclock_align(Context c){return get(c,"clock_align",0);}
	public static void setclock_align(Context c,int value){set(c,"clock_align",value);}
	public static int getclock_align_horizontal(Context c){return get(c,"clock_align_horizontal",0);}
	public static void setclock_align_horizontal(Context c,int value){set(c,"clock_align_horizontal",value);}

	/**
	 * Both sizes read 0 until the launcher stores the display's pixel size.
	 */
	public static int getsize_width(Context c){return get(c,"size_width",0);}
	public static void setsize_width(Context c,int value){set(c,"size_width",value);}
	public static int getsize_height(Context c){return get(c,"size_height",0);}
	public static void setsize_height(Context c,int value){set(c,"size_height",value);}

	/**
	 * This class writes clock and background but never reads them back.
	 */
	public static void setclock(Context c,int value){set(c,"clock",value);}
	public static void setbackground(Context c,int value){set(c,"background",value);}

	/**
	 * Selects the colour slot the picker writes: 1 for color1, 2 for color2; any other value,
	 * including the default 0, stores nothing.
	 */
	public static int gettemp1(Context c){return get(c,"temp1",0);}
	public static void settemp1(Context c,int value){set(c,"temp1",value);}
	/**
	 * ARGB with alpha byte FF, so the default colour is fully opaque.
	 */
	public static int getcolor1(Context c){return get(c,"color1",0xFFF44336);}
	public static void setcolor1(Context c,int value){set(c,"color1",value);}
	public static int getcolor2(Context c){return get(c,"color2",0xFF2196F3);}
	public static void setcolor2(Context c,int value){set(c,"color2",value);}
}
