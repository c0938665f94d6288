/** Stand-in for Minecraft's Mth. */
package net.minecraft.util;

public class Mth {
	/** clamp(FFF)F: the target LivingEntityMixin names as "Lnet/minecraft/util/Mth;clamp(FFF)F" */
	public static float m_14036_(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	/** hsvToRgb: hue, saturation and value in 0..1 to a packed 0xRRGGBB colour */
	public static int m_14169_(float hue, float saturation, float value) {
		int sector = (int) (hue * 6.0F) % 6;
		float f = hue * 6.0F - (float) Math.floor(hue * 6.0F);
		float p = value * (1.0F - saturation), q = value * (1.0F - f * saturation), t = value * (1.0F - (1.0F - f) * saturation);
		float[] rgb = switch (sector) {
			case 0 -> new float[]{value, t, p};
			case 1 -> new float[]{q, value, p};
			case 2 -> new float[]{p, value, t};
			case 3 -> new float[]{p, q, value};
			case 4 -> new float[]{t, p, value};
			case 5 -> new float[]{value, p, q};
			default -> throw new RuntimeException("Something went wrong when converting from HSV to RGB. Input was " + hue + ", " + saturation + ", " + value);
		};
		int r = Math.max(0, Math.min(255, (int) (rgb[0] * 255.0F)));
		int g = Math.max(0, Math.min(255, (int) (rgb[1] * 255.0F)));
		int b = Math.max(0, Math.min(255, (int) (rgb[2] * 255.0F)));
		return r << 16 | g << 8 | b;
	}

	/** clamp(DDD)D */
	public static double m_14008_(double value, double min, double max) {
		return value < min ? min : Math.min(value, max);
	}
}
