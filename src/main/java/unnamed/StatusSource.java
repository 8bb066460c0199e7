/*
 * Gives the current Status directly or via a suspending fetch.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface StatusSource {

    Status getState();

    Object fetchState(Continuation<? super Status> cont1);
}
