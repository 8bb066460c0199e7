/*
 * Resolves names to File objects, either directly or as a child of a given parent directory.
 */
package unnamed;

import java.io.File;

public interface FileResolver {
    File resolveFile(String name);

    File resolveChild(File parent, String name);
}
