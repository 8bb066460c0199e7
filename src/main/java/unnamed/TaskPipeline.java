/*
 * Connection handling pipeline. Incoming connection events are wrapped with the buffer source and
 * an expiring cache, then handed as channel tasks to a cache store backed by the primary executor.
 * play runs a PipelineRunner on the secondary executor. stop shuts the parts down in a fixed
 * order.
 */
package unnamed;

import java.io.IOException;

public class TaskPipeline implements Playback {
    public final BufferSource2 context;
    public final Listener2 host;
    public final BoundedExecutor primaryQueue;
    public final StateListener queue;
    public final BoundedExecutor secondaryQueue;
    public final StateFactory resources;

    public TaskPipeline(Listener2 host, BufferSource2 context, int poolSize, int capacity) throws IOException {
        // Both executors are bounded by poolSize. capacity limits the store that queues the
        // channel tasks.
        this.primaryQueue = new BoundedExecutor(ChannelTask2.class, poolSize);
        this.queue = new ExecutorCacheStore(primaryQueue, capacity);
        this.secondaryQueue = new BoundedExecutor(PipelineRunner.class, poolSize);
        this.resources = new ExpiringCache();
        this.context = context;
        this.host = host;
    }

    public void scheduleTask(SocketChannelSource connection) {
        // Scheduling goes through onCancelled, while enqueue uses onStateChanged with state 1. The
        // two paths reach the store differently.
        queue.onCancelled(new ChannelTask2(this, connection));
    }

    @Override
    public void enqueue(SocketChannelSource connection) {
        queue.onStateChanged(new ChannelTask2(this, connection), 1);
    }

    @Override
    public void stop() {
        // Stops the store first, then the secondary executor, the primary executor and the cache.
        // The first exception ends the sequence, so later parts are not shut down and only an
        // error line is logged.
        try {
            queue.stop();
            secondaryQueue.shutdown();
            primaryQueue.shutdown();
            resources.close();
        } catch (Exception e) {
            AppLog.error("Error stopping");
        }
    }

    @Override
    public void play(SocketChannelSource channel) {
        secondaryQueue.execute(new PipelineRunner(host, this, channel));
    }

    @Override
    public void handleEvent(SocketConnection2 event) {
        // Each event is wrapped with the shared buffer source and cache before scheduling.
        scheduleTask(new ConnectionWrapper(context, resources, event));
    }
}
