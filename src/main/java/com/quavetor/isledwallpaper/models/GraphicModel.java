/*
 * Draws a model made of frames, each with its own texture and interleaved vertex buffer, using the
 * handles and matrices shared in Gdc. SelectModelForDraw must run first: it resets the model
 * matrix, binds the current frame's texture and points the shader attributes into that frame's
 * buffer. DrawModel then builds and uploads the uniforms and draws the same frame. The frame must
 * stay unchanged between the two calls.
 */
package com.quavetor.isledwallpaper.models;

import android.opengl.GLES20;
import android.opengl.Matrix;

public class GraphicModel {
	public ModelFrame[] modelFrames;
	
	private int currentFrame = 0;
	
	public int getCurrentFrame() {
		return currentFrame;
	}

	/**
	 * Values above the last index are clamped to it, so 7 with three frames becomes 2; lower
	 * values are stored as given.
	 */
	public void setCurrentFrame(int currentFrame) {
		this.currentFrame = currentFrame;
		if(this.currentFrame > modelFrames.length - 1){
			this.currentFrame = modelFrames.length - 1;
		}
	}
	
	/**
	 * Steps forward and wraps: with three frames, 2 becomes 0.
	 */
	public void AdjustFrame(){
		this.currentFrame = this.currentFrame + 1;
		if(this.currentFrame > modelFrames.length - 1){
			this.currentFrame = 0;
		}
	}
	
	public void SelectModelForDraw()
	{
		Gdc.initModelMatrix();
		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, modelFrames[currentFrame].textureId);
		
		// Moving the buffer position sets where the attribute pointer starts; the stride then
		// skips to the same field of the next vertex.
		modelFrames[currentFrame].verticesBuffer.position(Gdc.TRIANGLE_VERTICES_DATA_POS_OFFSET);
		GLES20.glVertexAttribPointer(Gdc.maPositionHandle, 3, GLES20.GL_FLOAT,
				false, Gdc.TRIANGLE_VERTICES_DATA_STRIDE_BYTES,
				modelFrames[currentFrame].verticesBuffer);
		GLES20.glEnableVertexAttribArray(Gdc.maPositionHandle);
		
		modelFrames[currentFrame].verticesBuffer.position(Gdc.TRIANGLE_VERTICES_DATA_UV_OFFSET);
		GLES20.glVertexAttribPointer(Gdc.maTextureHandle, 2, GLES20.GL_FLOAT,
				false, Gdc.TRIANGLE_VERTICES_DATA_STRIDE_BYTES,
				modelFrames[currentFrame].verticesBuffer);
		GLES20.glEnableVertexAttribArray(Gdc.maTextureHandle);
		
		// Normals are bound only when lighting is on, matching DrawModel, which only then sends
		// the normal matrix.
		if (Gdc.calculateLighting) {
			modelFrames[currentFrame].verticesBuffer
					.position(Gdc.TRIANGLE_VERTICES_DATA_NORMAL_OFFSET);
			GLES20.glVertexAttribPointer(Gdc.maPositionNormalHandle, 3,
					GLES20.GL_FLOAT, false, Gdc.TRIANGLE_VERTICES_DATA_STRIDE_BYTES,
					modelFrames[currentFrame].verticesBuffer);
			GLES20.glEnableVertexAttribArray(Gdc.maPositionNormalHandle);
		}
	}
	public void DrawModel(boolean specular,int camera) {
		// A camera value other than 0, 1 or 2 leaves mMVPMatrix as the previous draw left it.
		switch (camera) {
		case 0:
			// First camera × model, then projection × that result, giving projection × camera ×
			// model.
			Matrix.multiplyMM(Gdc.mMVPMatrix, 0, Gdc.mCamera0Matrix, 0, Gdc.modelMatrix, 0);
			Matrix.multiplyMM(Gdc.mMVPMatrix, 0, Gdc.mProjMatrix, 0, Gdc.mMVPMatrix, 0);
		break;
		case 1:
			Matrix.multiplyMM(Gdc.mMVPMatrix, 0, Gdc.mCamera1Matrix, 0, Gdc.modelMatrix, 0);
			Matrix.multiplyMM(Gdc.mMVPMatrix, 0, Gdc.mProjMatrix, 0, Gdc.mMVPMatrix, 0);
		break;
		case 2:
			Matrix.multiplyMM(Gdc.mMVPMatrix, 0, Gdc.mCamera2Matrix, 0, Gdc.modelMatrix, 0);
			Matrix.multiplyMM(Gdc.mMVPMatrix, 0, Gdc.mProjMatrix, 0, Gdc.mMVPMatrix, 0);
		break;
		}
		GLES20.glUniformMatrix4fv(Gdc.muMVPMatrixHandle, 1, false, Gdc.mMVPMatrix, 0);
		if (Gdc.calculateLighting) {
			// The inverse-transpose of the model matrix keeps normals perpendicular to surfaces
			// under non-uniform scaling.
			Matrix.invertM(Gdc.mInvertedMatrix, 0, Gdc.modelMatrix, 0);
			Matrix.transposeM(Gdc.mNormalMatrix, 0, Gdc.mInvertedMatrix, 0);
			GLES20.glUniformMatrix4fv(Gdc.muMNormalMatrixHandle, 1, false, Gdc.mNormalMatrix, 0);
			if (specular) {
				GLES20.glUniform1i(Gdc.muSpecularHandle, 1);
			} else {
				GLES20.glUniform1i(Gdc.muSpecularHandle, 0);
			}
		}
		
		GLES20.glUniform4fv(Gdc.muColorHandle, 1, Gdc.muColor, 0);
		GLES20.glUniform1i(Gdc.muIsFogHandle,Gdc.muIsFog);
		
		GLES20.glUniform3fv(Gdc.muLightingDirHandle,1,Gdc.muLightingDir,0);
		GLES20.glUniform3fv(Gdc.muSpecularDirHandle,1,Gdc.muSpecularDir,0);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, modelFrames[currentFrame].numOfVertex);
	}
}
