package com.quavetor.isledwallpaper;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the wallpaper as Android would, with Robolectric as the host: `mvn -B test -Dtest=Start`.
 * OpenGL ES calls do nothing here, so each second it prints what the wallpaper shows instead.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	private static final String[] PATTERNS={"row","column","cell"};

	@Test
	public void run() throws Exception
	{
		ShadowLog.stream=System.out;
		GLES20WallpaperService service=Host.bindWallpaper();
		WallpaperService.Engine engine=Host.showEngine(service);
		GLSurfaceView.Renderer renderer=Host.startRenderer(service);
		for(int second=1;second<=5;second++)
		{
			if(second==3)
			{
				System.out.println("touch");
				engine.onTouchEvent(MotionEvent.obtain(0,0,MotionEvent.ACTION_DOWN,540,960,0));
			}
			Host.drawFrames(renderer,60);
			String colour=Commons.r==1?"red":Commons.g==1?"green":"blue";
			System.out.println("second "+second+": text \""+Commons.DrawingString+"\", "
					+PATTERNS[Animations.animType]+" "+Animations.cellIndex+" lit in "+colour
					+(Commons.isExplosion?", bursting":""));
		}
		ISLedWallpaperSettings settings=Host.openSettings();
		System.out.println("settings screen: text \""+settings.isLedKeyboard.txtInput.getText()
				+"\", scroll speed "+settings.sbSpeed.getProgress()+", size "+settings.sbSize.getProgress()
				+", LED speed "+settings.sbLedSpeed.getProgress());
	}
}
