/*
 * A settings screen for an analog clock that reads each option from Oaki_Analog_SharedPreff when
 * it opens and writes it back as the user taps or drags. Six rows act as on/off toggles, three
 * seek bars set clock size and position, two dialogs choose the clock style (0 to 4) and the
 * background (0 to 2), and two buttons open Oaki_ColorActivity. The activity keeps no settings of
 * its own; every value lives in the preference store and is re-read on each tap. Many actions also
 * call the ad helper on Oaki_MainActivity.Adsi, and each call is guarded because that static may
 * be null.
 */
package digitalclock.analogclock.analogclocklivewallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

public class Oaki_Settings extends Activity {
	/**
	 * The activity itself, kept as a Context so the anonymous listeners below can pass it to the
	 * preference and ad helpers without naming Oaki_Settings.this.
	 */
	Context CC = this;
	SeekBar Clock_Size_SeekBar,Clock_Align,Clock_Align_Horizontal;
	TextView Btn_Clock_Type,Btn_color,Btn_color1;
	RelativeLayout Show_Second_Hand,Show_Date,Show_Digit,Show_Day,Show_Background,Show_Battery,Show_Gradiant;
	ImageView imageView7,imageView8,imageView9,imageView10,imageView12,imageView11;
	Animation animFadein;
	String[] values = {"Numaric Clock", "Roman Clock", "Without Dial"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
		// An ad count is recorded each time the screen is created, before the layout is set.
		if(Oaki_MainActivity.Adsi!=null){
			Oaki_MainActivity.Adsi.Interstial_Counted(CC);
		}
		// requestWindowFeature must run before setContentView, or Android throws an
		// AndroidRuntimeException, so these window calls must stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.oaki_settings);
		
		animFadein = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce);
	  	 
		
    	if(Oaki_MainActivity.Adsi!=null){
			Oaki_MainActivity.Adsi.Native(CC,(RelativeLayout)findViewById(R.id.Ads_Layout),1);
		}
    	Clock_Size_SeekBar=(SeekBar)findViewById(R.id.Clock_Size_SeekBar);
    	Clock_Align=(SeekBar)findViewById(R.id.Clock_Align);
    	Clock_Align_Horizontal=(SeekBar)findViewById(R.id.Clock_Align_Horizontal);
    	Btn_Clock_Type=(TextView)findViewById(R.id.Btn_Clock_Type);
    	Btn_color=(TextView)findViewById(R.id.Btn_color);
    	Btn_color1=(TextView)findViewById(R.id.Btn_color1);
    	Show_Second_Hand=(RelativeLayout)findViewById(R.id.Show_Second_Hand);
    	imageView7=(ImageView)findViewById(R.id.imageView7);
    	
    	// A stored 0 means the item is shown and draws the checked icon, and any other value draws
    	// it unchecked. Every toggle below uses this same 0-means-on rule.
    	if(Oaki_Analog_SharedPreff.getsecond(CC)==0){
			imageView7.setImageResource(R.drawable.checked);
		}else{
			imageView7.setImageResource(R.drawable.un_checked);				
		}    	    	
    	// Each tap re-reads the stored value instead of the icon, so the icon and the preference
    	// cannot drift apart. The value flips between 0 and 1. This toggle counts an ad only when
    	// it switches off (0 to 1).
    	Show_Second_Hand.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(Oaki_Analog_SharedPreff.getsecond(CC)==0){
					Oaki_Analog_SharedPreff.setsecond(CC,1);
					imageView7.setImageResource(R.drawable.un_checked);
					if(Oaki_MainActivity.Adsi!=null){
						Oaki_MainActivity.Adsi.Interstial_Counted(CC);
					}
				}else{
					Oaki_Analog_SharedPreff.setsecond(CC,0);					
					imageView7.setImageResource(R.drawable.checked);
				}
			}
    	});
    	
    	Show_Date=(RelativeLayout)findViewById(R.id.Show_Date);
    	imageView8=(ImageView)findViewById(R.id.imageView8);
    	
    	if(Oaki_Analog_SharedPreff.getdate(CC)==0){
			imageView8.setImageResource(R.drawable.checked);
		}else{
			imageView8.setImageResource(R.drawable.un_checked);				
		}    	    	
    	// Same toggle pattern, but this one counts an ad when switching back on (1 to 0) rather
    	// than off.
    	Show_Date.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(Oaki_Analog_SharedPreff.getdate(CC)==0){
					Oaki_Analog_SharedPreff.setdate(CC,1);
					imageView8.setImageResource(R.drawable.un_checked);
				}else{
					Oaki_Analog_SharedPreff.setdate(CC,0);					
					imageView8.setImageResource(R.drawable.checked);
					if(Oaki_MainActivity.Adsi!=null){
						Oaki_MainActivity.Adsi.Interstial_Counted(CC);
					}
				}
			}
    	});
    	
    	Show_Digit=(RelativeLayout)findViewById(R.id.Show_Digit);
    	imageView9=(ImageView)findViewById(R.id.imageView9);
    	
    	if(Oaki_Analog_SharedPreff.getdigit(CC)==0){
			imageView9.setImageResource(R.drawable.checked);
		}else{
			imageView9.setImageResource(R.drawable.un_checked);				
		}    	    	
    	// Digit toggle. An ad is counted on the switch from shown (0) to hidden (1).
    	Show_Digit.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(Oaki_Analog_SharedPreff.getdigit(CC)==0){
					Oaki_Analog_SharedPreff.setdigit(CC,1);
					imageView9.setImageResource(R.drawable.un_checked);
					if(Oaki_MainActivity.Adsi!=null){
						Oaki_MainActivity.Adsi.Interstial_Counted(CC);
					}
				}else{
					Oaki_Analog_SharedPreff.setdigit(CC,0);					
					imageView9.setImageResource(R.drawable.checked);
				}
			}
    	});
    	
    	Show_Day=(RelativeLayout)findViewById(R.id.Show_Day);
    	imageView10=(ImageView)findViewById(R.id.imageView10);
    	
    	if(Oaki_Analog_SharedPreff.getday(CC)==0){
			imageView10.setImageResource(R.drawable.checked);
		}else{
			imageView10.setImageResource(R.drawable.un_checked);				
		}    	    	
    	// Day toggle. An ad is counted on the switch from 0 to 1, as with the second hand and
    	// digits.
    	Show_Day.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(Oaki_Analog_SharedPreff.getday(CC)==0){
					Oaki_Analog_SharedPreff.setday(CC,1);
					imageView10.setImageResource(R.drawable.un_checked);
					if(Oaki_MainActivity.Adsi!=null){
						Oaki_MainActivity.Adsi.Interstial_Counted(CC);
					}
				}else{
					Oaki_Analog_SharedPreff.setday(CC,0);					
					imageView10.setImageResource(R.drawable.checked);
				}
			}
    	});
    	
    	
    	Show_Gradiant=(RelativeLayout)findViewById(R.id.Show_Gradiant);
    	imageView11=(ImageView)findViewById(R.id.imageView11);
    	
    	if(Oaki_Analog_SharedPreff.getgradiant(CC)==0){
    		imageView11.setImageResource(R.drawable.checked);
		}else{
			imageView11.setImageResource(R.drawable.un_checked);				
		}    	    	
    	// Gradient toggle. Like the date toggle, it counts an ad on the switch back to 0.
    	Show_Gradiant.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(Oaki_Analog_SharedPreff.getgradiant(CC)==0){
					Oaki_Analog_SharedPreff.setgradiant(CC,1);
					imageView11.setImageResource(R.drawable.un_checked);
				}else{
					Oaki_Analog_SharedPreff.setgradiant(CC,0);					
					imageView11.setImageResource(R.drawable.checked);
					if(Oaki_MainActivity.Adsi!=null){
						Oaki_MainActivity.Adsi.Interstial_Counted(CC);
					}
				}
			}
    	});
    	  	
    	
    	Show_Battery=(RelativeLayout)findViewById(R.id.Show_Battery);
    	imageView12=(ImageView)findViewById(R.id.imageView12);
    	
    	if(Oaki_Analog_SharedPreff.getbat(CC)==0){
			imageView12.setImageResource(R.drawable.checked);
		}else{
			imageView12.setImageResource(R.drawable.un_checked);				
		}    	    	
    	// Battery toggle. An ad is counted on the switch from 0 to 1.
    	Show_Battery.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(Oaki_Analog_SharedPreff.getbat(CC)==0){
					Oaki_Analog_SharedPreff.setbat(CC,1);
					imageView12.setImageResource(R.drawable.un_checked);
					if(Oaki_MainActivity.Adsi!=null){
						Oaki_MainActivity.Adsi.Interstial_Counted(CC);
					}
				}else{
					Oaki_Analog_SharedPreff.setbat(CC,0);					
					imageView12.setImageResource(R.drawable.checked);
				}
			}
    	});
    	
    	// setMax must come before setProgress, because SeekBar clamps progress to the current
    	// maximum, which defaults to 100. For example, with a stored width of 1080 the maximum
    	// becomes 540, and a saved size of 300 is kept rather than cut to 100.
    	Clock_Size_SeekBar.setMax(Oaki_Analog_SharedPreff.getsize_width(CC)/2);
    	Clock_Size_SeekBar.setProgress(Oaki_Analog_SharedPreff.getclock_size(CC));
    	
    	// The listener is attached after setProgress, so restoring the saved value does not fire
    	// it.
    	Clock_Size_SeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			// This field is initialised from the restored progress, so a touch that lifts without
			// moving the thumb writes back the same value rather than 0.
			int progressChanged=Clock_Size_SeekBar.getProgress();
  		    public void onStartTrackingTouch(SeekBar seekBar) {}
  		    public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {progressChanged=progress;}
  		    // The size is saved only when the drag ends, so one drag causes one preference write,
  		    // not one per step.
  		    public void onStopTrackingTouch(SeekBar seekBar) {    			 
  		    	Oaki_Analog_SharedPreff.setclock_size(CC,progressChanged);  
  		    }
  		});
    	
    	// The vertical range is the stored height divided by 2.5 and truncated. For example, 1920
    	// / 2.5 = 768, and 1000 / 2.5 = 400.0 becomes 400.
    	Clock_Align.setMax((int)(Oaki_Analog_SharedPreff.getsize_height(CC)/2.5));
    	Clock_Align.setProgress(Oaki_Analog_SharedPreff.getclock_align(CC));
    	
    	Clock_Align.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			// As with the size bar, this starts at the restored progress so an unmoved touch keeps
			// the saved value.
			int progressChanged=Clock_Align.getProgress();
  		    public void onStartTrackingTouch(SeekBar seekBar) {}
  		    public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {progressChanged=progress;}
  		    public void onStopTrackingTouch(SeekBar seekBar) {    			 
  		    	Oaki_Analog_SharedPreff.setclock_align(CC,progressChanged);  
  		    }
  		});
    	
    	// The horizontal range uses the stored width. For example, (int)(1080 / 2.5) = 432, which
    	// is smaller than the size bar's 1080 / 2 = 540.
    	Clock_Align_Horizontal.setMax((int)(Oaki_Analog_SharedPreff.getsize_width(CC)/2.5));
    	Clock_Align_Horizontal.setProgress(Oaki_Analog_SharedPreff.getclock_align_horizontal(CC));
    	
    	Clock_Align_Horizontal.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			// Progress is cached here and written once in onStopTrackingTouch.
			int progressChanged_horizontal=Clock_Align_Horizontal.getProgress();
  		    public void onStartTrackingTouch(SeekBar seekBar_horizontal) {}
  		    public void onProgressChanged(SeekBar seekBar_horizontal, int progress_horizontal,boolean fromUser) {progressChanged_horizontal=progress_horizontal;}
  		    public void onStopTrackingTouch(SeekBar seekBar_horizontal) {    			 
  		    	Oaki_Analog_SharedPreff.setclock_align_horizontal(CC,progressChanged_horizontal);  
  		    }
  		});
    	
    	// A new dialog is built on each tap, so the listeners inside capture that dialog's d and
    	// never act on an earlier one.
    	Btn_Clock_Type.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				final Dialog d=new Dialog(Oaki_Settings.this);
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// A transparent window background lets the layout's own shapes show without the
				// default dialog frame.
				d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  
				d.setContentView(R.layout.oaki_selectclock);   
	            
				// Each of the five images and each of the five labels maps to the same style
				// index: the nth view stores n - 1, so imageView3 and textView3 both store 2.
				ImageView btn1=(ImageView)d.findViewById(R.id.imageView1); 
				ImageView btn2=(ImageView)d.findViewById(R.id.imageView2); 
				ImageView btn3=(ImageView)d.findViewById(R.id.imageView3); 
				ImageView btn4=(ImageView)d.findViewById(R.id.imageView4); 
				ImageView btn5=(ImageView)d.findViewById(R.id.imageView5); 
				TextView text1=(TextView)d.findViewById(R.id.textView1);
				TextView text2=(TextView)d.findViewById(R.id.textView2);
				TextView text3=(TextView)d.findViewById(R.id.textView3);
				TextView text4=(TextView)d.findViewById(R.id.textView4);
				TextView text5=(TextView)d.findViewById(R.id.textView5);
								
				// Each choice saves the style and closes the dialog. Choices with an ad call count
				// it after dismiss, so the count follows the closed dialog. Which choices count an
				// ad alternates between the images and the labels.
				btn1.setOnClickListener(new View.OnClickListener(){
					@Override
	    			public void onClick(View v) { 
						Oaki_Analog_SharedPreff.setclock(CC,0);
						d.dismiss();
						if(Oaki_MainActivity.Adsi!=null){
							Oaki_MainActivity.Adsi.Interstial_Counted(CC);
						}						
	    			}
				});
				
				btn2.setOnClickListener(new View.OnClickListener(){
					@Override
	    			public void onClick(View v) { 
						Oaki_Analog_SharedPreff.setclock(CC,1);
						d.dismiss();
	    			}
				});
				
				btn3.setOnClickListener(new View.OnClickListener(){
					@Override
	    			public void onClick(View v) { 
						Oaki_Analog_SharedPreff.setclock(CC,2);
						d.dismiss();
						if(Oaki_MainActivity.Adsi!=null){
							Oaki_MainActivity.Adsi.Interstial_Counted(CC);
						}
	    			}
				});
				
				btn4.setOnClickListener(new View.OnClickListener(){
					@Override
	    			public void onClick(View v) { 
						Oaki_Analog_SharedPreff.setclock(CC,3);
						d.dismiss();
	    			}
				});
				
				btn5.setOnClickListener(new View.OnClickListener(){
					@Override
	    			public void onClick(View v) { 
						Oaki_Analog_SharedPreff.setclock(CC,4);
						d.dismiss();
						if(Oaki_MainActivity.Adsi!=null){
							Oaki_MainActivity.Adsi.Interstial_Counted(CC);
						}
	    			}
				});
				
				// The label listeners repeat the image mapping, 0 to 4, but the ad calls fall on
				// the second and fourth labels instead of the first, third and fifth images.
				text1.setOnClickListener(new View.OnClickListener(){
					@Override
	    			public void onClick(View v) { 
						Oaki_Analog_SharedPreff.setclock(CC,0);
						d.dismiss();
	    			}
				});
				
				text2.setOnClickListener(new View.OnClickListener(){
					@Override
	    			public void onClick(View v) { 
						Oaki_Analog_SharedPreff.setclock(CC,1);
						d.dismiss();
						if(Oaki_MainActivity.Adsi!=null){
							Oaki_MainActivity.Adsi.Interstial_Counted(CC);
						}
	    			}
				});
				
				text3.setOnClickListener(new View.OnClickListener(){
					@Override
	    			public void onClick(View v) { 
						Oaki_Analog_SharedPreff.setclock(CC,2);
						d.dismiss();
	    			}
				});
				
				text4.setOnClickListener(new View.OnClickListener(){
					@Override
	    			public void onClick(View v) { 
						Oaki_Analog_SharedPreff.setclock(CC,3);
						d.dismiss();
						if(Oaki_MainActivity.Adsi!=null){
							Oaki_MainActivity.Adsi.Interstial_Counted(CC);
						}
	    			}
				});
				
				text5.setOnClickListener(new View.OnClickListener(){
					@Override
	    			public void onClick(View v) { 
						Oaki_Analog_SharedPreff.setclock(CC,4);
						d.dismiss();
	    			}
				});
				// Cancelable, so back or an outside tap closes the dialog without changing the
				// stored style.
				d.setCancelable(true);	
		        d.show(); 
			}
    	});
    	
    	// The two colour buttons differ only in the value, 1 or 2, saved with settemp1 before
    	// Oaki_ColorActivity starts. No intent extras are passed, so that stored value is the only
    	// thing that tells the two buttons apart.
    	Btn_color.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// settemp1 is written before startActivity, so the value is already stored when
				// the new activity is launched.
				Oaki_Analog_SharedPreff.settemp1(CC,1);
				startActivity(new Intent(Oaki_Settings.this,Oaki_ColorActivity.class));
			}
    	});
    	
    	Btn_color1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Oaki_Analog_SharedPreff.settemp1(CC,2);
				startActivity(new Intent(Oaki_Settings.this,Oaki_ColorActivity.class));
			}
    	});
    	
    	Show_Background=(RelativeLayout)findViewById(R.id.Show_Background);
    	Show_Background.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The background dialog is rebuilt on each tap, like the clock-type dialog.
				final Dialog d=new Dialog(Oaki_Settings.this);
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  
				d.setContentView(R.layout.oaki_backgroundselection);   
	            
				// The three views map to stored background values 0, 1 and 2, in that order.
				View btn1=d.findViewById(R.id.Black_Background); 
				View btn2=d.findViewById(R.id.Primary_Background); 
				View btn3=d.findViewById(R.id.Secondary_Background);
				 
				// The two colour swatches are filled from the current saved colours each time the
				// dialog opens, so changes made in Oaki_ColorActivity appear here. The black
				// option keeps its colour from the layout.
				btn2.setBackgroundColor(Oaki_Analog_SharedPreff.getcolor1(CC));
				btn3.setBackgroundColor(Oaki_Analog_SharedPreff.getcolor2(CC));
				 
				// Choosing black stores 0, closes the dialog, then counts an ad.
				btn1.setOnClickListener(new View.OnClickListener(){
					@Override
	    			public void onClick(View v) { 
						Oaki_Analog_SharedPreff.setbackground(CC,0);
						d.dismiss();
						if(Oaki_MainActivity.Adsi!=null){
							Oaki_MainActivity.Adsi.Interstial_Counted(CC);
						}
	    			}
				});
				
				// Choosing the first colour stores 1 and closes the dialog with no ad count.
				btn2.setOnClickListener(new View.OnClickListener(){
					@Override
	    			public void onClick(View v) { 
						Oaki_Analog_SharedPreff.setbackground(CC,1);
						d.dismiss();
	    			}
				});
				
				// Choosing the second colour stores 2, then counts an ad after the dismiss.
				btn3.setOnClickListener(new View.OnClickListener(){
					@Override
	    			public void onClick(View v) { 
						Oaki_Analog_SharedPreff.setbackground(CC,2);
						d.dismiss();
						if(Oaki_MainActivity.Adsi!=null){
							Oaki_MainActivity.Adsi.Interstial_Counted(CC);
						}
	    			}
				});	
				// Cancelling leaves the stored background unchanged.
				d.setCancelable(true);	
		        d.show(); 
			} 
    	});
    	
	}
}
