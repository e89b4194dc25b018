/*
 * Lists the stored locations in a RecyclerView through MyDataAdapter and shows two kinds of ads
 * around it: a native ad inflated into a container and an interstitial shown as soon as it loads.
 * A cursor over all rows stays open for the activity's lifetime and is used to check whether the
 * map button should open CurrentLocation or report an empty database. onDestroy releases the ad,
 * the cursor and the database, in that order.
 */
package com.valbezo.mobilelocationtracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class DataActivity extends Activity {
	RecyclerView recyclerView;
	private AdChoicesView adChoicesView;
	private RecyclerView.LayoutManager mLayoutManager;
	/**
	 * Only its row count is used here, and it is closed in onDestroy.
	 */
	Cursor c;
	InterstitialAd mInterstitialAd;
	public static final String bannerIDFB="YOUR_FB_BANNER_PLACEMENT_ID";
	DBAdapter db5;
	AdRequest adRequest;
	Button showmap;
	private RelativeLayout nativeAdContainer;
	private LinearLayout l_adView;
	private NativeAd nativeAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_data);

		showNativeAd();

        adRequest=new AdRequest.Builder().build();
        mInterstitialAd=new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(adRequest);
        // The listener shows the interstitial the moment it finishes loading, with no user action.
        mInterstitialAd.setAdListener(new AdListener(){

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				mInterstitialAd.show();
			}
        	
        });
        
        //Database Initialazations
		db5=new DBAdapter(getApplicationContext());
		try {
			db5.openDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If openDatabase threw above, db is still null and this call fails.
		c=db5.getavalues();
        c.moveToFirst();
		//Controls Initialization
		showmap=(Button)findViewById(R.id.showbuttonmap);
		recyclerView=(RecyclerView)findViewById(R.id.my_recycler_view);
		recyclerView.setHasFixedSize(true);
		mLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(mLayoutManager);
		MyDataAdapter myDataAdapter=new MyDataAdapter(this);
		recyclerView.setAdapter(myDataAdapter);
		showmap.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Guards CurrentLocation, which reads the first row without checking that one
				// exists.
				if(c.getCount()==0)
				{
					AlertDialog.Builder b=new AlertDialog.Builder(DataActivity.this);
					b.setMessage("No rows in the DataBase.");
					b.setPositiveButton("cancel", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Dismissing the dialog also closes this activity, returning to the
							// previous screen.
							finish();
						}
					});
					AlertDialog ad=b.create();
					ad.show();
				}
				else{
				Intent in=new Intent(getApplicationContext(), CurrentLocation.class);
				startActivity(in);
				}
			}
		});
	}

	private void showNativeAd() {
		nativeAdContainer = (RelativeLayout)findViewById(R.id.native_ad_container);

		nativeAd = new NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID");
		nativeAd.setAdListener(new com.facebook.ads.AdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				// Ad failed to load
			}

			@Override
			public void onAdLoaded(Ad ad) {

				// Ignores load callbacks for any NativeAd other than the one stored in the field.
				if (ad != nativeAd) {
					// Only the current native ad is shown
					return;
				}
				// Inflate Native Ad into Container

				nativeAdContainer = (RelativeLayout)findViewById(R.id.native_ad_container);

				LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
				// attachToRoot is false so the container's layout params are used while the view
				// is added explicitly on the next line.
				l_adView = (LinearLayout) inflater.inflate(R.layout.ad_unit, nativeAdContainer, false);
				nativeAdContainer.addView(l_adView);

				// Create native UI using the ad metadata.
				ImageView nativeAdIcon = (ImageView) l_adView.findViewById(R.id.native_ad_icon);
				TextView nativeAdTitle = (TextView) l_adView.findViewById(R.id.native_ad_title);
				MediaView nativeAdMedia = (MediaView) l_adView.findViewById(R.id.native_ad_media);
				Button nativeAdCallToAction = (Button) l_adView.findViewById(R.id.native_ad_call_to_action);
				nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
				nativeAdTitle.setText(nativeAd.getAdTitle());

				// Download and display the ad icon.
				NativeAd.Image adIcon = nativeAd.getAdIcon();
				NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

				nativeAd.getAdCoverImage();

				nativeAdMedia.setNativeAd(nativeAd);

				// Add adChoices icon

				if (adChoicesView == null) {
					adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd);

					LinearLayout ad_coice_view=(LinearLayout) l_adView.findViewById(R.id.ad_choice_view);
					ad_coice_view.addView(adChoicesView);
				}

				// Register the ad view to listen for clicks.
				nativeAd.registerViewForInteraction(l_adView);
			}

			@Override
			public void onAdClicked(Ad ad) {
			}
		});
		nativeAd.loadAd();
	}

	@Override
	protected void onDestroy() {
		// The cursor is closed before the database that backs it.
		nativeAd.destroy();
		c.close();
		db5.closeDatabase();
		super.onDestroy();
	}


}
