/*
 * Turns paths into java.io.File objects using the plain File constructors, without touching the
 * file system.
 */
package unnamed;

import java.io.File;

public final class FileFactory implements FileResolver {
	@Override
	public File resolveFile(String pathname) {
		return new File(pathname);
	}

	@Override
	public File resolveChild(File parent, String child) {
		return new File(parent, child);
	}
}
