/*
 * Runs the wallpaper through Host with GLES20 replaced by RecordingGLES20, so each frame's draw
 * calls leave their colour and matrix behind. The matrices are projected back to screen
 * coordinates to check where the background and the LEDs land. reset clears the static state in
 * ResLoader and Commons that would otherwise carry over from one test to the next.
 */
package com.quavetor.isledwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.res.Resources;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.quavetor.isledwallpaper.models.Gdc;
import com.quavetor.isledwallpaper.models.ResLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(shadows=WallpaperTest.RecordingGLES20.class)
public class WallpaperTest
{
	/** Keeps, for each draw call, the colour and the matrix last handed to the shader. */
	@Implements(GLES20.class)
	public static class RecordingGLES20 extends ShadowGLES20
	{
		/**
		 * One entry per glDrawArrays, in draw order; frame() empties them before each frame.
		 */
		static final List<float[]> colors=new ArrayList<float[]>();
		static final List<float[]> matrices=new ArrayList<float[]>();
		private static float[] color;
		/**
		 * Each uniform call stores a fresh copy, so later calls never change an entry already
		 * recorded.
		 */
		private static float[] matrix;

		@Implementation
		protected static void glUniform4fv(int location,int count,float[] v,int offset)
		{color=Arrays.copyOfRange(v,offset,offset+4);}
		@Implementation
		protected static void glUniformMatrix4fv(int location,int count,boolean transpose,float[] value,int offset)
		{matrix=Arrays.copyOfRange(value,offset,offset+16);}
		@Implementation
		protected static void glDrawArrays(int mode,int first,int count)
		{
			colors.add(color);
			matrices.add(matrix);
		}
	}

	private GLES20WallpaperService service;
	private WallpaperService.Engine engine;
	private GLSurfaceView.Renderer renderer;

	@Before
	public void reset()
	{
		ResLoader.Get().ClearAllData();
		Commons.isExplosion=false;
		Commons.expRot=0;
		Commons.expTouchCount=0;
		Commons.isInitNeeded=false;
	}
	private void start(String text,float speed) throws Exception
	{
		// The prefs are written before binding, so they are already in place when the wallpaper
		// reads its settings.
		PreferenceManager.getDefaultSharedPreferences(Host.context()).edit()
				.putString("DrawingString",text).putFloat("DrawingSpeed",speed).commit();
		service=Host.bindWallpaper();
		engine=Host.showEngine(service);
		renderer=Host.startRenderer(service);
	}
	/** Draws one frame and gives its draw calls' matrices. */
	private List<float[]> frame() throws InterruptedException
	{
		RecordingGLES20.colors.clear();
		RecordingGLES20.matrices.clear();
		Host.drawFrames(renderer,1);
		// A copy is returned, so the next frame()'s clear does not empty a list a test still
		// holds.
		return new ArrayList<float[]>(RecordingGLES20.matrices);
	}
	/** Where a draw's model point (x, y) lands on the screen, from -1 to 1 on each axis. */
	private static float[] onScreen(float[] mvp,float x,float y)
	{
		float[] p=new float[4];
		Matrix.multiplyMV(p,0,mvp,0,new float[]{x,y,0,1},0);
		// Dividing clip coordinates by w gives normalized device coordinates, where -1 to 1 on
		// each axis is inside the view and in depth between the near and far planes.
		return new float[]{p[0]/p[3],p[1]/p[3],p[2]/p[3]};
	}

	@Test
	public void wallpaperDrawsTheSavedTextAsLedGlyphsScrollingLeft() throws Exception
	{
		start("HI",1f);
		assertEquals(2,Commons.charList.size());
		assertArrayEquals(StringMap.getMap('H'),Commons.charList.get(0));
		assertEquals(64,Gdc.modelBg.modelFrames[0].bitmap.getWidth());
		assertEquals(32,Gdc.modelLed1.modelFrames[0].bitmap.getHeight());
		assertEquals(32,Gdc.modelLed2.modelFrames[0].bitmap.getWidth());

		// The first frame has no previous frame to take time from.
		List<float[]> first=frame();
		assertTrue(Commons.frameTime<0.1f);
		// One background, then 49 LEDs for each of the two glyphs, giving 99 draws: every cell is
		// drawn, on cells with modelLed1 and off cells with modelLed2.
		assertEquals(1+2*49,first.size());
		// The background's model corner lands exactly on the screen corner. DefaultRenderer places
		// it 9 units from the camera and scales it by 9 vertically, which is exactly the frustum's
		// half-height at that distance.
		float[] corner=onScreen(first.get(0),1,1);
		assertEquals(1,corner[0],0.001);
		assertEquals(1,corner[1],0.001);
		for(float[] led:first.subList(1,first.size()))
		{
			float[] p=onScreen(led,0,0);
			// Every LED lies within the screen's height and between the near and far planes.
			assertTrue(Math.abs(p[1])<1&&Math.abs(p[2])<1);
		}
		// The row is on its way across the screen.
		assertTrue(onScreen(first.get(1),0,0)[0]<1.1);
		// The first LED is not far past the right edge and the last not far past the left, so part
		// of the row is in view.
		assertTrue(onScreen(first.get(first.size()-1),0,0)[0]>-1.1);
		// It moves left, unless it has just passed the left edge and come in again at the right.
		float moved=onScreen(frame().get(1),0,0)[0]-onScreen(first.get(1),0,0)[0];
		// A normal frame moves the row slightly left; a jump of more than 1 can only be the wrap
		// back to the right edge.
		assertTrue(moved<0||moved>1);
	}
	@Test
	public void modelsLoadWholeFromResourcesThatHandOutAFewBytesAtATime()
	{
		ResLoader.Get().loadSceneData(Host.context());
		float[] vertices=Gdc.modelBg.modelFrames[0].verticesData;
		ResLoader.Get().ClearAllData();
		final Resources resources=Host.context().getResources();
		// A second load through resources whose streams give at most 3 bytes per read and skip at
		// most 3 bytes per call, so the loader must keep reading until it has everything.
		ResLoader.Get().loadSceneData(new ContextWrapper(Host.context())
		{
			@Override
			public Resources getResources()
			{
				return new Resources(resources.getAssets(),resources.getDisplayMetrics(),resources.getConfiguration())
				{
					@Override
					public InputStream openRawResource(int id)
					{
						return new FilterInputStream(resources.openRawResource(id))
						{
							@Override
							public int read(byte[] b,int off,int len) throws IOException
							{return super.read(b,off,Math.min(len,3));}
							@Override
							public long skip(long n) throws IOException
							{return super.skip(Math.min(n,3));}
						};
					}
				};
			}
		});
		// The LED model's vertices are expected to equal the background's from the ordinary load,
		// so any short read would show as a mismatch.
		assertArrayEquals(vertices,Gdc.modelLed1.modelFrames[0].verticesData,0);
		assertEquals(64,Gdc.modelBg.modelFrames[0].bitmap.getWidth());
		assertEquals(32,Gdc.modelLed2.modelFrames[0].bitmap.getWidth());
	}
	@Test
	public void sweepLightsARowColumnOrCellInOnePureColour() throws Exception
	{
		start("HI",1f);
		Set<Integer> steps=new HashSet<Integer>();
		for(int i=0;i<100;i++)
		{
			frame();
			// The on cells whose row, column or index (by pattern) is the sweep's step
			int expected=0;
			for(byte[] glyph:Commons.charList)
			{
				for(int index=0;index<49;index++)
				{
					// Row, column and cell index of a cell, picked by animType; cell 23, for
					// example, is in row 3 and column 2.
					int[] place={index/7,index%7,index};
					if(place[Animations.animType]==Animations.cellIndex){expected+=glyph[index];}
				}
			}
			float[] lit={Commons.r,Commons.g,Commons.b,1};
			assertEquals(1f,Commons.r+Commons.g+Commons.b,0);
			int bright=0;
			for(float[] color:RecordingGLES20.colors){if(Arrays.equals(lit,color)){bright++;}}
			// Only on cells in the sweep's current row, column or cell should carry the pure lit
			// colour with alpha 1.
			assertEquals(expected,bright);
			steps.add(Animations.cellIndex);
		}
		// Over 100 frames the sweep visits steps 0 to 7, the range the last test shows it wrapping
		// within.
		assertEquals(8,steps.size());
	}
	@Test
	public void touchBurstsTheLedsApartUntilTheBurstEnds() throws Exception
	{
		// With speed 0 the row does not scroll, so any change in an LED's matrix comes from the
		// burst.
		start("HI",0f);
		frame();
		List<float[]> rest=frame();
		engine.onTouchEvent(MotionEvent.obtain(0,0,MotionEvent.ACTION_DOWN,500,500,0));
		assertTrue(Commons.isExplosion);

		Host.drawFrames(renderer,30);
		// expRot grows by frameTime*360*expTouchCount, so a positive value also shows that the
		// touch was counted.
		assertTrue(Commons.expRot>0);
		assertFalse(Arrays.equals(rest.get(1),frame().get(1)));

		// 200 frames of about 16 ms is well past the 1.5 s burst, so advanceBurst has reset the
		// burst and picked new points.
		Host.drawFrames(renderer,200);
		assertFalse(Commons.isExplosion);
		assertEquals(0,Commons.expRot,0);
		assertEquals(0,Commons.expTouchCount);
		assertEquals(2*49,Commons.pointList.size());
		// With no scroll and no burst, the LED is drawn exactly where it was before the touch.
		assertArrayEquals(rest.get(1),frame().get(1),0);
	}
	@Test
	public void savedTextShowsWhenTheWallpaperIsShownAgain() throws Exception
	{
		start("HI",1f);
		ISLedWallpaperSettings settings=Host.openSettings();
		settings.findViewById(R.id.btnDel).performClick();
		settings.findViewById(R.id.btnT).performClick();
		settings.findViewById(R.id.saveBtn).performClick();
		// Saving alone does not change the running wallpaper: the old two glyphs stay.
		assertEquals(2,Commons.charList.size());

		engine.onVisibilityChanged(false);
		// Showing the engine again reloads the settings, because save set isInitNeeded; the reload
		// clears the flag.
		engine.onVisibilityChanged(true);
		assertFalse(Commons.isInitNeeded);
		assertEquals(2,Commons.charList.size());
		assertArrayEquals(StringMap.getMap('T'),Commons.charList.get(1));
		assertNotEquals(Arrays.toString(StringMap.getMap('I')),Arrays.toString(Commons.charList.get(1)));
	}
	@Test
	public void unknownCharactersAreBlankAndLowerCaseSharesTheUpperGlyph()
	{
		StringMap.initMap();
		// A character missing from the map gives 49 zero bytes, so it shows as a blank cell block.
		assertArrayEquals(new byte[49],StringMap.getMap('\u20ac'));
		assertArrayEquals(StringMap.getMap('E'),StringMap.getMap('e'));
		// Every character the settings keyboard can type has at least one lit cell.
		for(char ch:"0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ./-*\u2665#".toCharArray())
		{
			assertNotEquals(Arrays.toString(new byte[49]),Arrays.toString(StringMap.getMap(ch)));
		}
	}
	@Test
	public void sweepWrapsAfterItsLastStepAndLedSpeedZeroHoldsIt()
	{
		Animations.initAnims();
		// With interval 0 each call can step; by these assertions a step takes five calls at
		// LedSpeed 1, so 35 calls reach step 7 and 5 more wrap to 0.
		Animations.interval=0;
		Commons.LedSpeed=1f;
		for(int i=0;i<7*5;i++){Animations.calcAnims();}
		assertEquals(7,Animations.cellIndex);
		for(int i=0;i<5;i++){Animations.calcAnims();}
		assertEquals(0,Animations.cellIndex);

		Commons.LedSpeed=0f;
		// At LedSpeed 0 the sweep stays on its step however many calls are made.
		for(int i=0;i<100;i++){Animations.calcAnims();}
		assertEquals(0,Animations.cellIndex);
	}
}
