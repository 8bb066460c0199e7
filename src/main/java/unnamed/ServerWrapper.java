/*
 * Connects a SerialExecutor to a SelectorDispatcher. State changes become dispatcher records, stop
 * closes the dispatcher, and cancelled tasks run directly on the executor. The no-argument
 * constructor turns key tracking off.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Executor;

public class ServerWrapper implements StateListener {

    public Executor executor;
    public RecordSink2 dispatcher;

    public ServerWrapper() throws IOException {
        this(false);
    }

    public ServerWrapper(boolean trackKeys) throws IOException {
        executor = new SerialExecutor();
        dispatcher = new SelectorDispatcher(executor, trackKeys);
    }

    @Override
    public void onStateChanged(ChannelTask task, int mask) {
        dispatcher.onRecordReady(task, mask);
    }

    @Override
    public void stop() {
        dispatcher.close();
    }

    @Override
    public void onCancelled(ChannelTask task) {
        executor.execute(task);
    }
}
