/*
 * Marker type narrowing p78 to File values, adding no members.
 */
package unnamed;

import java.io.File;

public interface FileSelector extends p78<File> {
}
