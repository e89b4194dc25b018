/*
 * Runs the settings screen. It offers a map-type chooser and a tracking-interval chooser, saved to
 * the private "map" and "time" preference files, plus a confirmed wipe of the stored location
 * history and a store link. It also fills a native ad container and loads an interstitial that is
 * shown as soon as it loads, with an AppLovin interstitial shown instead on failure. The database
 * helper is opened in onCreate and closed in onDestroy together with the values cursor taken from
 * it.
 */
package com.valbezo.mobilelocationtracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

public class SettingsActivity extends Activity implements InterstitialAdListener{
TextView maptype,delete,time,rate;
/**
 * The database helper and a values cursor. onCreate opens both, and onDestroy closes the cursor
 * and then the database.
 */
DBAdapter db4;
Cursor c;

AdView adViewFB;
	public static final String bannerIDFB = "SETTINGS_BANNER_PLACEMENT_ID";
 public static final String innerstialIDFB  = "SETTINGS_INTERSTITIAL_PLACEMENT_ID";
private InterstitialAd interstitialAd_fb;
/**
 * Builds a fresh interstitial with this activity as its listener and starts an asynchronous load.
 * The outcome arrives in onAdLoaded or onError.
 */
private void loadInterstitialAdFB() {
	interstitialAd_fb = new InterstitialAd(getApplicationContext(), innerstialIDFB);
	interstitialAd_fb.setAdListener(this);
	interstitialAd_fb.loadAd();  
}
 
/**
 * Native ad state. The container receives the inflated ad_unit layout, and adChoicesView is
 * created at most once.
 */
private RelativeLayout nativeAdContainer;
private LinearLayout l_adView;
private NativeAd nativeAd;


private AdChoicesView adChoicesView;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_settings);
	AppLovinSdk.initializeSdk(getApplicationContext());
	maptype=(TextView) findViewById(R.id.maptype);
	delete=(TextView) findViewById(R.id.deletehistory);
	time=(TextView) findViewById(R.id.time);
	rate=(TextView) findViewById(R.id.rate);
	
    // The native ad request starts before the interstitial. The two load independently and report
    // to separate listeners.
    showNativeAd();

	loadInterstitialAdFB();
	
	db4 =new DBAdapter(getApplicationContext());
	// A failed open is only logged. getavalues() is still called on the next line.
	try {
	db4.openDatabase();
	} catch (Exception e) {
	e.printStackTrace();
	}
	c=db4.getavalues();
	
	
	rate.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {

			// Opens this app's store listing, built from its package name.
			Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
			startActivity(intent);
			
		}
	});
	
	time.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			
			// A new dialog, new buttons and a new editor are created on every tap, so no state
			// carries over between openings.
			final Dialog d= new Dialog(SettingsActivity.this);
			d.setTitle("Time Interval");
			d.setContentView(R.layout.cdialog1);
			final RadioButton time1 =(RadioButton) d.findViewById(R.id.radioButton11);
			final RadioButton time2 =(RadioButton) d.findViewById(R.id.radioButton22);
			final RadioButton time3 =(RadioButton) d.findViewById(R.id.radioButton33);
			final RadioButton time4 =(RadioButton) d.findViewById(R.id.radioButton44);
			Button cancel =(Button) d.findViewById(R.id.canceltime);
			final SharedPreferences sp=getSharedPreferences("time", MODE_PRIVATE);
			final SharedPreferences.Editor e=sp.edit();
			  // The interval is read from key "time" in the "time" file and defaults to 5 when
			  // nothing has been saved.
			  int s1= sp.getInt("time", 5);
			  
			  // Preselects the saved option. A stored value other than 5, 20, 30 or 60 leaves
			  // every button unchecked.
			  if(s1==5)
			  time1.setChecked(true);
			  else if(s1==20)
			  time2.setChecked(true);
			  else if(s1==30)
			  time3.setChecked(true);
			  else if(s1==60)
			  time4.setChecked(true);
			  
			  // The listeners are attached after the preselection, so the setChecked calls above
			  // neither write a value nor close the dialog.
			  time1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// isChecked is not consulted, so any check-state change of this button
						// stores 5 and closes the dialog. commit writes synchronously before the
						// dismiss.
						e.putInt("time", 5);
						e.commit();
						 d.dismiss();
					}
				});
			  
			  time2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						e.putInt("time", 20);
						e.commit();
						d.dismiss();
	
					}
				});
			  time3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						e.putInt("time", 30);
						e.commit();
						d.dismiss();
					}
				});
			  time4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						e.putInt("time", 60);
						e.commit();
						d.dismiss();
					}
				});	
			  // Cancel closes the dialog without writing anything, so the saved interval is kept.
			  cancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					d.dismiss();
				}
			});
			
				
				
			d.show();
			 
		}
	});
	
	delete.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Deleting history asks for confirmation first, because the wipe cannot be undone from
			// this screen.
			AlertDialog.Builder b= new AlertDialog.Builder(SettingsActivity.this);
        	b.setTitle("Are you Sure..?");
        	b.setMessage("You want to delete your Location History permanently.");
        	b.setPositiveButton("YES", new DialogInterface.OnClickListener() {
        		
        		@Override
        		public void onClick(DialogInterface dialog, int which) {
        			
        			// Removes every stored record and then finishes this screen, returning to
        			// whatever screen opened it.
        			db4.DeleteAllRecords();
        			SettingsActivity.this.finish();
        		
        			
        		}
        	});
        	b.setNegativeButton("NO", new DialogInterface.OnClickListener() {
        	
        		@Override
            	public void onClick(DialogInterface dialog, int which) {
        			
        			// NO only closes the dialog.
        			dialog.dismiss();
            	}
        	});
        	AlertDialog ad=b.create();
        	ad.show();
		}
	});
	
		maptype.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {	  
				
			// Mirrors the interval dialog but stores a string under key "maptype" in the "map"
			// file.
			final Dialog d= new Dialog(SettingsActivity.this);
			
			d.setTitle("Map Type");
			
			d.setContentView(R.layout.cdialog);
			final RadioButton normal =(RadioButton) d.findViewById(R.id.radioButton1);
			final RadioButton hybrid =(RadioButton) d.findViewById(R.id.radioButton2);
			final RadioButton satellite =(RadioButton) d.findViewById(R.id.radioButton3);
			final RadioButton terrain =(RadioButton) d.findViewById(R.id.radioButton4);
			Button cancel =(Button) d.findViewById(R.id.cancel);
			final SharedPreferences sp=getSharedPreferences("map", MODE_PRIVATE);
			final SharedPreferences.Editor e=sp.edit();
			  // Defaults to "normal" when unset. Because equalsIgnoreCase is used, a stored
			  // "Hybrid" still preselects the hybrid button.
			  String s1= sp.getString("maptype", "normal");
			  
			  if(s1.equalsIgnoreCase("normal"))
			  normal.setChecked(true);
			  else if(s1.equalsIgnoreCase("hybrid"))
			  hybrid.setChecked(true);
			  else if(s1.equalsIgnoreCase("satellite"))
			  satellite.setChecked(true);
			  else if(s1.equalsIgnoreCase("terrain"))
			  terrain.setChecked(true);
			  
			  // Attached after the preselection for the same reason as the interval buttons. Each
			  // listener saves its fixed name and closes the dialog on any state change.
			  normal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						e.putString("maptype", "normal");
						e.commit();
						 d.dismiss();
					}
				});
			  
			  hybrid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						e.putString("maptype", "hybrid");
						e.commit();
						d.dismiss();
	
					}
				});
			  satellite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						e.putString("maptype", "satellite");
						e.commit();
						d.dismiss();
					}
				});
			  terrain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						e.putString("maptype", "terrain");
						e.commit();
						d.dismiss();
					}
				});	
			  // Cancel closes the dialog and leaves the saved map type unchanged.
			  cancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					d.dismiss();
				}
			});
			
				
				
			d.show();
			

		}
	});
	
}


@Override
public void onAdClicked(Ad arg0) {
	
}


@Override
public void onAdLoaded(Ad arg0) {
	// The interstitial is shown as soon as it loads, which can be while the settings are still
	// being used.
	interstitialAd_fb.show();
	
}


@Override
public void onError(Ad arg0, AdError arg1) {
	// Falls back to an AppLovin interstitial on this activity when the Facebook interstitial
	// reports an error.
	AppLovinInterstitialAd.show(this);
	
}


@Override
public void onInterstitialDismissed(Ad arg0) {
	
}


@Override
public void onInterstitialDisplayed(Ad arg0) {
	
}

@Override
protected void onDestroy() {
	// The interstitial and the native ad are created on this screen, the banner is not; each ad
	// object is guarded by a null check. The cursor and the database are released with them.
	if (interstitialAd_fb != null) {
		interstitialAd_fb.destroy();}
	if (adViewFB != null) {
		adViewFB.destroy();}
	if (nativeAd != null) {
		nativeAd.destroy();}
	// The cursor is closed before the database it was read from.
	c.close();
	db4.closeDatabase();
	super.onDestroy();
}
/**
 * Requests a native ad and, when it loads, inflates ad_unit into the container and fills in the
 * title, icon, media and call-to-action. The error handler is empty, so a failed load leaves the
 * container empty.
 */
private void showNativeAd()
{
	nativeAdContainer = (RelativeLayout) findViewById(R.id.native_ad_container);
	
	nativeAd = new NativeAd(this, "SETTINGS_NATIVE_PLACEMENT_ID");
	nativeAd.setAdListener(new AdListener() {
		
		@Override
		public void onError(Ad arg0, AdError arg1) {
		
			
		}
		
		@Override
		public void onAdLoaded(Ad ad) {

			// Callbacks for any ad object other than the current nativeAd are ignored.
			if (ad != nativeAd) {
				return;
			}
			// Inflate Native Ad into Container
			nativeAdContainer = (RelativeLayout) findViewById(R.id.native_ad_container);
			
			LayoutInflater inflater = LayoutInflater
					.from(getApplicationContext());
			// Add the Ad view into the ad container.

			l_adView = (LinearLayout) inflater.inflate(
					R.layout.ad_unit, nativeAdContainer, false);

			nativeAdContainer.addView(l_adView);

			// Create native UI using the ad metadata.
			ImageView nativeAdIcon = (ImageView) l_adView
					.findViewById(R.id.native_ad_icon);
			TextView nativeAdTitle = (TextView) l_adView
					.findViewById(R.id.native_ad_title);
			MediaView nativeAdMedia = (MediaView) l_adView
					.findViewById(R.id.native_ad_media);

			Button nativeAdCallToAction = (Button) l_adView
					.findViewById(R.id.native_ad_call_to_action);

			// The text, title and icon all come from the loaded ad's metadata. The icon is fetched
			// and displayed by the SDK helper.
			nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

			nativeAdTitle.setText(nativeAd.getAdTitle());
			NativeAd.Image adIcon = nativeAd.getAdIcon();
			NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

			nativeAd.getAdCoverImage();
			nativeAdMedia.setNativeAd(nativeAd);

			// The AdChoices view is built and attached only while the field is null, so one
			// activity instance adds it at most once.
			if (adChoicesView == null) {
				adChoicesView = new AdChoicesView(getApplicationContext(),
						nativeAd);
				LinearLayout ad_coice_view = (LinearLayout) l_adView
						.findViewById(R.id.ad_choice_view);

				ad_coice_view.addView(adChoicesView);
			}

			// Register the whole ad view for interaction
			nativeAd.registerViewForInteraction(l_adView);
			
		}
		
		@Override
		public void onAdClicked(Ad arg0) {
		
			
		}
	});

	// Loading is asynchronous, and the listener above does all of the view work once the ad
	// arrives.
	nativeAd.loadAd();
}
}
