package unnamed;

public final class PixelStatistics {
	// Share of pixels whose red, green and blue channels are all below maxChannelValue
	public static final double fractionDarkPixels(int[] pixels, int maxChannelValue) {
		if (pixels.length == 0) {
			return 0.0;
		} else {
			int darkCount = 0;

			for (int index = 0; index < pixels.length; ++index) {
				int pixel = pixels[index];
				if ((pixel >> 16 & 255) < maxChannelValue && (pixel >> 8 & 255) < maxChannelValue && (pixel & 255) < maxChannelValue) {
					++darkCount;
				}
			}

			return (double) darkCount / (double) pixels.length;
		}
	}
}
