/*
 * Declares a runner that executes a suspending block under a title and yields a fetch result, with
 * a direct-invoking default and a companion singleton.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface AsyncRunner {
    Companion COMPANION = Companion.INSTANCE;

    Object execute(String title, UnaryFunction<? super Continuation<? super FetchResult>, ?> block, Continuation<? super FetchResult> all);

    AsyncRunner DEFAULT_RUNNER = new DirectInvoker();

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
