/*
 * Contract for an object that takes an ImageSource and a label and reports its file and loaded
 * state.
 */
package unnamed;

import java.io.File;

public interface FileSource2 {
    void setSource(ImageSource imageSource);

    void setLabel(String label);

    boolean isLoaded();

    File getFile();
}
