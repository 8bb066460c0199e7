/*
 * Sends a diagnostic event when a map of extras reaches a configured size limit in kilobytes. The
 * limit is read from the current config on each call. A limit of zero or below disables the check,
 * and empty maps are never measured.
 */
package unnamed;

import java.util.Map;

public final class ExtrasSizeChecker {
	public final InitState config;
	public final AdLoader3 logger;

	// Default-argument bridge: bit 4 of the mask leaves adRequest unset.
	public static void checkExtrasSize$default(ExtrasSizeChecker checker, Map map, String source, AdObject adRequest, int mask, Object marker) {
		// Mask 4 passes null for adRequest, while mask 0 passes it through.
		checker.checkExtrasSize(map, source, (mask & 4) != 0 ? null : adRequest);
	}

	public final void checkExtrasSize(Map<String, String> extras, String source, AdObject adRequest) {

		if (!extras.isEmpty()) {
			int maxExtrasSize = config.getConfig().getMaxExtrasSize();
			if (maxExtrasSize > 0) {
				int extrasSizeKb = MapSizes.sizeInKb(extras);
				// Equal counts as exceeding: a limit of 10 and a size of 10 KB is reported.
				if (extrasSizeKb >= maxExtrasSize) {
					// The event carries the source and the measured size as string attributes, and
					// is linked to adRequest when one is given.
					AdLoader3.AdLoaderDefaults.loadAd(logger, AdRequestParams.DIAGNOSTIC_EVENT_TYPE_NATIVE_EXTRAS_EXCEEDED_SIZE, null, MapBuilders.ofPairs(Pairs.pairOf("source", source), Pairs.pairOf("size_kb", String.valueOf(extrasSizeKb))), null, adRequest, null, null, null, 234, null);
				}
			}
		}
	}

	public ExtrasSizeChecker(InitState config, AdLoader3 logger) {
		this.config = config;
		this.logger = logger;
	}
}
