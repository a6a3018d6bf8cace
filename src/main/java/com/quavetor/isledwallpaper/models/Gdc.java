/*
 * Holds the renderer's shared static state: shader objects, attribute and uniform handles, the
 * uniform values to send, the camera, projection and work matrices, and the three loaded models.
 * GraphicModel reads all of it while drawing. The handles must therefore be filled from the
 * current shader program, and the matrices set, before any draw. Vertices are stored as eight
 * interleaved floats, and the color helpers keep muColor premultiplied by alpha.
 */
package com.quavetor.isledwallpaper.models;

import android.opengl.GLES20;
import android.util.Log;

import com.quavetor.isledwallpaper.shaders.LightingShader;
import com.quavetor.isledwallpaper.shaders.SimpleShader;

public final class Gdc {
	// shaders
	public static LightingShader lightingShader;
	public static SimpleShader simpleShader;

	public static float ratio;

	public static final int FLOAT_SIZE_BYTES = 4;
	/**
	 * Offsets are counted in floats, not bytes, because they are passed to FloatBuffer.position
	 * before each attribute pointer is set.
	 */
	public static final int TRIANGLE_VERTICES_DATA_POS_OFFSET = 0;
	public static final int TRIANGLE_VERTICES_DATA_UV_OFFSET = 3;
	public static final int TRIANGLE_VERTICES_DATA_NORMAL_OFFSET = 5;
	public static final int TRIANGLE_VERTICES_DATA_STRIDE_BYTES = (3 + 2 + 3)
			* FLOAT_SIZE_BYTES;

	public static int maPositionHandle;
	public static int maTextureHandle;
	public static int maPositionNormalHandle;
	public static int muMVPMatrixHandle;
	public static int muMNormalMatrixHandle;
	public static int muColorHandle;
	public static int muSpecularHandle;
	public static int muIsFogHandle;
	public static int muLightingDirHandle;
	public static int muSpecularDirHandle;
	
	public static int mTextureID;
	
	public static float zIndex = 0f;
	public static float zIndex2 = 0f;
	
	public static float[] muColor = new float[4];
	public static int muIsFog = 0;
	public static boolean calculateLighting = false;
	public static float[] muLightingDir = new float[3];
	public static float[] muSpecularDir = new float[3];

	public static float[] mCamera0Matrix = new float[16];
	public static float[] mCamera1Matrix = new float[16];
	public static float[] mCamera2Matrix = new float[16];

	public static float[] modelMatrix = new float[16];
	public static float[] mMVPMatrix = new float[16];
	public static float[] mNormalMatrix = new float[16];
	public static float[] mInvertedMatrix = new float[16];
	public static float[] mProjMatrix = new float[16];
	
	public static GraphicModel modelBg;
	public static GraphicModel modelLed1;
	public static GraphicModel modelLed2;

	public static void checkGlError(String op) {
		int error;
		// The throw inside the loop means only the first pending error is logged and reported.
		while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
			Log.e("com.quavetor.isledwallpaper", op + ": glError " + error);
			throw new RuntimeException(op + ": glError " + error);
		}
	}

	/**
	 * Two triangles cover the -1..1 square, with u at 0 where x is 1 and at 1 where x is -1. Each
	 * vertex here has five floats, not the eight the stride constants describe.
	 */
	public static float mRectangleVertice[] = { 
		//position, textureCoord
		1.0f, -1.0f, 0, 0, 0,
		-1.0f, -1.0f, 0, 1.0f, 0,
		-1.0f, 1.0f, 0, 1.0f, 1.0f,
		1.0f, -1.0f, 0, 0, 0,
		-1.0f, 1.0f, 0, 1.0f, 1.0f,
		1.0f, 1.0f, 0, 0, 1.0f
	};
	
	/**
	 * Writes the identity matrix, so each draw starts from an untransformed model.
	 */
	final public static void initModelMatrix() {
		modelMatrix[0] = 1f;
		modelMatrix[8] = 0f;
		
		modelMatrix[1] = 0f;
		modelMatrix[9] = 0f;
		
		modelMatrix[2] = 0f;
		modelMatrix[10] = 1f;
		
		modelMatrix[3] = 0f;
		modelMatrix[11] = 0f;
		
		modelMatrix[4] = 0f;
		modelMatrix[12] = 0f;
		
		modelMatrix[5] = 1f;
		modelMatrix[13] = 0f;
		
		modelMatrix[6] = 0f;
		modelMatrix[14] = 0f;
		
		modelMatrix[7] = 0f;
		modelMatrix[15] = 1f;
	}
	
	final public static void ResetUColor(){
		muColor[0]=1;
		muColor[1]=1;
		muColor[2]=1;
		muColor[3]=1;
	}
	
	/**
	 * Stores premultiplied color: r=1, g=0.5, b=0 with alpha=0.5 gives (0.5, 0.25, 0, 0.5).
	 */
	final public static void SetUColor(float r,float g,float b,float alpha){
		muColor[0]=r*alpha;
		muColor[1]=g*alpha;
		muColor[2]=b*alpha;
		muColor[3]=alpha;
	}
	
	/**
	 * Scales whatever rgb is already stored, so repeated calls compound; after ResetUColor, alpha
	 * 0.5 gives (0.5, 0.5, 0.5, 0.5).
	 */
	final public static void SetUColorAlphaOnly(float alpha){
		muColor[0]*=alpha;
		muColor[1]*=alpha;
		muColor[2]*=alpha;
		muColor[3]=alpha;
	}
}
