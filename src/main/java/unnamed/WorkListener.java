/*
 * A work callback with two abstract entry points; the default methods send calls into them and
 * fill in null runtime extras or a fixed flags value.
 */
package unnamed;

import androidx.work.WorkerParameters;

public interface WorkListener {
    void execute(DelegateHolder delegateHolder, int i);

    void executeWithParams(DelegateHolder delegateHolder, WorkerParameters.RuntimeExtras runtimeExtras);

    default void runDefault(DelegateHolder delegate) {
        // Because null extras are passed here, executeWithParams must accept a null second
        // argument.
        executeWithParams(delegate, null);
    }

    default void runWithNoFlags(DelegateHolder delegate) {
        execute(delegate, -512);
    }

    default void runWithFlags(DelegateHolder delegate, int flags) {
        execute(delegate, flags);
    }
}
