/*
 * OpenGL ES 2.0 renderer for the wallpaper. onSurfaceCreated loads settings, rebuilds the Commons
 * state, creates both shaders, loads the scene data and then sets Commons.isSurfaceCreated.
 * onSurfaceChanged fits the viewport and builds the projection and three camera matrices in Gdc.
 * onDrawFrame publishes a scaled frame time to Commons.frameTime and draws through
 * DefaultRenderer.
 */
package com.quavetor.isledwallpaper;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.Log;

import com.quavetor.isledwallpaper.models.Gdc;
import com.quavetor.isledwallpaper.models.ResLoader;
import com.quavetor.isledwallpaper.rendering.DefaultRenderer;
import com.quavetor.isledwallpaper.shaders.LightingShader;
import com.quavetor.isledwallpaper.shaders.SimpleShader;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MainRenderer implements GLSurfaceView.Renderer
{
	public MainRenderer(Context context)
    {
		mContext = context;
	}
	public Context mContext;
    long lastStepNano = 0;

	@Override
	public void onDrawFrame(GL10 glUnused)
	{
        // time elapsed from previous frame
        long currNano = System.nanoTime();
        // The first frame has no previous frame, so it counts as taking no time.
        if (lastStepNano == 0) lastStepNano = currNano;
        // Nanoseconds become seconds and are then scaled by 0.65; a 16,666,667 ns frame gives
        // about 0.0108.
        float dt = (float)(currNano-lastStepNano) / 1000000000 * 0.65f;
        lastStepNano = currNano;
        Commons.frameTime = dt;

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		DefaultRenderer.Render();
        // glFinish blocks until all queued GL work completes.
        GLES20.glFinish();
		GLES20.glFlush();
	}
	@Override
	public void onSurfaceChanged(GL10 glUnused, int width, int height) {
		GLES20.glViewport(0, 0, width, height);
        Gdc.ratio = (float) width / height;
		// The near plane is 1 and the far plane is 10; the sides span the aspect ratio, so 1080 by
		// 1920 gives ±0.5625.
		Matrix.frustumM(Gdc.mProjMatrix, 0, -Gdc.ratio, Gdc.ratio, -1, 1, 1, 10);
		// The three cameras differ only in eye distance along z (0.025, 0.10 and 1.00), and each
		// looks at the origin with y up.
		Matrix.setLookAtM(Gdc.mCamera0Matrix, 0, 0.0f, 0f, 0.025f, 0, 0, 0, 0, 1.0f, 0.0f);
		Matrix.setLookAtM(Gdc.mCamera1Matrix, 0, 0.0f, 0f, 0.10f, 0, 0, 0, 0, 1.0f, 0.0f);
		Matrix.setLookAtM(Gdc.mCamera2Matrix, 0, 0.0f, 0f, 1.00f, 0, 0, 0, 0, 1.0f, 0.0f);
		Log.e(Commons.PackageId, "onSurfaceChanged occured");
	}

	@Override
	public void onSurfaceCreated(GL10 glUnused, EGLConfig config)
	{
        // Settings are loaded before init so the lists are built from the stored string.
        Commons.LoadSettings(mContext);
		Commons.init();
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_DISPLAY);
		Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

        Gdc.lightingShader = new LightingShader();
		Gdc.simpleShader = new SimpleShader();
		Gdc.lightingShader.UseThisShader();
		
		GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);
        // A source factor of GL_ONE treats colours as already multiplied by alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

    	GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

		ResLoader.Get().loadSceneData(mContext);
        Log.e(Commons.PackageId, "onSurfaceCreated occured");
		// This flag is set last, once the shaders and scene data exist.
		Commons.isSurfaceCreated = true;
	}

}
