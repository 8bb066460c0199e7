/*
 * Manages a named marker file in a CrashlyticsFileStore. Every call resolves the File through
 * storage.getCrashlyticsFile, so exists2, create and delete2 check the store's file at the moment
 * they run.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class MarkerFile {

    public final String markerName;
    public final CrashlyticsFileStore storage;

    public MarkerFile(String markerName, CrashlyticsFileStore storage) {
        this.markerName = markerName;
        this.storage = storage;
    }

    public boolean exists2() {
        return getFile().exists();
    }

    public boolean create() {
        try {
            // createNewFile returns false when the file already exists, so the result tells
            // whether this call created it.
            return getFile().createNewFile();
        } catch (IOException ex) {
            LogHolder.getLogger().error("Error creating marker: " + markerName, ex);
            // The failure is logged with the marker name and reported as false rather than thrown.
            return false;
        }
    }

    public boolean delete2() {
        return getFile().delete();
    }

    public final File getFile() {
        return storage.getCrashlyticsFile(markerName);
    }

}
