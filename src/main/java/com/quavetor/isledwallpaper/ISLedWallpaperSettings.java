/*
 * Runs the settings screen: Load copies the stored values from Commons into three sliders and the
 * keyboard's text view, and Save writes them back, raises Commons.isInitNeeded, logs an analytics
 * event and closes the screen. Cancel logs its own event and closes without saving. onCreate also
 * loads a banner ad and an interstitial ad. It adds the last known network location to the ad
 * request when one is cached. Otherwise it registers a one-shot location listener that reloads the
 * banner with location once a fix arrives, and onDestroy unregisters that listener if it is still
 * waiting.
 */
package com.quavetor.isledwallpaper;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

public class ISLedWallpaperSettings extends Activity
{
	/**
	 * Holds the on-screen key buttons; its txtInput is where Save reads the typed text and Load
	 * writes the stored one.
	 */
	IsLedKeyboard isLedKeyboard;
    SeekBar sbSpeed;
    SeekBar sbLedSpeed;
	SeekBar sbSize;
	Button saveBtn;
	Button cancelBtn;
	
	private InterstitialAd interstitialAd;
	AdRequest adRequest;
	AdRequest.Builder adBuilder;

	LocationManager locationManager;
	LocationListener locationListener;
	/**
	 * Starts true and is cleared by onAdLoaded once the interstitial has been shown.
	 */
	private boolean interstitialPending=true;
	@Override
    public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
		
        setContentView(R.layout.settings);
		// IsLedKeyboard finds its views through this activity, so it must be built after
		// setContentView.
		isLedKeyboard=new IsLedKeyboard(this);
		
		sbSpeed=findViewById(R.id.sbAnimSpeed);
		sbSize=findViewById(R.id.sbSize);
		sbLedSpeed=findViewById(R.id.sbLedSpeed);
		saveBtn=findViewById(R.id.saveBtn);
		cancelBtn=findViewById(R.id.cancelBtn);
		saveBtn.setOnClickListener(ocl);
		cancelBtn.setOnClickListener(ocl);

		LinearLayout bannerLayout =findViewById(R.id.bannerlayout);
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		
        // Set up Banner
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        bannerLayout.addView(adView);
        adBuilder=new AdRequest.Builder();
        // Returns null when the network provider has no cached fix, which sends control to the
        // else branch.
        Location loc=locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        
        if(loc!=null)
        {adBuilder.setLocation(loc);}
        else
        {
        	System.out.println("Requesting Location For Ad Network");
        	// The banner request built below then carries no location; the listener adds it later
        	// and loads the banner again.
        	RequestLocationForAd();
        }
        // The request carries the cached location, when there is one.
        adRequest = adBuilder.build();
        adView.loadAd(adRequest);
        
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        
        interstitialAd.setAdListener(new AdListener()
        {
        	@Override
        	public void onAdLoaded() 
        	{
        		// The interstitial is shown as soon as it finishes loading, so it appears while
        		// this screen is open.
        		showInterstitial();
        		interstitialPending=false;
        	}
        	@Override
		    public void onAdFailedToLoad(int errorCode) {}
        });
        // interstitialPending is still true here, because onAdLoaded has not run yet.
        if(interstitialPending)
        {interstitialAd.loadAd(adRequest);}
		// Runs last, after every slider and the keyboard are found, and overwrites their initial
		// positions and text.
		Load();
	}
	@Override
	protected void onStart()
	{
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}
	@Override
      protected void onStop()
	{
	  super.onStop();
	  GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// A listener still waiting for its first fix would otherwise outlive the screen.
		if(locationListener!=null)
		{locationManager.removeUpdates(locationListener);}
	}
	/**
	 * Does nothing if the ad has not loaded yet.
	 */
	public void showInterstitial()
	{
	    if(interstitialAd.isLoaded())
	    {interstitialAd.show();}
	}
	AdView adView;
	/**
	 * The 0 ms and 0 m limits ask for updates as soon as the provider has any, and the listener is
	 * kept in a field so onDestroy can remove it.
	 */
	public void RequestLocationForAd()
	{
		 // Define a listener that responds to location updates
		 locationListener = new LocationListener()
		 {
		     @Override
		     public void onLocationChanged(Location location) 
		     {
		    	 System.out.println("Location Found For Ad Network");
		    	 adBuilder.setLocation(location);
		    	 //Ad Request
		    	 adView.loadAd(adBuilder.build());
		    	 // Unregistering after the first fix limits this to one extra banner load.
		    	 locationManager.removeUpdates(locationListener);
		     }
		     @Override
		     public void onStatusChanged(String provider, int status, Bundle extras) {}
		     @Override
		     public void onProviderEnabled(String provider) {}
		     @Override
		     public void onProviderDisabled(String provider) {}
		 };
		 locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
	}
	View.OnClickListener ocl =
		new  View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Clicks from views other than the two buttons fall through with no action.
				switch(v.getId())
				{
					case R.id.saveBtn:
					Save();
					break;
					case R.id.cancelBtn:
					// The screen name is set only for this hit and reset to null afterward, so
					// later hits don't carry it.
					ISLedApplication.getTracker().setScreenName("ISLedWallpaperSettingsActivity");
					ISLedApplication.getTracker().send(new HitBuilders.EventBuilder().setCategory("ISLedWallpaperSettingsActivity").setAction("Clicked").setLabel("cancelBtn").setValue(1).build());
					ISLedApplication.getTracker().setScreenName(null);
					finish();
					break;
				}
			}
		};
	public void Save()
	{
		Commons.newString=(String)isLedKeyboard.txtInput.getText();
		// An empty input is stored as "Empty", so the saved string is never empty.
		if(Commons.newString.equals(""))
		{Commons.newString="Empty";}
		// Sliders hold whole percentages: for example, progress 150 is saved as 1.5f.
		Commons.DrawingSize=sbSize.getProgress()/100f;
		Commons.DrawingSpeed=sbSpeed.getProgress()/100f;
		Commons.LedSpeed=sbLedSpeed.getProgress()/100f;
		// The values are written before isInitNeeded is raised and before finish closes the
		// screen.
		Commons.SaveSettings(this);
		Commons.isInitNeeded=true;
		
		ISLedApplication.getTracker().setScreenName("ISLedWallpaperSettingsActivity");
		ISLedApplication.getTracker().send(new HitBuilders.EventBuilder().setCategory("ISLedWallpaperSettingsActivity").setAction("Clicked").setLabel("saveBtn").setValue(1).build());
		ISLedApplication.getTracker().setScreenName(null);
		finish();
	}
	public void Load()
	{
		Commons.LoadSettings(this);
		// This is the reverse of Save's scaling: 0.75f becomes 75, and the int cast truncates, so
		// 0.759f also gives 75.
		sbSize.setProgress((int) (Commons.DrawingSize*100f));
		sbSpeed.setProgress((int) (Commons.DrawingSpeed*100f));
		sbLedSpeed.setProgress((int) (Commons.LedSpeed*100f));
		isLedKeyboard.txtInput.setText(Commons.DrawingString);
	}
}
