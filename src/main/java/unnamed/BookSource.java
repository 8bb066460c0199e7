/*
 * Exposes a file and its FileDataSource, with refresh and a default-file setter.
 */
package unnamed;

import java.io.File;

public interface BookSource {
    File getFile();

    FileDataSource getStorage();

    void refresh();

    void setDefault(File file);
}
