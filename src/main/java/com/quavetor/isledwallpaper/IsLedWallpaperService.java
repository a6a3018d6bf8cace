/*
 * Live wallpaper service that gives GLES20WallpaperService a new MainRenderer bound to the
 * application context.
 */
package com.quavetor.isledwallpaper;

import android.opengl.GLSurfaceView;

public class IsLedWallpaperService extends GLES20WallpaperService
{
	public IsLedWallpaperService() {}

	@Override
	GLSurfaceView.Renderer getNewRenderer()
	{
		return new MainRenderer(getApplicationContext());
	}
}
