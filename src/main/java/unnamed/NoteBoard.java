package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A file that a widget shows, watched through the file messages while started. Each reload and
 * each change to the file counts up its version, so an item made at an older version is known to
 * be stale.
 */
public abstract class NoteBoard implements FileMessenger.Handler {
    private volatile File file;
    private final Version target = new Version();

    public final File getFile() {
        return file;
    }

    public final void setFile(File file) {
        this.file = file;
    }

    public final void reload() {
        target.update();
    }

    public final Version getTarget() {
        return target;
    }

    @Override
    public boolean accepts(FileMessage msg) {
        File current = file;
        return current != null && msg.matchesFile(current);
    }

    public abstract void onStart();

    public abstract void onStop();

    public static final class Version {
        private final AtomicInteger count = new AtomicInteger();

        public void update() {
            count.incrementAndGet();
        }

        public int getCount() {
            return count.get();
        }
    }
}
