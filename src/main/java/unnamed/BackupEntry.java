package unnamed;

import android.text.TextUtils;

import core.writer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The places a backup archive goes: the app's own backups folder, a picked document folder,
 * e-mail, a WebDAV server, and the cloud accounts. Uploads to an online place (a cloud account or the
 * WebDAV server) count as the run's cloud results; the other places count as local ones.
 */
public enum BackupEntry {
    INTERNAL(false),
    DOCUMENT(false),
    EMAIL(false),
    WEBDAV(false),
    ONE_DRIVE(true);

    public final boolean cloud;
    private BackupItem controller;

    BackupEntry(boolean cloud) {
        this.cloud = cloud;
    }

    /** True for an online place (a cloud account or the WebDAV server), whose upload results are the run's cloud counts. */
    public final boolean isEnabled() {
        return cloud || isRemote();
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
        return this == INTERNAL ? LocalArchiveHandler.INSTANCE : this == DOCUMENT ? DocumentArchiveHandler.INSTANCE
                : this == WEBDAV ? WebDavArchiveHandler.INSTANCE : null;
    }

    /** Whether this place keeps an account a backup run uploads to: the WebDAV login's server. */
    public final boolean isConnected() {
        return this == WEBDAV && !TextUtils.isEmpty(MmkvConfigStore.getThrowValue().getWebDavLastServer());
    }

    /** The places a backup run uploads its new archive to: the connected ones, or every upload place with includeUnconnected. */
    public static List<BackupEntry> getEntries(boolean includeUnconnected) {
        List<BackupEntry> entries = new ArrayList<>();
        for (BackupEntry entry : values()) {
            if (entry.isEnabled() && (includeUnconnected || entry.isConnected())) entries.add(entry);
        }
        return entries;
    }

    /** This place's record: its waiting archives, the tasks on its archives, how its upload errors are told. */
    public final synchronized BackupItem controller() {
        if (controller == null) controller = new BackupItem(this);
        return controller;
    }

    /** The place's icon in lists of archives: a folder for the app's own and a picked one, the sign-in for the accounts, sending for e-mail. */
    public final int getIconRes() {
        return this == INTERNAL || this == DOCUMENT ? ResourceIds9.directoryIcon : this == EMAIL ? R.drawable.ic_share : R.drawable.ic_login;
    }

    public static List<BackupEntry> getAll() {
        return Arrays.asList(values());
    }
}
