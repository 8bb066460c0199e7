/*
 * QueuedTask that carries a Unit callback and invokes it every time nextRunTime is called, before
 * returning -1.
 */
package unnamed;

import kotlin.Unit;

public final class OneShotTask extends QueuedTask {
    public final ResultFunction<Unit> callback;

    public OneShotTask(String messageId, boolean _initBoolean, ResultFunction<Unit> callback) {
        super(messageId, _initBoolean);
        this.callback = callback;
    }

    // Runs once; -1 means no further run is scheduled
    @Override
    public long nextRunTime() {
        this.callback.invoke();
        return ((-1));
    }
}
