/*
 * Loads and frees the three models kept in Gdc. All three come from the same model file, each
 * paired with one slice of the packed textures. Passing in the current Gdc fields lets a reload
 * reuse existing data. ClearAllData recycles their first-frame bitmaps and nulls the fields, so
 * the next load parses from scratch.
 */
package com.quavetor.isledwallpaper.models;

import android.content.Context;
import android.opengl.GLES20;

import com.quavetor.isledwallpaper.R;

public class ResLoader {

	/**
	 * Returns a new instance on every call; no state is kept between calls.
	 */
	public static ResLoader Get() {
		return new ResLoader();
	}
	
	public void loadSceneData(Context context){
		LoadCommonData(context);
	}
	
	public void ClearAllData(){
		ClearCommonData();
	}
	
	private void ClearCommonData(){
		if (Gdc.modelBg != null){
			Gdc.modelBg.modelFrames[0].bitmap.recycle();
			Gdc.modelBg = null;
		}
		if (Gdc.modelLed1 != null){
			Gdc.modelLed1.modelFrames[0].bitmap.recycle();
			Gdc.modelLed1 = null;
		}
		if (Gdc.modelLed2 != null){
			Gdc.modelLed2.modelFrames[0].bitmap.recycle();
			Gdc.modelLed2 = null;
		}
	}
	
	private void LoadCommonData(Context context){	
		ModelFactory modelFactory = new ModelFactory();	
		Gdc.modelBg = modelFactory.LoadGraphicModel(
			Gdc.modelBg, 
			context,
			R.raw.background , 
			new int[] {
				MR.bg
			},
			GLES20.GL_LINEAR ,GLES20.GL_LINEAR);
		Gdc.modelLed1 = modelFactory.LoadGraphicModel(
			Gdc.modelLed1, 
			context,
			R.raw.background , 
			new int[] {
				MR.led1
			},
			GLES20.GL_LINEAR ,GLES20.GL_LINEAR);
		Gdc.modelLed2 = modelFactory.LoadGraphicModel(
			Gdc.modelLed2, 
			context,
			R.raw.background , 
			new int[] {
				MR.led2
			},
			GLES20.GL_LINEAR ,GLES20.GL_LINEAR);
	}
}
