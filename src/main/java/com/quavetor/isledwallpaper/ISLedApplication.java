package com.quavetor.isledwallpaper;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Creates the analytics tracker once, when the process starts, for every screen to use.
 */
public class ISLedApplication extends Application
{
	private static Tracker tracker;

	@Override
	public void onCreate()
	{
		super.onCreate();
		tracker=GoogleAnalytics.getInstance(this).newTracker("UA-00000000-0");
	}
	public static Tracker getTracker()
	{
		return tracker;
	}
}
