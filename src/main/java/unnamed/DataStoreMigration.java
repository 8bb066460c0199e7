/*
 * Migration contract in compiled suspend-function form: each method takes a Continuation and
 * returns its result, or a suspension marker, as Object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DataStoreMigration<T> {
  public abstract Object cleanUp(Continuation<? super Unit> continuation);

  public abstract Object migrate(T value, Continuation<? super T> continuation);

  public abstract Object shouldMigrate(T value, Continuation<? super Boolean> continuation);
}
