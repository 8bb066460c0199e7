/*
 * Process-wide cache of fetch tasks keyed by a file's canonical path, so different spellings of
 * the path to one file share a single task. getOrCreate remaps the entry with a FileStoreFactory,
 * which keeps an existing task and builds a new one only when none is stored. getCached only looks
 * up the entry.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public final class FileCache2 {
    public static final FileCache2 INSTANCE = new FileCache2();

    public final static ConcurrentHashMap<String, Tasker<File>> cache = new ConcurrentHashMap<>();

    public final Tasker<File> getCached(File file) {
        file.getClass();
        String path = FileUtils.getCanonicalPathOf(file);
        return cache.get(path);
    }

    public final Tasker<File> getOrCreate(File file, Long timeoutPerUrl, String md5sum, Iterable<String> tryUrls) {
        file.getClass();
        tryUrls.getClass();
        String path = FileUtils.getCanonicalPathOf(file);
        FileStoreFactory uj = new FileStoreFactory(file, tryUrls, timeoutPerUrl, md5sum);
        // ConcurrentHashMap.compute runs atomically per key, so concurrent callers for the same
        // path see one stored task.
        Object task = cache.compute(path, new BiFunctionAdapter(uj));
        if (task != null) {
            return (Tasker<File>) task;
        } else  {
            Errors3.fail("Required value was null.");
            return null;
        }
    }
}
