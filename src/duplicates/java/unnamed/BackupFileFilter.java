/*
 * Filters files down to backup archives. A path qualifies only when it ends with the zip format's
 * extension and its base name starts with "CoreWriterBackup" or "WriterBackup". The companion
 * holds the check so it can also be run on bare path strings.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BackupFileFilter implements FileFilter {
	public static final Companion COMPANION = new Companion(null);

	@Override
	public boolean accept(final File pathname) {
		return COMPANION.isBackupZip(pathname.getPath());
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final boolean isBackupZip(final String filePath) {
			// Null or empty paths are rejected before any string test.
			if (filePath == null || filePath.length() == 0) {
				return false;
			}

			if (StringDecoder.endsWith(filePath, FileFormat.ZIP.getExtension(), false, 2, null)) {
				final String baseName = PathUtils2.getBaseName(filePath);
				return baseName != null &&
						baseName.length() != 0 &&
						(StringDecoder.startsWith(baseName, "CoreWriterBackup",
								false, 2, null) ||
								StringDecoder.startsWith(baseName, "WriterBackup",
										false, 2, null));
			}
			// only zip files can be backups
			return false;
		}

		public Companion() {
		}
	}
}
