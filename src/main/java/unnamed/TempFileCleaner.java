/*
 * Background task that deletes files in the temp directory whose names start with prefix and whose
 * last change is at least maxAgeMillis old. run sleeps maxAgeMillis between sweeps until stopped
 * is set. close sets stopped, cancels the task and runs one last sweep. Each sweep finds the
 * directory by creating a temp file with the prefix and taking its parent, and accept, used as the
 * FileFilter, skips directories.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

public class TempFileCleaner extends BackgroundTask implements FileFilter {
    public String prefix;
    public long maxAgeMillis;
    /**
     * volatile, so a run loop on another thread sees the write made in close.
     */
    public volatile boolean stopped;

    @Override
    public boolean accept(File pathname) {
        String name = pathname.getName();
        if (pathname.isDirectory())
            return false;

        return isStale(pathname, name);
    }

    public final void cleanTempDir() throws IOException {
        // A temp file is created only to find the temp directory; being brand new, it isn't stale
        // in this sweep.
        File pathname = createFile();
        if (!pathname.isDirectory())
            pathname = pathname.getParentFile();

        deleteFilesIn(pathname);
    }

    public final void deleteFilesIn(File dir) {
        File[] files = dir.listFiles(TempFileCleaner.this);

        for (File file : files) {
            file.delete();
        }
    }

    public File createFile() throws IOException {
        return createTempFile(prefix);
    }

    public void close() throws IOException {
        // Guarded, so repeated close calls cancel and sweep only once.
        if (!stopped) {
            stopped = true;
            cancel();
            cleanTempDir();
        }
    }

    public final File createTempFile(String name) throws IOException {
        File file = File.createTempFile(name, null);

        if (!file.exists())
            file.createNewFile();

        return file;
    }

    @Override
    public void run() {
        while (!stopped) {
            try {
                // The sleep equals the age limit, so a file can wait up to about twice
                // maxAgeMillis before it is removed.
                Thread.sleep(maxAgeMillis);
                cleanTempDir();
            } catch (Exception e) {
            }
        }
    }

    public final boolean isStale(File file, String name) {
        long now = System.currentTimeMillis();
        // Example: with maxAgeMillis 300000, a file last modified 300000 ms before now is stale,
        // and one modified 299999 ms before is not.
        if (file.lastModified() + this.maxAgeMillis <= now)
            return name.startsWith(TempFileCleaner.this.prefix);

        return false;
    }

    public TempFileCleaner(String prefix, long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
        this.prefix = prefix;

        // Fields are assigned before launch(), so any work it starts reads the final prefix and
        // age.
        launch();
    }

    public TempFileCleaner(String prefix) {
        // The default age is 300000 ms, which is five minutes.
        this(prefix, 300000L);
    }
}
