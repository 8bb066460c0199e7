/*
 * Helpers that reject a parallelism level below 1 and wrap a dispatcher with a name only when a
 * name is given.
 */
package unnamed;

public final class CoroutineUtilsKt {
    public static final void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            Failures.illegalArgument("Expected positive parallelism level, but got ", parallelism);
        }

    }

    public static final TaskDispatcher2 withName(TaskDispatcher2 dispatcher, String name) {
        // A null name returns the same dispatcher instance, without a wrapper.
        return name == null ? dispatcher : new NamedDispatcher(dispatcher, name);
    }
}
