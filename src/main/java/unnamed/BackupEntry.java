package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The places a backup archive goes: the app's own backups folder, a picked document folder,
 * e-mail, a WebDAV server, and the cloud accounts. Uploads to a cloud place count as the run's cloud results; the
 * other places count as local ones.
 */
public enum BackupEntry {
    INTERNAL(false),
    DOCUMENT(false),
    EMAIL(false),
    WEBDAV(false),
    ONE_DRIVE(true);

    public final boolean cloud;

    BackupEntry(boolean cloud) {
        this.cloud = cloud;
    }

    /** True for a cloud place, whose upload results are the run's cloud counts. */
    public final boolean isEnabled() {
        return cloud;
    }

    public final boolean isCloud() {
        return cloud;
    }

    /** The WebDAV server the user logs in to. */
    public final boolean isRemote() {
        return this == WEBDAV;
    }

    /** What restores this place's archives; null for a place whose restore is not set up here. */
    public final RestoreHandler getHandler() {
        return this == INTERNAL ? LocalArchiveHandler.INSTANCE : this == WEBDAV ? WebDavArchiveHandler.INSTANCE : null;
    }

    public static List<BackupEntry> getAll() {
        return Arrays.asList(values());
    }
}
