/*
 * Declares only aPosition, aTextureCoord, uMVPMatrix, sTexture and uColor, so after its
 * UseThisShader the normal, lighting, specular and fog handles in Gdc are all -1.
 */
package com.quavetor.isledwallpaper.shaders;

/**
 * The texture on unit 0 times uColor, with no light and no fog.
 */
public class SimpleShader extends ShaderProgram {
	public SimpleShader() {
		super("uniform mat4 uMVPMatrix;\n"
				+ "attribute vec4 aPosition;\n"
				+ "attribute vec2 aTextureCoord;\n"
				+ "varying vec2 vTextureCoord;\n"
				+ "void main() {\n"
				+ "  gl_Position = uMVPMatrix * aPosition;\n"
				+ "  vTextureCoord = aTextureCoord;\n"
				+ "}\n",
				"precision mediump float;\n"
				+ "uniform sampler2D sTexture;\n"
				+ "uniform vec4 uColor;\n"
				+ "varying vec2 vTextureCoord;\n"
				+ "void main() {\n"
				+ "  gl_FragColor = texture2D(sTexture, vTextureCoord) * uColor;\n"
				+ "}\n");
	}
}
