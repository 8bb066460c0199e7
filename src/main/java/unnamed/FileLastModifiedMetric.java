/*
 * Scores each file by its lastModified milliseconds as a double; a missing file scores 0.
 */
package unnamed;

import java.io.File;

public final class FileLastModifiedMetric extends CachedDistanceComparator {
	public FileLastModifiedMetric() {
		super(false);
	}

	@Override
	public double measure(File file) {
		return (double)file.lastModified();
	}
}
