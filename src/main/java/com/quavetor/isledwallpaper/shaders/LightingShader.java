package com.quavetor.isledwallpaper.shaders;

/**
 * The texture on unit 0 times uColor, lit along uLightingDir when a normal and normal matrix are
 * given (Gdc.calculateLighting), with a highlight toward uSpecularDir when uSpecular is 1 and fog
 * toward black with depth when uIsFog is 1. Colours stay premultiplied.
 */
public class LightingShader extends ShaderProgram {
	public LightingShader() {
		super("uniform mat4 uMVPMatrix;\n"
				+ "uniform mat4 uNormalMatrix;\n"
				+ "uniform vec3 uLightingDir;\n"
				+ "uniform vec3 uSpecularDir;\n"
				+ "uniform int uSpecular;\n"
				+ "uniform int uIsFog;\n"
				+ "attribute vec4 aPosition;\n"
				+ "attribute vec2 aTextureCoord;\n"
				+ "attribute vec3 aNormal;\n"
				+ "varying vec2 vTextureCoord;\n"
				+ "varying float vLight;\n"
				+ "varying float vSpecular;\n"
				+ "varying float vFog;\n"
				+ "void main() {\n"
				+ "  gl_Position = uMVPMatrix * aPosition;\n"
				+ "  vTextureCoord = aTextureCoord;\n"
				+ "  vec3 n = (uNormalMatrix * vec4(aNormal, 0.0)).xyz;\n"
				+ "  vLight = 1.0;\n"
				+ "  vSpecular = 0.0;\n"
				+ "  if (length(n) > 0.0 && length(uLightingDir) > 0.0) {\n"
				+ "    n = normalize(n);\n"
				+ "    vLight = max(dot(n, normalize(uLightingDir)), 0.0);\n"
				+ "    if (uSpecular == 1 && length(uSpecularDir) > 0.0) {\n"
				+ "      vSpecular = pow(max(dot(n, normalize(uSpecularDir)), 0.0), 16.0);\n"
				+ "    }\n"
				+ "  }\n"
				+ "  vFog = uIsFog == 1 ? clamp(gl_Position.w / 10.0, 0.0, 1.0) : 0.0;\n"
				+ "}\n",
				"precision mediump float;\n"
				+ "uniform sampler2D sTexture;\n"
				+ "uniform vec4 uColor;\n"
				+ "varying vec2 vTextureCoord;\n"
				+ "varying float vLight;\n"
				+ "varying float vSpecular;\n"
				+ "varying float vFog;\n"
				+ "void main() {\n"
				+ "  vec4 color = texture2D(sTexture, vTextureCoord) * uColor;\n"
				+ "  color.rgb = (color.rgb * vLight + vSpecular * color.a) * (1.0 - vFog);\n"
				+ "  gl_FragColor = color;\n"
				+ "}\n");
	}
}
