/*
 * Holds the wallpaper's shared static state: settings, the current colour, explosion flags and two
 * lists built from the drawing string. init fills charList with one map per character and
 * pointList with 49 random points per character, in matching order, then resets the animation.
 * LoadSettings should run first so that the string is current. SaveSettings writes newString, not
 * DrawingString, so a saved string takes effect only after the next LoadSettings.
 */
package com.quavetor.isledwallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Commons
{
	public static final boolean isDebugMode=false;
	public static final String PackageId = "com.quavetor.isledwallpaper";
	public static boolean changeScene=true;
	public static boolean isSurfaceCreated = false;
	public static boolean isPaused = false;
	public static boolean isInitNeeded = false;
	public static boolean isExplosion=false;
	public static float expRot=0;
	public static int expTouchCount=0;
	public static float r=1.0f;
	public static float g=0.0f;
	public static float b=0.0f;
	public static Random random=new Random();
	public static float frameTime=0;
	public static List<byte[]> charList=new ArrayList<byte[]>();
	public static List<Point> pointList=new ArrayList<Point>();
	
	public static String newString="";
	public static String DrawingString="JANEDOE";
	public static float DrawingSpeed=1f;
	public static float LedSpeed=1f;
	public static float DrawingSize=1f;
	public static void init()
	{
		// Any code that also locks charList cannot see the two lists half rebuilt.
		synchronized (charList)
		{
			StringMap.initMap();
			charList.clear();
			pointList.clear();
            int strLength=DrawingString.length();
            for(int i=0;i<strLength;i++)
            {
                charList.add(StringMap.getMap(DrawingString.charAt(i)));
				for(int j=0;j<49;j++)
				{
					// Each coordinate falls in [-1, 1).
					float valx=(random.nextFloat()*2.0f-1.0f);
					float valy=(random.nextFloat()*2.0f-1.0f);
					float valz=(random.nextFloat()*2.0f-1.0f);
					pointList.add(new Point(valx,valy,valz));
				}
            }
        }
		Animations.initAnims();
    }
	public static void initPoints()
	{
		// Unlike init, this leaves charList alone and shifts the ranges to [-2,0), [-4,0) and
		// [-3,0).
		pointList.clear();
		int strLength=DrawingString.length();
		for(int i=0;i<strLength;i++)
		{
			for(int j=0;j<49;j++)
			{
				float valx=(random.nextFloat()*2.0f-2.0f);
				float valy=(random.nextFloat()*4.0f-4.0f);
				float valz=(random.nextFloat()*3.0f-3.0f);
				pointList.add(new Point(valx,valy,valz));
			}
		}
	}
	public static void SaveSettings(Context context)
	{
		SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor ed=sp.edit();
		ed.putString("DrawingString",newString);
		ed.putFloat("DrawingSpeed",DrawingSpeed);
		ed.putFloat("LedSpeed",LedSpeed);
		ed.putFloat("DrawingSize",DrawingSize);
		// commit writes synchronously before returning.
		ed.commit();
	}
	public static void LoadSettings(Context context)
	{
		SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
		DrawingString=sp.getString("DrawingString","HELLO");
		DrawingSpeed=sp.getFloat("DrawingSpeed",1.0f);
		LedSpeed=sp.getFloat("LedSpeed",1.0f);
		DrawingSize=sp.getFloat("DrawingSize",1.0f);
	}
	public static void SetExplosion()
	{
		// The count stops at 2 however many touches arrive, while every call sets the flag again.
		if(expTouchCount<2){expTouchCount++;}
			
		isExplosion=true;
	}
}
