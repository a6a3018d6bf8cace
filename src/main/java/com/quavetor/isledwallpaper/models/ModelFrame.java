/*
 * One frame's texture name, vertex data and buffer, vertex count and bitmap.
 */
package com.quavetor.isledwallpaper.models;

import android.graphics.Bitmap;

import java.nio.FloatBuffer;

public class ModelFrame {
	public int textureId;
	public FloatBuffer verticesBuffer;
	public float[] verticesData;
	public int numOfVertex;
	public Bitmap bitmap;
}
