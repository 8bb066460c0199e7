/*
 * Contract for listing a directory's child names, checking whether a directory is available,
 * registering a listener and excluding names.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface DirectoryListing {

    @NonNull
    List<String> listChildren(@NonNull String dir);

    boolean isAvailable(@NonNull String dir);

    void register(@NonNull ListingListener listener);
    boolean isExcluded(@NonNull String name);
}
