/*
 * Wraps one set of response parts in a guarded sink, a content source and a response output
 * stream, then hands the source and stream to a listener when run. Any throwable from the listener
 * closes the connection obtained from the parts. run() swallows exceptions, so the runnable's
 * caller never sees a failure.
 */
package unnamed;

// Runs the handler on a request/response pair, closing the connection on failure
public class PipelineRunner implements Runnable {
    public final EventSource2 session;
    public final ResponseSource reader;
    public final CommitOutputStream writer;
    public final Listener2 executor;
    public final ResponseParts provider;

    public PipelineRunner(Listener2 executor, SinkOwner owner, ResponseParts provider) {
        // Build order matters: the reader needs the session, and the writer needs both the reader
        // and the session.
        this.session = new GuardedSink(owner, provider);
        this.reader = new RemoteContentSource(provider, session);
        this.writer = new HttpResponseOutputStream(reader, provider, session);
        this.executor = executor;
        this.provider = provider;
    }

    public final void runTask() {
        SocketConnection2 socketConnection2 = this.provider.getMeta();
        try {
            this.executor.onEvent(this.reader, this.writer);
        } catch (Throwable unused) {
            socketConnection2.close();
        }
    }

    @Override
    public void run() {
        try {
            runTask();
        } catch (Exception ignored) {
        }
    }
}
