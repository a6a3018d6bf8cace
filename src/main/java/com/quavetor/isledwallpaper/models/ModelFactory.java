/*
 * Builds GPU-ready models from raw resources. LoadGraphicModel parses a little-endian file: a
 * frame count, then for each frame a vertex count and eight floats per vertex. It copies each
 * frame into a direct float buffer and uploads one texture per frame. Textures are slices of one
 * packed resource, unmasked and decoded by GetTextureFromPack and CreateBitmap. When an existing
 * model is passed in, parsing is skipped, and only new texture names are made and the kept bitmaps
 * uploaded again.
 */
package com.quavetor.isledwallpaper.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.quavetor.isledwallpaper.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ModelFactory {

	/**
	 * Applies to whichever texture is bound, so callers bind first; both axes clamp to the edge.
	 */
	private void SetTextureParameters(int minFilter, int magFilter) {
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,
				GLES20.GL_TEXTURE_MIN_FILTER, minFilter);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,
				GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,
				GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,
				GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
	}

	private byte[] GetTextureFromPack(Context context, int resourceID) {
		byte[] returnList = null;
		// Offsets and lengths come from MR; for led1 it skips 174169 bytes and reads 1853.
		returnList = new byte[MR.lengthList[resourceID]];
		try {
			DataInputStream is = new DataInputStream(context.getResources().openRawResource(R.raw.textures));
			// skip and read may take fewer bytes than asked, so both go on until they have them all.
			is.skipBytes(MR.startIndexList[resourceID]);
			is.readFully(returnList, 0, MR.lengthList[resourceID]);
			is.close();
		} catch (IOException e) {
			Log.e("com.quavetor.isledwallpaper","GetTextureFromPack IO ERROR :" + e.getMessage());
		}
		
		// the first 10 bytes of each packed texture are masked
		for (int i = 0; i < 10; i ++){
			returnList[i] = (byte) (returnList[i] ^ 0x4f);
		}
		
		return returnList;
	}

	private Bitmap CreateBitmap(Context context, int resourceID) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// ARGB_8888 and inScaled=false keep the texture at full color depth and at its stored
		// pixel size, whatever the screen density.
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inScaled = false;

		byte[] ba =  GetTextureFromPack(context, resourceID);
		// decodeByteArray returns null for undecodable bytes, and callers check for this before
		// uploading.
		return BitmapFactory.decodeByteArray(ba,0,ba.length ,
				options);
	}

	public GraphicModel LoadGraphicModel(GraphicModel model, Context context,
			int resourceID, int[] textureResourceID, int minFilter, int magFilter) {
		int[] textures = new int[textureResourceID.length];
		GLES20.glGenTextures(textures.length, textures, 0);
		DataInputStream is = new DataInputStream(context.getResources().openRawResource(resourceID));

		byte[] buffer = new byte[4];
		try {
			is.readFully(buffer);
			ByteBuffer bb = ByteBuffer.wrap(buffer);
			bb.order(ByteOrder.LITTLE_ENDIAN);
			// The frame count only sizes a new model; an existing model keeps its own frame array.
			int frameCount = bb.getInt();
			if (model == null) {
				model = new GraphicModel();
				model.modelFrames = new ModelFrame[frameCount];
			}
			for (int i = 0; i < model.modelFrames.length; i++) {
				// A null slot is filled by reading the stream in file order.
				if (model.modelFrames[i] == null) {
					model.modelFrames[i] = new ModelFrame();
					is.readFully(buffer);
					bb = ByteBuffer.wrap(buffer);
					bb.order(ByteOrder.LITTLE_ENDIAN);
					int numOfVertex = bb.getInt();
					model.modelFrames[i].numOfVertex = numOfVertex;
					// Eight floats per vertex: 6 vertices become 48 floats and a 192-byte buffer.
					numOfVertex *= 8;
					model.modelFrames[i].textureId = textures[i];

					model.modelFrames[i].verticesData = new float[numOfVertex];
					for (int l = 0; l < model.modelFrames[i].verticesData.length; l++) {
						is.readFully(buffer);
						bb = ByteBuffer.wrap(buffer);
						bb.order(ByteOrder.LITTLE_ENDIAN);
						model.modelFrames[i].verticesData[l] = bb.getFloat();

					}

					// GL reads vertex arrays from native memory, so the buffer is direct and
					// native-ordered; position(0) rewinds it after put.
					model.modelFrames[i].verticesBuffer = ByteBuffer
							.allocateDirect(
									model.modelFrames[i].verticesData.length
											* Gdc.FLOAT_SIZE_BYTES)
							.order(ByteOrder.nativeOrder()).asFloatBuffer();
					model.modelFrames[i].verticesBuffer
							.put(model.modelFrames[i].verticesData).position(0);

					GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
					SetTextureParameters(minFilter, magFilter);
					model.modelFrames[i].bitmap = CreateBitmap(context,
							textureResourceID[i]);
					if (model.modelFrames[i].bitmap != null)
						GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0,
								model.modelFrames[i].bitmap, 0);
				} else {
					model.modelFrames[i].textureId = textures[i];
					GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
					SetTextureParameters(minFilter, magFilter);
					GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0,
							model.modelFrames[i].bitmap, 0);
				}
			}
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return model;
	}

	public StringModel LoadStringModel(StringModel stringModel,
			Context context, int resourceID, int minFilter, int magFilter) {
		int[] tx = new int[1];
		GLES20.glGenTextures(1, tx, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tx[0]);
		SetTextureParameters(minFilter, magFilter);
		// With an existing model, only its bitmap is uploaded again, under the fresh texture name.
		if (stringModel == null) {
			Bitmap bitmap = CreateBitmap(context, resourceID);
			if (bitmap != null)
				GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
			stringModel = new StringModel(tx[0]);
			stringModel.bitmap = bitmap;
		} else {
			stringModel.textureId = tx[0];
			GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, stringModel.bitmap, 0);
		}
		return stringModel;
	}
}
