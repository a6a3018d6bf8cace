/*
 * Turns a vertex and a fragment GLSL source into one linked program when constructed, and
 * UseThisShader makes it current. UseThisShader also rewrites Gdc's static attribute and uniform
 * handles. Those handles therefore always belong to whichever program was made current last, so
 * draws must follow the UseThisShader of the shader they are meant for.
 */
package com.quavetor.isledwallpaper.shaders;

import android.opengl.GLES20;
import android.util.Log;

import com.quavetor.isledwallpaper.Commons;
import com.quavetor.isledwallpaper.models.Gdc;

/**
 * Compiles and links one GLSL program, and makes it current with Gdc's handles pointing into it.
 * Construct it only on the GL thread, once a context exists.
 */
abstract class ShaderProgram {
	private final int program;

	ShaderProgram(String vertexSource, String fragmentSource) {
		// The program id is kept even if a step below fails, because failures are only logged.
		program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexSource));
		GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
		GLES20.glLinkProgram(program);
		int[] status = new int[1];
		GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
		// A failed link is written to the log under Commons.PackageId and nothing is thrown, so
		// the object is still built around the unlinked program.
		if (status[0] != GLES20.GL_TRUE) {
			Log.e(Commons.PackageId, getClass().getSimpleName() + " link: " + GLES20.glGetProgramInfoLog(program));
		}
	}

	/**
	 * The shader id is returned whether or not it compiled; a compile failure shows in the log
	 * here and then makes the link in the constructor fail as well.
	 */
	private int loadShader(int type, String source) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		int[] status = new int[1];
		GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
		if (status[0] != GLES20.GL_TRUE) {
			// getClass() gives the subclass, so the log line names LightingShader or SimpleShader
			// rather than this abstract class.
			Log.e(Commons.PackageId, getClass().getSimpleName() + " compile: " + GLES20.glGetShaderInfoLog(shader));
		}
		return shader;
	}

	/**
	 * A name the program lacks gets the handle -1, which GL ignores in glUniform calls.
	 */
	public void UseThisShader() {
		// The locations are looked up again on each call rather than cached. After SimpleShader is
		// made current, the names it lacks, such as aNormal and uLightingDir, leave their Gdc
		// handles at -1.
		GLES20.glUseProgram(program);
		Gdc.maPositionHandle = GLES20.glGetAttribLocation(program, "aPosition");
		Gdc.maTextureHandle = GLES20.glGetAttribLocation(program, "aTextureCoord");
		Gdc.maPositionNormalHandle = GLES20.glGetAttribLocation(program, "aNormal");
		Gdc.muMVPMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
		Gdc.muMNormalMatrixHandle = GLES20.glGetUniformLocation(program, "uNormalMatrix");
		Gdc.muColorHandle = GLES20.glGetUniformLocation(program, "uColor");
		Gdc.muSpecularHandle = GLES20.glGetUniformLocation(program, "uSpecular");
		Gdc.muIsFogHandle = GLES20.glGetUniformLocation(program, "uIsFog");
		Gdc.muLightingDirHandle = GLES20.glGetUniformLocation(program, "uLightingDir");
		Gdc.muSpecularDirHandle = GLES20.glGetUniformLocation(program, "uSpecularDir");
	}
}
