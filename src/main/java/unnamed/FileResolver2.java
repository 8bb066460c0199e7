/*
 * Resolves a file name against a root directory by joining the paths, without checking existence.
 */
package unnamed;

import java.io.File;

public final class FileResolver2 implements FileResolver3 {
    @Override // unnamed.FileResolver3
    public File resolveFile(File root, String file) {
        return new File(root, file);
    }
}
