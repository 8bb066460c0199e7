/*
 * Single-method contract that maps a root directory and a relative subpath to a File.
 */
package unnamed;

import java.io.File;

public interface FileResolver3 {
    File resolveFile(File root, String subPath);
}
