/*
 * Provides one shared coroutine scope, built once when the class loads, for background work.
 */
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class Dispatchers2 {
  public static final Dispatchers2 instance;
  public static final CompletableJob dispatcher;
  public static final CoroutineScope scope;

  public final CoroutineScope getScope() {
    return scope;
  }

  static {
    instance = new Dispatchers2();
    // A supervisor job keeps a failing child from cancelling its siblings or the scope.
    dispatcher = SupervisorKt.SupervisorJob(null);
    // Work launched in the scope runs on the IO dispatcher.
    scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(Dispatchers.getIO()));
  }
}
