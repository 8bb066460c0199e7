/*
 * A shared continuation that runs in EmptyContext and discards whatever result it is resumed with.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Continuation that ignores the result it is resumed with. */
public final class EmptyContinuation implements Continuation<Object> {

  public static final EmptyContinuation INSTANCE = new EmptyContinuation();

  public static final CoroutineContext context = EmptyContext.INSTANCE;

  public EmptyContinuation() {
  }

  @Override
  public CoroutineContext getContext() {
    return context;
  }

  @Override
  public void resumeWith(Object result) {
  }

}
