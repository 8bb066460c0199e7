/*
 * Contract for obtaining a Size through a Kotlin Continuation. EMPTY is a ready Fetcher built from
 * Size.UNSPECIFIED, and Companion holds no members.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Fetcher {

    public static final Companion COMPANION = Companion.INSTANCE;
    public static final Fetcher EMPTY = Fetchers.of(Size.UNSPECIFIED);

    Object fetch(Continuation<? super Size> continuation);

    public static final class Companion {

        public static final Companion INSTANCE = new Companion();
    }
}
