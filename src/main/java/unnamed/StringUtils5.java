/*
 * Static facade that passes each call unchanged to PlatformProperties or SystemInfo and adds no
 * defaults, clamping or caching of its own. The system property and the processor count come from
 * SystemInfo; the other lookups come from PlatformProperties.
 */
package unnamed;

public final class StringUtils5 {
	/**
	 * The mask and marker arguments go straight through to PlatformProperties.getLongValueDefault
	 * without being read here.
	 */
	public static long getLongValueDefault$default(String key, long freeMemoryInBytes, long maxMemory, long maxDecimalPlace, int mask, Object marker) {
		return PlatformProperties.getLongValueDefault(key, freeMemoryInBytes, maxMemory, maxDecimalPlace, mask, marker);
	}

	public static final String getSystemProperty(String key) {
		return SystemInfo.getSystemProperty(key);
	}

	public static final String getStringOrDefault(String key, String defaultValue) {
		return PlatformProperties.getStringOrDefault(key, defaultValue);
	}

	public static final int getProcessorCount() {
		return SystemInfo.getProcessorCount();
	}

	public static final boolean getBooleanFlag(String key, boolean defaultValue) {
		return PlatformProperties.getBooleanFlag(key, defaultValue);
	}

	/**
	 * Any use of minValue and maxValue happens inside PlatformProperties; nothing is checked here.
	 */
	public static final int getIntValue(String key, int defaultValue, int minValue, int maxValue) {
		return PlatformProperties.getIntValue(key, defaultValue, minValue, maxValue);
	}

	/**
	 * All six arguments, including the trailing Object, go through in the same order.
	 */
	public static int getIntValueDefault(String key, int group, int min, int isThumbnail, int width, Object noinspection) {
		return PlatformProperties.getIntValueDefault(
				key,
				group,
				min,
				isThumbnail,
				width,
				noinspection);
	}

	public static final long getLongValue(String key, long defaultValue, long minValue, long maxValue) {
		return PlatformProperties.getLongValue(key, defaultValue, minValue, maxValue);
	}

}
