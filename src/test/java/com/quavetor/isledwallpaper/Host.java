package com.quavetor.isledwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.util.List;

/**
 * Does the host's part as Android would: binds the wallpaper service that the manifest declares,
 * gives its engine a surface, plays the GL thread, and opens the settings screen that
 * res/xml/wallpaper.xml names.
 */
class Host
{
	static Context context()
	{
		return RuntimeEnvironment.getApplication();
	}
	static GLES20WallpaperService bindWallpaper() throws Exception
	{
		List<ResolveInfo> found=context().getPackageManager()
				.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE),0);
		Class<?> service=Class.forName(found.get(0).serviceInfo.name);
		return (GLES20WallpaperService)Robolectric.buildService(service.asSubclass(WallpaperService.class)).create().get();
	}
	/** An engine on a 1080x1920 surface, shown. */
	static WallpaperService.Engine showEngine(WallpaperService service)
	{
		WallpaperService.Engine engine=service.onCreateEngine();
		SurfaceHolder holder=engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder,0,1080,1920);
		engine.onVisibilityChanged(true);
		return engine;
	}
	/** What the GL thread does once its EGL surface exists. */
	static GLSurfaceView.Renderer startRenderer(GLES20WallpaperService service)
	{
		GLSurfaceView.Renderer renderer=service.getNewRenderer();
		renderer.onSurfaceCreated(null,null);
		renderer.onSurfaceChanged(null,1080,1920);
		return renderer;
	}
	/** Frames at about 60 a second: MainRenderer times them with System.nanoTime. */
	static void drawFrames(GLSurfaceView.Renderer renderer,int frames) throws InterruptedException
	{
		for(int i=0;i<frames;i++)
		{
			Thread.sleep(16);
			renderer.onDrawFrame(null);
		}
	}
	static ISLedWallpaperSettings openSettings() throws Exception
	{
		XmlResourceParser xml=context().getResources().getXml(R.xml.wallpaper);
		while(xml.next()!=XmlPullParser.START_TAG){}
		String name=xml.getAttributeValue("http://schemas.android.com/apk/res/android","settingsActivity");
		return (ISLedWallpaperSettings)Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
	}
}
