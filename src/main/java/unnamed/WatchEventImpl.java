/*
 * Adapts one SMB change notification to the standard java.nio WatchEvent interface. kind maps the
 * notification's action to a create, delete or modify event. context builds a path from the file
 * system and the notified file name. count always returns 1, so each notification counts as a
 * single event.
 */
package unnamed;

import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.util.Collections;

public class WatchEventImpl implements WatchEvent<Path> {

    public final FileNotifyInformation fileEvent;
    public final SmbFileSystem watchKey;

    public WatchEventImpl(SmbFileSystem watchKey, FileNotifyInformation fileEvent) {
        this.watchKey = watchKey;
        this.fileEvent = fileEvent;
    }

    @Override
    public Kind<Path> kind() {
        switch (fileEvent.getAction()) {
            case FILE_ACTION_ADDED:
            // A rename's new name is reported as a creation and its old name, below, as a
            // deletion, so one rename appears as two events.
            case FILE_ACTION_RENAMED_NEW_NAME:
                return StandardWatchEventKinds.ENTRY_CREATE;
            case FILE_ACTION_REMOVED:
            case FILE_ACTION_RENAMED_OLD_NAME:
            case FILE_ACTION_REMOVED_BY_DELETE:
                return StandardWatchEventKinds.ENTRY_DELETE;
            case FILE_ACTION_MODIFIED:
            // Modifications and any unlisted action are reported as ENTRY_MODIFY.
            default:
                return StandardWatchEventKinds.ENTRY_MODIFY;
        }
    }

    @Override
    public int count() {
        return 1;
    }

    @Override
    public Path context() {
        // The path has a single name element, the file name from the notification, and null is
        // passed as the second argument.
        return SmbPath2.create(watchKey, null, Collections.singletonList(fileEvent.getFileName()));
    }
}
