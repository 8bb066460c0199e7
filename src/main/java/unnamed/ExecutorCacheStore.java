/*
 * Listener that hands ready records to a ShardedRecordWriter, runs cancelled tasks on the shared
 * executor, and closes the writer on stop.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Executor;

public class ExecutorCacheStore implements StateListener {
    public final RecordSink2 cache;
    public final Executor executor;

    /**
     * Uses a size of 1 by default, and the chained constructor then supplies 120000 as the
     * timestamp.
     */
    public ExecutorCacheStore(Executor executor) throws IOException {
        this(executor, 1);
    }

    public ExecutorCacheStore(Executor executor, int size) throws IOException {
        this(executor, size, 120000L);
    }

    public ExecutorCacheStore(Executor executor, int size, long timestamp) throws IOException {
        this.cache = new ShardedRecordWriter(executor, size, timestamp);
        this.executor = executor;
    }

    @Override
    public void onStateChanged(ChannelTask channelTask, int workSpecId) {
        this.cache.onRecordReady(channelTask, workSpecId);
    }

    @Override
    public void onCancelled(ChannelTask task) {
        // Cancelled tasks run on the same executor instance that was handed to the writer.
        this.executor.execute(task);
    }

    @Override
    public void stop() {
        this.cache.close();
    }
}
