/*
 * Opens a FileCache through the builder; when clean is set and cacheFile is not an existing
 * regular file, withFile is applied first.
 */
package unnamed;

import java.io.File;

public final class CacheOpener {
	public static final FileCache open(ImageRequestBuilder builder, File cacheFile, boolean clean) {
		builder.getClass();
		cacheFile.getClass();
		if (clean && !cacheFile.isFile()) {
			builder.withFile(cacheFile);
		}
		return builder.fromFile(cacheFile);
	}
}
