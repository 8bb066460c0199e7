/*
 * Pairs a BackupController with a FileSource4 and builds work over that repository. It lists items
 * through a BackupFilterListTask, downloads an item to the session download path for its name,
 * exports a bundle to the session export path, and creates a ClearExpiredBackupTask bound to this
 * holder.
 */
package unnamed;

import android.os.Bundle;

import java.io.File;
import java.util.List;
import kotlin.Unit;

public final class RepositoryHolder {
    public final BackupController<?> request;
    public final FileSource4 repository;

    public RepositoryHolder(BackupController<?> request, FileSource4 repository) {
        // Both arguments are checked with getClass() so that null fails here with
        // NullPointerException.
        request.getClass();
        repository.getClass();
        this.request = request;
        this.repository = repository;
    }

    public static Converter4 fetchListDefault(RepositoryHolder holder, boolean filterEnabled, int mask, Object marker) {
        // When bit 1 of mask is set, filterEnabled is replaced by false, so mask 1 with true calls
        // fetchList(false).
        return holder.fetchList((mask & 1) != 0 ? false : filterEnabled);
    }

    public final BackupController<?> getRequest() {
        return this.request;
    }

    public final FileSource4 getRepository() {
        return this.repository;
    }

    public final ClearExpiredBackupTask newFactory() {
        return new ClearExpiredBackupTask(this);
    }

    public final Converter4<Unit, List<StorageItem>> fetchList(boolean filterEnabled) {
        return (Converter4<Unit, List<StorageItem>>) (Converter4) new BackupFilterListTask(this.repository.list(), filterEnabled);
    }

    public final Converter4<Unit, File> downloadFile(StorageItem item) {
        item.getClass();
        return this.repository.download(item, SessionManager2.getInstance().getDownloadPath(item.getName()));
    }

    public final Converter4<Unit, File> exportFile(Bundle bundle) {
        bundle.getClass();
        return this.repository.export(bundle, SessionManager2.getInstance().getExportPath());
    }
}
