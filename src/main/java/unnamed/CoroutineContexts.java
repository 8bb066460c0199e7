/*
 * checkParallelism passes any level below 1, such as 0 or -3, to Requirements.failWithValue.
 * withOptionalName wraps a dispatcher in a LabeledDispatcher only for a non-null name.
 */
package unnamed;

public final class CoroutineContexts {
    public static final void checkParallelism(int i) {
        if (i >= 1) {
            return;
        }
        Requirements.failWithValue("Expected positive parallelism level, but got ", i);
    }


    public static final Dispatcher withOptionalName(Dispatcher dispatcher, String name) {
        return name != null ? new LabeledDispatcher(dispatcher, name) : dispatcher;
    }
}
