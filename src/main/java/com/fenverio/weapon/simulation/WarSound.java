/*
 * Shows one item of a chosen weapon category with its picture and name, plays its sound with a
 * matching vibration on tap, and can set that sound as the default ringtone or alarm. onCreate
 * reads the category index passed by MainActivity, raises one of the flags Tnk, Fgtr, Rfl or Msl
 * for positions 0 to 3, and resets rfl_index to 0. Next and Previous move rfl_index within the
 * category. Sound and the tone buttons read the same index, so each category's image, name, sound
 * and path tables must share one order. AudioPlay keeps playback state statically and is stopped
 * on Next, Previous and Back.
 */
package com.fenverio.weapon.simulation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.ArrayList;

public class WarSound extends Activity {

	/**
	 * Read with rfl_index while Rfl is set. Entry i must match Rifels[i], Gun_names[i] and
	 * Rifel_path[i], so all four gun tables hold five entries.
	 */
	final static int[] Rifel_sound = new int[] { 
			R.raw.rifel2,
			R.raw.ak, R.raw.rifel3, R.raw.matkundi,
			R.raw.mini_gun
	};

	/**
	 * Parallel to jet, Jet_names and Jet_path; all four tables hold four entries.
	 */
	final static int[] Jet_sound = new int[] {
			R.raw.jet_one,R.raw.jet_two, R.raw.jet_three,
			R.raw.jet_four
	};
/**
 * Parallel to Tanks, Tank_names and Tank_path; all four tables hold four entries.
 */
static final int[] Tank_sound = new int[] {  
		R.raw.tankk,
		R.raw.tank_one,
		R.raw.tank_two, 
		R.raw.tank_three
		};
	/**
	 * Parallel to Missiles, Missile_names and Missile_path; all four tables hold three entries.
	 */
	static final int[] Missiles_sound = new int[] { 
			R.raw.rocket1,
			R.raw.rocket9,
			R.raw.bazooka
	};

	Boolean one = false;
	Boolean two = false;
	/**
	 * Static, so every WarSound instance shares it. onCreate sets it back to 0 whenever the intent
	 * carries a position from 0 to 3, and that includes recreating the screen from the same
	 * intent.
	 */
	static int rfl_index;
	
	
	
	int position;
	ImageView img;
	TextView txt;
	Button btn_next,btn_prev,btn_Set_AlarmTone,btn_Set_RingTone;
	int[] Rifels = { 
			R.drawable.gun1,
			R.drawable.gun2,
			R.drawable.gun3,
			R.drawable.gun4,
			
			R.drawable.zeyaraki
			
	};
	
	String[] Gun_names = { 
			"AK47",
			"M4A1",
			"AS50",
			"R4 Assut",
			
			"M134 Minigun"
	};
	/**
	 * The tone buttons index this with rfl_index, so entry i must stay aligned with Rifels[i] and
	 * Rifel_sound[i].
	 */
	String[] Rifel_path = {"android.resource://com.fenverio.weapon.sound.free/raw/rifel2",
			"android.resource://com.fenverio.weapon.sound.free/raw/ak",
			"android.resource://com.fenverio.weapon.sound.free/raw/rifel3",
			"android.resource://com.fenverio.weapon.sound.free/raw/matkundi",
			"android.resource://com.fenverio.weapon.sound.free/raw/mini_gun"
			
			
	};
	int[] jet = { 
			R.drawable.fighter1,
			R.drawable.fighter2,
			R.drawable.fighter3,
			R.drawable.fighter4
			
			
	};
	
	String[] Jet_names = { 
			"Su-35 Fighter"," F-15E(PAk)", "F-15E(USA)",
			"F/A-18E Super Hornet"

	};
	String[] Jet_path = {"android.resource://com.fenverio.weapon.sound.free/raw/jet_one",
			"android.resource://com.fenverio.weapon.sound.free/raw/jet_two",
			"android.resource://com.fenverio.weapon.sound.free/raw/jet_three",
			"android.resource://com.fenverio.weapon.sound.free/raw/jet_four"
	};
int Tanks[] = {  
	 R.drawable.tnk1, 
	 R.drawable.tnk2,
	 R.drawable.tnk3,
	 R.drawable.tnk4
	  };
String Tank_names[]={
	"Al-Khalid tank","T-34 tank"," RA-89 Heavy Tank","M1A2 Abrams"
};

String[] Tank_path = {"android.resource://com.fenverio.weapon.sound.free/raw/tankk",
		"android.resource://com.fenverio.weapon.sound.free/raw/tank_one",
		"android.resource://com.fenverio.weapon.sound.free/raw/tank_two",
		"android.resource://com.fenverio.weapon.sound.free/raw/tank_three"
};
int Missiles[] = { 
		 R.drawable.missile1, 
		R.drawable.rocket_luncher,
		R.drawable.rocket_luncher2
		
		  };
String Missile_names[]={
	"RPG-7","Shoulder launcher","LAW 80"
};

String[] Missile_path = {"android.resource://com.fenverio.weapon.sound.free/raw/rocket1",
		"android.resource://com.fenverio.weapon.sound.free/raw/rocket9",
		"android.resource://com.fenverio.weapon.sound.free/raw/bazooka"
};
/**
 * onCreate sets at most one of these to true. Every handler branches on them, so with none set (no
 * extras, or a position above 3) no item is changed or played and no tone is written.
 */
boolean Tnk,Rfl,Msl,Fgtr;
Vibrator vibrate; // To define the vibartor object
ArrayList<Integer> mselecteditems;
	/**
	 * Stops playback and vibration that would otherwise continue after this screen closes.
	 */
	@Override
	public void onBackPressed() {
	 super.onBackPressed();
	 if(AudioPlay.IsAudioPlaying())
			AudioPlay.stopAudio();
	 vibrate.cancel();
	}
	//Decrement Function
	protected void Decrement() {
		// Each category branch steps back one place and redraws the picture and name. At index 0
		// nothing changes, so Previous on the first item only logs. Example: guns at index 2 go to
		// 1 and show gun2 with "M4A1".
		if (Rfl == true) {
				if(rfl_index != 0)
				{
					Log.d("TAG","rfl_index:"+rfl_index);
					rfl_index = rfl_index - 1;
					Log.d("TAG","index of decrement:"+rfl_index);
					img.setBackgroundResource(Rifels[rfl_index]);
					txt.setText(Gun_names[rfl_index]);
				}
				else
				{
					Log.d("TAG","activity ko jana ha");
				}
				}
		if (Tnk == true) {
			if(rfl_index != 0)
			{
				Log.d("TAG","rfl_index:"+rfl_index);
				rfl_index = rfl_index - 1;
				Log.d("TAG","index of decrement:"+rfl_index);
				img.setBackgroundResource(Tanks[rfl_index]);
				txt.setText(Tank_names[rfl_index]);
			}
		}
		if (Msl == true) {
			if(rfl_index != 0)
			{
				Log.d("TAG","rfl_index:"+rfl_index);
				rfl_index = rfl_index - 1;
				Log.d("TAG","index of decrement:"+rfl_index);
				img.setBackgroundResource(Missiles[rfl_index]);
				txt.setText(Missile_names[rfl_index]);
			}
		}
		if (Fgtr == true) {
			if(rfl_index != 0)
			{
				Log.d("TAG","rfl_index:"+rfl_index);
				rfl_index = rfl_index - 1;
				Log.d("TAG","index of decrement:"+rfl_index);
				img.setBackgroundResource(jet[rfl_index]);
				txt.setText(Jet_names[rfl_index]);
			}
		}
	}
	//Increment Function
	public void Increment() {
		// From 0 the index goes straight to 1. Otherwise it rises only while it is below length -
		// 1, so the last item stays put. Example: tanks have four entries, so at index 3 the test
		// 3 < 3 fails and nothing changes.
		if (Rfl == true) {
			if (rfl_index == 0) {
				rfl_index = 1;
				img.setBackgroundResource(Rifels[rfl_index]);
				txt.setText(Gun_names[rfl_index]);
			} else {
				if (rfl_index < (Rifels.length - 1)) 
				{

					rfl_index = rfl_index + 1;
					Log.d("TAG","rfl_index:"+rfl_index);
					
					img.setBackgroundResource(Rifels[rfl_index]);
					txt.setText(Gun_names[rfl_index]);
				}

			}

		}
		if (Tnk == true) {
			if (rfl_index == 0) {
				rfl_index = 1;
				img.setBackgroundResource(Tanks[rfl_index]);
				txt.setText(Tank_names[rfl_index]);
			} else {
				if (rfl_index < (Tanks.length - 1)) 
				{

					rfl_index = rfl_index + 1;
					Log.d("TAG","rfl_index:"+rfl_index);
					
					img.setBackgroundResource(Tanks[rfl_index]);
					txt.setText(Tank_names[rfl_index]);
				}
			}
		}
		if (Msl == true) {
			if (rfl_index == 0) {
				rfl_index = 1;
				img.setBackgroundResource(Missiles[rfl_index]);
				txt.setText(Missile_names[rfl_index]);
			} else {
				if (rfl_index < (Missiles.length - 1)) 
				{

					rfl_index = rfl_index + 1;
					Log.d("TAG","rfl_index:"+rfl_index);
					
					img.setBackgroundResource(Missiles[rfl_index]);
					txt.setText(Missile_names[rfl_index]);
				}
			}
		}
		if (Fgtr == true) {
			if (rfl_index == 0) {
				rfl_index = 1;
				img.setBackgroundResource(jet[rfl_index]);
				txt.setText(Jet_names[rfl_index]);
			} else {
				if (rfl_index < (jet.length - 1)) 
				{

					rfl_index = rfl_index + 1;
					Log.d("TAG","rfl_index:"+rfl_index);
					
					img.setBackgroundResource(jet[rfl_index]);
					txt.setText(Jet_names[rfl_index]);
				}
			}
		}
	}

	/**
	 * Follows the same flow as in MainActivity: a fresh interstitial is created and loaded, then
	 * shown from onAdLoaded, so opening this screen can put an ad over it.
	 */
	public void InitAdmobInterstitial() {
		
		interstitialAd = new PublisherInterstitialAd(this);

        // Set the ad unit ID
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Load ads into Interstitial Ads
        interstitialAd.loadAd(new PublisherAdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                	interstitialAd.show();
                }
            }
        });
	}
	
	private PublisherInterstitialAd interstitialAd;
	/**
	 * From Android 6 the user grants the right to change the default sounds in the system
	 * settings. Without it this opens that screen and returns false.
	 */
	boolean canWriteSettings() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(this))
			return true;
		// Opens the settings page for this package only. The click that called this then returns
		// without writing, so the user must press the button again after granting the right.
		startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
		return false;
	}
	// Sound Function: patterns are {delay, vibrate, pause, vibrate, ...} in ms
	public void Sound() {
		
		if (Rfl == true) {
			

			// Sound and vibration both use rfl_index. Because the branches are an else-if chain,
			// only the first raised flag is acted on.
			AudioPlay.playAudio(WarSound.this, Rifel_sound[rfl_index]);
			
		
			if(rfl_index==0)
			{
				long[] pattern = { 
						0, // Start immediately  
						400, // vibrate
						1000, // pause
						};
				
				// A repeat index of -1 plays the pattern once. Example: {0, 400, 1000} vibrates at
				// once for 400 ms, then stays off for 1000 ms.
				vibrate.vibrate(pattern, -1);
			}
			else if(rfl_index==1)
			{
				long[] pattern = { 
						0, // Start immediately  
						1900, // vibrate
						1000, // pause
						};
				
				vibrate.vibrate(pattern, -1);
			}
			else if(rfl_index==2)
			{
				// Values alternate between on and off after the zero delay. That gives four pulses
				// of 300, 200, 300 and 200 ms, so 1000 ms of vibration spread over 5400 ms.
				long[] pattern = { 
						0, // Start immediately  
						300, // vibrate
						2000,
						200,
						1200,
						300,
						1200,
						200
						
						
						};
				
				vibrate.vibrate(pattern, -1);
			}
			else if(rfl_index==3)
			{
				// Unlike the other gun patterns, this one waits 100 ms before the first 2000 ms
				// pulse, then stays off for 1000 ms and ends with a second 2000 ms pulse.
				long[] pattern = { 
						100, // delay before start
						2000, // vibrate
						1000,
						2000
						}; 
				
				vibrate.vibrate(pattern, -1);
			}
			else if(rfl_index==4)
			{
				long[] pattern = { 
						0, // Start immediately  
						3400, // vibrate
						1000, // pause
						}; 
				
				vibrate.vibrate(pattern, -1);
			}
			
		} else if (Tnk == true) {
	

			AudioPlay.playAudio(WarSound.this, Tank_sound[rfl_index]);
			
			if(rfl_index==0)
			{
				// Three 500 ms pulses with 3600 ms gaps: 0 + 500 + 3600 + 500 + 3600 + 500 = 8700
				// ms.
				long[] pattern = { 
						0, // Start immediately  
						500, // vibrate
						3600,
						500,
						3600,
						500
						
						};
				
				vibrate.vibrate(pattern, -1);
			}
			else if(rfl_index==1)
			{
				long[] pattern = { 
						0, // Start immediately  
						500, // vibrate
						1000, // pause
						};
				
				vibrate.vibrate(pattern, -1);
			}
			else if(rfl_index==2)
			{
				// Six 500 ms pulses follow a 300 ms delay, with gaps of 4200, 4000, 3000, 3500 and
				// 5200 ms, for 23200 ms in total.
				long[] pattern = { 
						300, // delay before start
						500, // vibrate
						4200,
						500,
						4000,
						500,
						3000,
						500,
						3500,
						500,
						5200,
						500
						
						};
				
				vibrate.vibrate(pattern, -1);
			}
			else if(rfl_index==3)
			{
				long[] pattern = { 
						0, // Start immediately  
						500, // vibrate
						1000, // pause
						};
				
				vibrate.vibrate(pattern, -1);
			}
				
			}	
		
		else if (Msl == true) {
		
			
			// All three missile items share one pattern, a single 200 ms pulse; only the sound
			// differs.
			AudioPlay.playAudio(WarSound.this, Missiles_sound[rfl_index]);
				if(rfl_index==0)
			{
				long[] pattern = { 
						0, // Start immediately  
						200, // vibrate
						1000, // pause
						};
				
				vibrate.vibrate(pattern, -1);
			}
			else if(rfl_index==1)
			{
				long[] pattern = { 
						0, // Start immediately  
						200, // vibrate
						1000, // pause
						};
				
				vibrate.vibrate(pattern, -1);
			}
			else if(rfl_index==2)
			{
				long[] pattern = { 
						0, // Start immediately  
						200, // vibrate
						1000, // pause
						};
				
				vibrate.vibrate(pattern, -1);
			}
			
			}
		
		else if (Fgtr==true) {
		
			// Every jet item uses the same single 500 ms pulse; only the sound differs.
			AudioPlay.playAudio(WarSound.this, Jet_sound[rfl_index]);
				if(rfl_index==0)
			{
					long[] pattern = { 
						0, // Start immediately  
						500, // vibrate
						1000, // pause
						};
				
				vibrate.vibrate(pattern, -1);
			}
			else if(rfl_index==1)
			{
				long[] pattern = { 
						0, // Start immediately  
						500, // vibrate
						1000, // pause
						};
				
				vibrate.vibrate(pattern, -1);
			}
			else if(rfl_index==2)
			{
				long[] pattern = { 
						0, // Start immediately  
						500, // vibrate
						1000, // pause
						};
				
				vibrate.vibrate(pattern, -1);
			}
			else if(rfl_index==3)
			{
				long[] pattern = { 
						0, // Start immediately  
						500, // vibrate
						1000, // pause
						};
				
				vibrate.vibrate(pattern, -1);
			}
			}
		
	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		// The layout must be set before the findViewById calls below, which would return null
		// otherwise.
		setContentView(R.layout.imageview);
		// Set here, not when a sound starts: AudioPlay is static, so a sound from an earlier instance
		// (e.g. before rotation) may still play when Next or Previous calls cancel() on this.
		vibrate = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// The interstitial is requested on every onCreate, so recreating the screen requests
		// another ad.
		InitAdmobInterstitial();
		img = findViewById(R.id.imageView);
		txt = findViewById(R.id.txt_nameOfWeapons);
		btn_next = findViewById(R.id.btn_Next);
		btn_prev = findViewById(R.id.btn_Previous);
		btn_Set_RingTone = findViewById(R.id.btn_RingTone);
		btn_Set_AlarmTone = findViewById(R.id.btn_AlarmTone);
		
		// With no extras the switch is skipped, so every flag stays false and rfl_index keeps its
		// old static value.
		Bundle extra = getIntent().getExtras();

		if (extra != null) 
		{

			position = extra.getInt("position");
		
			// Case numbers follow the grid order in MainActivity. Each case shows item 0, resets
			// rfl_index and raises only its own flag, so a value left over from another category
			// cannot index a shorter table.
			switch (position) {
			case 0:
				img.setBackgroundResource(Tanks[0]);
				txt.setText(Tank_names[0]);
				rfl_index = 0;
				Tnk = true;
				Fgtr = false;
				Rfl = false;
				Msl = false;

				break;
			case 1:
				img.setBackgroundResource(jet[0]);
				txt.setText(Jet_names[0]);
				rfl_index = 0;
				Tnk = false;
				Fgtr = true;
				Rfl = false;
				Msl = false;

				break;
			case 2:
				img.setBackgroundResource(Rifels[0]);
				txt.setText(Gun_names[0]);
				rfl_index = 0;
				Tnk = false;
				Fgtr = false;
				Rfl = true;
				Msl = false;

				break;
			case 3:
				img.setBackgroundResource(Missiles[0]);
				txt.setText(Missile_names[0]);
				rfl_index = 0;
				Tnk = false;
				Fgtr = false;
				Rfl = false;
				Msl = true;

				break;

				
			}
		}

		img.setOnClickListener(new View.OnClickListener() {

			

			@Override
			public void onClick(View v) {
			
				// Plays whatever item is shown now. Each tap calls Sound again, and AudioPlay
				// decides what happens to a sound already playing.
				Sound();
				
				
				
			}

		});

		// Next Button click
		btn_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
							// Audio and vibration stop before the index moves, so the old item's
							// sound does not run on under the new one. Vibration is cancelled here
							// only when audio is still playing.
							if(AudioPlay.IsAudioPlaying())
				{
					AudioPlay.stopAudio();
					vibrate.cancel();
				}
				Increment();
			}
		});

		// Previous button Click
		btn_prev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
								if(AudioPlay.IsAudioPlaying())
				{
					AudioPlay.stopAudio();
					vibrate.cancel();
				}
				Decrement();
			

			}
		});
		
		// Set RingTone Button Click
		btn_Set_RingTone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			 // Returns early when the write right is missing, because canWriteSettings has then
			 // opened the settings page.
			 if (!canWriteSettings())
				 return;
		  if (Rfl == true) {
		  // Uses the item currently on screen. Writing the default ringtone is a system-settings
		  // change, which canWriteSettings() has checked.
		  Uri path = Uri.parse(Rifel_path[rfl_index]);
	       // TYPE_RINGTONE makes this resource URI the device's default ringtone. The alarm
	       // handler below does the same with TYPE_ALARM.
	       RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),
	                   RingtoneManager.TYPE_RINGTONE, path);             
	       RingtoneManager.getRingtone( getApplicationContext(), path);
			}
			else if (Tnk == true) 
				{
					Uri path = Uri.parse(Tank_path[rfl_index]);
		  
	       RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),
	                   RingtoneManager.TYPE_RINGTONE, path);             
	       RingtoneManager.getRingtone( getApplicationContext(), path);			
				
			
		}
					else if (Msl == true) 
				{
					Uri path = Uri.parse(Missile_path[rfl_index]);
		  
	      RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),
	                   RingtoneManager.TYPE_RINGTONE, path);             
	       RingtoneManager.getRingtone( getApplicationContext(), path);			
				
			
		}
			
					else if (Fgtr == true) 
				{
					Uri path = Uri.parse(Jet_path[rfl_index]);
		  
	       RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),
	                   RingtoneManager.TYPE_RINGTONE, path);             
	       RingtoneManager.getRingtone( getApplicationContext(), path);			
				
			
		}
			
			}
		});
		
		
		
		// Set AlarmTone Button Click
				btn_Set_AlarmTone.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					 // Uses the same permission check and category branches as the ringtone
					 // button; only TYPE_ALARM differs.
					 if (!canWriteSettings())
						 return;
				  if (Rfl == true) {
				  // rfl_index comes from the last Next or Previous, so the alarm set is the item
				  // on screen.
				  Uri paths = Uri.parse(Rifel_path[rfl_index]);
			       RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),
			                   RingtoneManager.TYPE_ALARM, paths);             
			       RingtoneManager.getRingtone( getApplicationContext(), paths);
					}
					else if (Tnk == true) 
						{
							Uri paths = Uri.parse(Tank_path[rfl_index]);
				  
			       RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),
			                   RingtoneManager.TYPE_ALARM, paths);             
			       RingtoneManager.getRingtone( getApplicationContext(), paths);			
						
					
				}
							else if (Msl == true) 
						{
							Uri paths = Uri.parse(Missile_path[rfl_index]);
				  
				 RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),
			                RingtoneManager.TYPE_ALARM, paths);             
			       RingtoneManager.getRingtone( getApplicationContext(), paths);			
						
				}
					
							else if (Fgtr == true) 
						{
							Uri paths = Uri.parse(Jet_path[rfl_index]);
				  
			       RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),
			                   RingtoneManager.TYPE_ALARM, paths);             
			       RingtoneManager.getRingtone( getApplicationContext(), paths);			
						
					
				}
					
					}
				});

	}
}
