package com.quavetor.isledwallpaper;

/**
 * A point in model space: the place an LED flies toward while the text bursts apart.
 */
public class Point
{
	public float x;
	public float y;
	public float z;
	public Point(float x,float y,float z)
	{
		this.x=x;
		this.y=y;
		this.z=z;
	}
}
