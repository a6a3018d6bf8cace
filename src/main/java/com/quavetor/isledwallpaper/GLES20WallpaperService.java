package com.quavetor.isledwallpaper;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.quavetor.isledwallpaper.models.ResLoader;

/**
 * A live wallpaper whose engine draws with OpenGL ES 2 through the renderer getNewRenderer gives.
 */
public abstract class GLES20WallpaperService extends WallpaperService
{
	abstract GLSurfaceView.Renderer getNewRenderer();

	@Override
	public Engine onCreateEngine()
	{
		return new GLES20Engine();
	}
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// The bitmaps are kept in Gdc's statics until the service goes.
		ResLoader.Get().ClearAllData();
	}

	class GLES20Engine extends Engine
	{
		/**
		 * A GLSurfaceView that draws into the engine's surface instead of a window of its own.
		 */
		class WallpaperGLSurfaceView extends GLSurfaceView
		{
			WallpaperGLSurfaceView(Context context)
			{
				super(context);
			}
			@Override
			public SurfaceHolder getHolder()
			{
				return getSurfaceHolder();
			}
			void onDestroy()
			{
				// stops the GL thread
				super.onDetachedFromWindow();
			}
		}
		private WallpaperGLSurfaceView glSurfaceView;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder)
		{
			super.onCreate(surfaceHolder);
			glSurfaceView=new WallpaperGLSurfaceView(GLES20WallpaperService.this);
			glSurfaceView.setEGLContextClientVersion(2);
			glSurfaceView.setRenderer(getNewRenderer());
			setTouchEventsEnabled(true);
		}
		@Override
		public void onVisibilityChanged(boolean visible)
		{
			super.onVisibilityChanged(visible);
			if(visible)
			{
				// The settings screen was saved: the text and speeds are read again.
				if(Commons.isInitNeeded)
				{
					Commons.LoadSettings(GLES20WallpaperService.this);
					Commons.init();
					Commons.isInitNeeded=false;
				}
				glSurfaceView.onResume();
			}
			else
			{glSurfaceView.onPause();}
		}
		@Override
		public void onTouchEvent(MotionEvent event)
		{
			if(event.getAction()==MotionEvent.ACTION_DOWN){Commons.SetExplosion();}
			super.onTouchEvent(event);
		}
		@Override
		public void onDestroy()
		{
			super.onDestroy();
			glSurfaceView.onDestroy();
		}
	}
}
