/*
 * Runs an ActionHandler2 callback as a Runnable, passing it a reader and a writer built around a
 * shared HeaderSource and ListenerStore.
 */
package unnamed;

public class TaskRunner3 implements Runnable {
    public final EventArgs reader;
    public final HeaderSource resources;
    public final EventData writer;

    public final ActionHandler2 callback;
    public final ListenerSource store;

    public TaskRunner3(ActionHandler2 callback, EventListener2 marshaller, HeaderSource resources) {
        // Objects are built in order: the store feeds the reader, and both feed the writer.
        ListenerStore store = new ListenerStore(marshaller, resources);
        this.store = store;
        SocketMessage reader = new SocketMessage(resources, store);
        this.reader = reader;
        EventDataWriter writer = new EventDataWriter(reader, resources, store);
        this.writer = writer;
        this.callback = callback;
        this.resources = resources;
    }

    public final void execute() {
        Closeable2 connCtx;
        connCtx = resources.getMetrics();

        try {
            callback.onEvent(reader, writer);
        } catch (Throwable e){
            // The metrics handle is closed only on this throwing path, and the throwable is not
            // rethrown, so execute returns normally.
            connCtx.close();
        }
    }

    @Override
    public void run() {
        try {
            this.execute();
        } catch (Exception e){

        }
    }
}
