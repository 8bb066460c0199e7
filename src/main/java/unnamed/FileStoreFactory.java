/*
 * Remapping function for FileCache2.getOrCreate. Given a key and the currently stored value, it
 * keeps an existing value. Otherwise it builds a FetchTask for the destination file, candidate
 * URLs, per-URL timeout and md5 sum, simplifies it and wraps it with FlowBuilder.
 */
package unnamed;

import java.io.File;

public final class FileStoreFactory implements Combiner<Object, Object, Object> {
    public final File dest;

    public final Iterable tryUrls;

    public final Long timeoutPerUrl;

    public final String md5sum;


    @Override
    public final Object invoke(Object key, Object existing) {
        key.getClass();
        if (existing == null) {
            FetchTask.FetchParams fetchParams = new FetchTask.FetchParams(dest, tryUrls, timeoutPerUrl, md5sum);
            return FlowBuilder.wrapTask(TaskExtKt.simplify(new FetchTask(), fetchParams));
        } else {
            return existing;
        }
    }

    public FileStoreFactory(File file, Iterable iterable, Long timeoutPerUrl, String md5sum) {
        this.dest = file;
        this.tryUrls = iterable;
        this.timeoutPerUrl = timeoutPerUrl;
        this.md5sum = md5sum;
    }
}
