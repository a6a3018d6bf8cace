package com.quavetor.isledwallpaper.rendering;

import android.opengl.Matrix;

import com.quavetor.isledwallpaper.Animations;
import com.quavetor.isledwallpaper.Commons;
import com.quavetor.isledwallpaper.Point;
import com.quavetor.isledwallpaper.models.Gdc;
import com.quavetor.isledwallpaper.models.GraphicModel;

/**
 * Draws one frame on the GL thread: the background, then the text as one row of 7x7 LED glyphs
 * scrolling from right to left, bursting apart while Commons.isExplosion is set.
 */
public class DefaultRenderer
{
	// Everything is seen through camera 2, which MainRenderer puts at z=1. Its frustum runs from
	// distance 1 to 10, and at distance d it shows d above and below the axis and d*ratio beside it.
	private static final int CAMERA=2;
	private static final float CAMERA_Z=1f;
	private static final float BG_Z=-8f;
	private static final float TEXT_Z=-4f;
	// LED spacing and radius at DrawingSize 1, and the scroll in units per second at DrawingSpeed 1
	private static final float CELL=0.18f;
	private static final float LED_RADIUS=0.08f;
	private static final float SCROLL_SPEED=2f;
	private static final float DIM_ALPHA=0.35f;
	private static final float BURST_SECONDS=1.5f;

	private static float scrolled=0;
	private static float burstTime=0;

	public static void Render()
	{
		Animations.calcAnims();
		drawBackground();
		synchronized(Commons.charList)
		{
			float burst=0;
			if(Commons.isExplosion){burst=advanceBurst();}
			drawText(burst);
		}
	}
	private static void drawBackground()
	{
		float distance=CAMERA_Z-BG_Z;
		Gdc.ResetUColor();
		Gdc.modelBg.SelectModelForDraw();
		Matrix.translateM(Gdc.modelMatrix,0,0f,0f,BG_Z);
		Matrix.scaleM(Gdc.modelMatrix,0,Gdc.ratio*distance,distance,1f);
		Gdc.modelBg.DrawModel(false,CAMERA);
	}
	/**
	 * Returns how far the LEDs are out, from 0 to 1 and back over the burst. The LEDs turn faster
	 * after a second touch. At the end the burst stops and new points are picked for the next.
	 */
	private static float advanceBurst()
	{
		burstTime+=Commons.frameTime;
		Commons.expRot+=Commons.frameTime*360f*Commons.expTouchCount;
		if(burstTime>=BURST_SECONDS)
		{
			burstTime=0;
			Commons.isExplosion=false;
			Commons.expRot=0;
			Commons.expTouchCount=0;
			Commons.initPoints();
			return 0;
		}
		return (float)Math.sin(Math.PI*burstTime/BURST_SECONDS);
	}
	private static void drawText(float burst)
	{
		float cell=CELL*Commons.DrawingSize;
		float radius=LED_RADIUS*Commons.DrawingSize;
		// a glyph and one empty column
		float charWidth=8*cell;
		int count=Commons.charList.size();
		float halfWidth=Gdc.ratio*(CAMERA_Z-TEXT_Z);
		// The row enters at the right edge and, once wholly past the left edge, enters again. The
		// remainder also absorbs a frame time longer than the whole way.
		float way=2*halfWidth+count*charWidth;
		scrolled=(scrolled+Commons.DrawingSpeed*SCROLL_SPEED*Commons.frameTime)%way;
		float left=halfWidth-scrolled;
		for(int c=0;c<count;c++)
		{
			byte[] glyph=Commons.charList.get(c);
			for(int y=0;y<7;y++)
			{
				for(int x=0;x<7;x++)
				{
					int index=y*7+x;
					GraphicModel model;
					if(glyph[index]==1)
					{
						model=Gdc.modelLed1;
						Gdc.SetUColor(Commons.r,Commons.g,Commons.b,1f);
						if(!Animations.isLightLed(x,y,index)){Gdc.SetUColorAlphaOnly(DIM_ALPHA);}
					}
					else
					{
						model=Gdc.modelLed2;
						Gdc.ResetUColor();
					}
					float px=left+c*charWidth+(x+0.5f)*cell;
					float py=(3-y)*cell;
					float pz=TEXT_Z;
					if(burst>0)
					{
						Point point=Commons.pointList.get(c*49+index);
						px+=point.x*burst;
						py+=point.y*burst;
						pz+=point.z*burst;
					}
					model.SelectModelForDraw();
					Matrix.translateM(Gdc.modelMatrix,0,px,py,pz);
					Matrix.rotateM(Gdc.modelMatrix,0,Commons.expRot,1f,1f,0f);
					Matrix.scaleM(Gdc.modelMatrix,0,radius,radius,1f);
					model.DrawModel(false,CAMERA);
				}
			}
		}
	}
}
