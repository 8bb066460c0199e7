/*
 * Supplies file modification times, preferring timestamps cached in MmkvConfigStore's storage
 * under this source's canonical path, which is computed once in the constructor. A cache miss
 * marks the source dirty, and flush writes entries back to the cache only if a miss happened since
 * the last flush or reset.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;

public final class FileLastModifiedSource extends AbstractSource<File> implements Source<File> {
	public final File file;
	public final String path;
	public boolean dirty;
	
	@Override
	public final void flush(Iterator<?> entries, UnaryFunction<Object, ? extends File> getFile) {
		entries.getClass();
		final boolean dirty = this.dirty;
		// The flag is cleared before writing, so a second flush with no new misses does nothing.
		this.dirty = false;
		if (!dirty) {
			return;
		}
		MmkvConfigStore.getStorage().getCache().flushEntries(
				file,
				entries,
				getFile
		);
	}
	
	@Override
	public final double getModifiedTime(File entry) {
		entry.getClass();
		int cachedTimestamp = MmkvConfigStore.getStorage().getCache().getCachedTimestamp(
				path,
				entry
		);
		if (cachedTimestamp >= 0) {
			return cachedTimestamp;
		}
		this.dirty = true;
		// An entry that is the same file as this source's own file yields Double.MIN_VALUE, not
		// its lastModified time.
		return FileUtils.isSameFile(
				file,
				entry
		) ? Double.MIN_VALUE : (double) entry.lastModified();
	}
	
	@Override
	public final void reset() {
		dirty = false;
	}
	
	public FileLastModifiedSource(File file) {
		super();
		file.getClass();
		this.file = file;
		path = FileUtils.getCanonicalPathOf(this.file);
	}
}
