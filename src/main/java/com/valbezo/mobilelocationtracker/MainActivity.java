/*
 * Runs the home screen. It shows a banner ad and an interstitial, starts and stops the background
 * tracking service through a toggle, and sends taps on its menu tiles to the other screens.
 * onCreate sets the toggle from the list of running services, and onCheckedChanged starts
 * Myservice when the toggle is turned on and stops it when it is turned off. A loaded interstitial
 * is shown at once, and if it fails an AppLovin interstitial is shown instead. onDestroy releases
 * both Facebook ad objects.
 */
package com.valbezo.mobilelocationtracker;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.ToggleButton;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Acts as the toggle's check listener and as the interstitial's listener, so the ad callbacks
 * below run on this activity.
 */
public class MainActivity extends Activity implements  CompoundButton.OnCheckedChangeListener,InterstitialAdListener {
/**
 * Clickable menu tiles, looked up once in onCreate and each given its own click handler there.
 */
LinearLayout history ,route ,current,settings,find,rateapp,moreapps;
SharedPreferences sp1;	
SharedPreferences.Editor e;
Switch switchbutton;
AlarmManager manager;
PendingIntent pending;
AdView adViewFB;
private AlphaAnimation buttonClickeffect;
	    /**
	     * Placement identifiers passed to the banner and interstitial constructors in this class.
	     */
	    public static final String bannerIDFB = "MAIN_BANNER_PLACEMENT_ID";
		public static final String innerstialIDFB  = "MAIN_INTERSTITIAL_PLACEMENT_ID";
		
		private InterstitialAd interstitialAd_fb;
		/**
		 * Creates a new interstitial on each call and registers this activity as its listener. The
		 * load is asynchronous, so the result arrives later in onAdLoaded or onError.
		 */
		private void loadInterstitialAdFB() {
			interstitialAd_fb = new InterstitialAd(getApplicationContext(), innerstialIDFB);
			interstitialAd_fb.setAdListener(this);
			interstitialAd_fb.loadAd();  
		}
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_main);
	// The SDK is initialised before anything can reach onError, which calls
	// AppLovinInterstitialAd.show.
	AppLovinSdk.initializeSdk(getApplicationContext());
	loadInterstitialAdFB();
	// Builds a banner 50 dp high, places it in the fb_banner container and then requests its
	// content.
	adViewFB = new AdView(this, bannerIDFB, AdSize.BANNER_HEIGHT_50);
	RelativeLayout fb_banner = (RelativeLayout) findViewById(R.id.fb_banner);
	fb_banner.addView(adViewFB);
	adViewFB.loadAd();
	
		final ToggleButton button = (ToggleButton) findViewById(R.id.toggleButton);
        // The listener is attached before the running-service scan below, so a setChecked call
        // made during that scan already reaches onCheckedChanged.
        button.setOnCheckedChangeListener(this);
         
        ActivityManager activityManager = (ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE);
 
        // Show the toggle as on when the tracking service is already running
         for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) 
        {
             // The match uses a fixed, fully qualified class name string, so renaming Myservice or
             // its package stops the toggle from reflecting the service.
             if("com.valbezo.mobilelocationtracker.Myservice".equals(service.service.getClassName()))
               {
                 // Because the listener is already attached, this call runs
                 // onCheckedChanged(true). That checks the location providers again and calls
                 // startService for the service that is already running.
                 button.setChecked(true);
                 
                }
         }
      
        // One animation instance is shared by every tile. It fades a view from full opacity to
        // 0.2.
        buttonClickeffect = new AlphaAnimation(1.0f, 0.2f);

		sp1=getSharedPreferences("service", MODE_PRIVATE);
		e = sp1.edit();
	  
		   history =(LinearLayout) findViewById(R.id.history);
			route =(LinearLayout) findViewById(R.id.route);
			current=(LinearLayout) findViewById(R.id.address);
		
		    settings=(LinearLayout) findViewById(R.id.settings);
		    find=(LinearLayout) findViewById(R.id.findlocation);
		   
		    rateapp=(LinearLayout) findViewById(R.id.rateapp);
		    moreapps=(LinearLayout) findViewById(R.id.moreapps);
		    
		    moreapps.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				
					moreapps.startAnimation(buttonClickeffect);
					
					Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Publisher"));
					startActivity(intent);
				}
			});
		    
		    rateapp.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				
					rateapp.startAnimation(buttonClickeffect);
					
					// Builds the store listing from this app's package name, for example
					// "details?id=com.valbezo.mobilelocationtracker".
					Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
					startActivity(intent);
				}
			});
		    
			find.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				find.startAnimation(buttonClickeffect);
					Intent intent=new Intent(getApplicationContext(),LocationActivity.class);
					startActivity(intent);	
				}
			});
		
			history.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
				history.startAnimation(buttonClickeffect);
					Intent intent=new Intent(getApplicationContext(),DataActivity.class);
					startActivity(intent);
				}
			});

			route.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Only the route tile checks connectivity first. The fade and the launch
					// happen only when a connection is reported; otherwise the settings prompt
					// appears.
					ConnectionDetector cd=new ConnectionDetector(getApplicationContext());
					Boolean isInternetPresent = cd.isConnectingToInternet(); 
					if(isInternetPresent)
					{
					route.startAnimation(buttonClickeffect);
					Intent intent=new Intent(getApplicationContext(),RouteActivity.class);
					startActivity(intent);
					}
					else
					{
					showAlertDialog();
					   
					}
				}
			});
         
			current.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
			    current.startAnimation(buttonClickeffect);
					Intent intent=new Intent(getApplicationContext(),ShowingActivity.class);
					startActivity(intent);
				}
			});
			 
			settings.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
				settings.startAnimation(buttonClickeffect);
					Intent intent=new Intent(getApplicationContext(),SettingsActivity.class);
					startActivity(intent);
				}
			});
 
	
	
}	

@Override
public void onBackPressed() {
	// MoreApps is started first, and then super.onBackPressed() finishes this activity, so back
	// leads to MoreApps rather than straight out of the app.
	Intent i=new Intent(getApplicationContext(),MoreApps.class);
	startActivity(i);
	super.onBackPressed();
}

@Override
public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
if (isChecked)
	{ 
	LocationManager lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
	boolean gps_enabled  = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
	boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
  
	 // The dialog appears when either provider is off, for example when GPS is on but the network
	 // provider is off. Only both being enabled skips it.
	 if(!gps_enabled || !network_enabled)
    {
    	AlertDialog.Builder b= new AlertDialog.Builder(MainActivity.this);
    	b.setTitle("Enable GPS");
    	b.setMessage("GPS is disabled in your device.This App will track your location using Mobile Network/GPS/wifi" +
    			" C onnection.To find exact location please enable GPS in your device");
    	b.setPositiveButton("GoTo Settings", new DialogInterface.OnClickListener() {
    		
    		@Override
    		public void onClick(DialogInterface dialog, int which) {
    			Network.isNetworkAvailable(getApplicationContext());
    			// Opens the system location-source settings screen, where the providers can be
    			// switched on.
    			Intent intent=new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    			startActivity(intent);
    		
    			
    		}
    	});
    	b.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
    	
    		@Override
        	public void onClick(DialogInterface dialog, int which) {
    			
    			// Cancel only closes the dialog.
    			dialog.dismiss();
        	}
    	});
    	AlertDialog ad=b.create();
    	ad.show();
    }
    
	// The service is started whether or not the dialog was shown. The dialog does not block, so
	// tracking starts before the user answers.
	Intent intent=new Intent(getApplicationContext(),Myservice.class);
	startService(intent);
   
	}
else
	{
	  // Turning the toggle off stops the same component that the on branch started.
	  Intent intent=new Intent(getApplicationContext(),Myservice.class);
	  stopService(intent);
		
	}


}
/**
 * Prompts for a network connection before the route screen can open. Its one button opens the
 * general system settings, and there is no cancel button.
 */
void showAlertDialog()
{
	AlertDialog.Builder builder= new AlertDialog.Builder(MainActivity.this);	
	builder.setTitle("Check Network Connection");
	builder.setMessage("Inorder to find route need internet connection. Please enable..");
	builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
			Intent intent=new Intent(Settings.ACTION_SETTINGS);
			startActivity(intent);
			
		}
	});
	AlertDialog alertDialog= builder.create();
	alertDialog.show();
 }

@Override
public void onAdClicked(Ad arg0) {
	
}

@Override
public void onAdLoaded(Ad arg0) {
	// Shows the interstitial as soon as it finishes loading, which can be shortly after the screen
	// opens.
	interstitialAd_fb.show();
	
}

@Override
public void onError(Ad arg0, AdError arg1) {
	// When the Facebook interstitial fails, an AppLovin interstitial is shown on this activity
	// instead.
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
	// Each ad object is released only if it exists, and super.onDestroy() runs after both.
	if (interstitialAd_fb != null) {
		interstitialAd_fb.destroy();}
	if (adViewFB != null) {
		adViewFB.destroy();}
	super.onDestroy();
}
}
