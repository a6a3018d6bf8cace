package com.quavetor.isledwallpaper.models;

import android.graphics.Bitmap;

/**
 * One texture from the pack. The bitmap is kept so the texture can be uploaded again.
 */
public class StringModel {
	public int textureId;
	public Bitmap bitmap;

	public StringModel(int textureId) {
		this.textureId = textureId;
	}
}
