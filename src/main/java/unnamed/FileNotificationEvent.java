/*
 * Presents one SMB change notification as a java.nio WatchEvent for a directory on an
 * SmbFileSystem. kind maps the notified action, count is always 1, and context builds a path from
 * the notified file name.
 */
package unnamed;

import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.util.Collections;

public class FileNotificationEvent implements WatchEvent<Path> {

    public final SmbFileSystem directory;
    public final FileChangeNotice notification;

    public FileNotificationEvent(SmbFileSystem parent, FileChangeNotice notification) {
        this.directory = parent;
        this.notification = notification;
    }

    @Override
    public Kind<Path> kind() {
        // A rename arrives as two notifications: the old name maps to delete and the new name to
        // create. Actions not listed fall back to modify.
        return switch (notification.getAction()) {
            case FILE_ACTION_ADDED, FILE_ACTION_RENAMED_NEW_NAME -> StandardWatchEventKinds.ENTRY_CREATE;
            case FILE_ACTION_MODIFIED -> StandardWatchEventKinds.ENTRY_MODIFY;
            case FILE_ACTION_REMOVED, FILE_ACTION_REMOVED_BY_DELETE, FILE_ACTION_RENAMED_OLD_NAME ->
                    StandardWatchEventKinds.ENTRY_DELETE;
            default -> StandardWatchEventKinds.ENTRY_MODIFY;
        };
    }

    @Override
    public int count() {
        return 1;
    }

    @Override
    public Path context() {
        return SmbPath2.of(directory, null, Collections.singletonList(notification.getFileName()));
    }
}
