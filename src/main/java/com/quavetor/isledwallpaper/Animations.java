/*
 * Sweeps one lit row, column or index across an LED grid, stepping on a frame counter. After each
 * full pass it picks a new sweep type and a pure red, green or blue colour in Commons. initAnims
 * resets the pass, calcAnims advances it each frame, and isLightLed tests a cell.
 */
package com.quavetor.isledwallpaper;

public class Animations
{
	public static int animType=0;
	public static int cellCount;
	public static int cellIndex;
	public static int interval=0;

	public static void initAnims()
	{
		cellCount=7;
		cellIndex=0;
	}
	public static void calcAnims()
	{
		interval++;
		// Float division: speed 1 steps every 5 calls; speed 2 steps every 3 calls, since 3 ≥ 2.5.
		if(interval>=5/Commons.LedSpeed)
		{
			interval=0;
			cellIndex++;
			// With >, cellIndex reaches cellCount, so a pass covers 8 positions, 0 to 7.
			if(cellIndex>cellCount)
			{
				cellIndex=0;
				Commons.random.setSeed(System.currentTimeMillis());
				animType=Commons.random.nextInt(3);
				
				int colorType=Commons.random.nextInt(3);
				switch(colorType)
				{
					case 0:
					Commons.r=1.0f;
					Commons.g=0.0f;
					Commons.b=0.0f;
					break;
					case 1:
					Commons.r=0.0f;
					Commons.g=1.0f;
					Commons.b=0.0f;
					break;
					case 2:
					Commons.r=0.0f;
					Commons.g=0.0f;
					Commons.b=1.0f;
					break;
				}
			}
		}
	}
	public static boolean isLightLed(int x,int y,int index)
	{
		switch(animType)
		{
			case 0:
			if(y==cellIndex){return true;}
			break;
			case 1:
			if(x==cellIndex){return true;}
			break;
			case 2:
			if(index==cellIndex){return true;}
			break;
		};
		return false;
	}
}
