package com.quavetor.isledwallpaper.models;

public class MR {
	public static final int bg = 0;
	public static final int led1 = 1;
	public static final int led2 = 2;
	
	// byte offsets and lengths of each texture inside R.raw.textures
	public static final int[] startIndexList = {
		0,
		174169,
		176022};
	/**
	 * Lines up by index with startIndexList. Each start equals the previous start plus its length:
	 * 174169 + 1853 = 176022.
	 */
	public static final int[] lengthList = {
		174169,
		1853,
		1299};
}
