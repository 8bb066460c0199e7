/*
 * FileFilter accepting only paths that exist as directories.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter {
	@Override
	public boolean accept(File file) {
		return file.isDirectory();
	}
}
