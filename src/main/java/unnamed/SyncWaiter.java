/*
 * Runs a query through a ScopedRunner, using a statement step as the readiness check, and reports
 * completion through a Resumable.
 */
package unnamed;

import kotlin.Unit;

public final class SyncWaiter {
   public static boolean isSyncReady(Statement statement) {
      return statement.step();
   }

   public static final Object awaitSync(ScopedRunner runner, String query, Resumable<? super Unit> completion) {
      Object result = runner.runScoped(query, SyncWaiter::isSyncReady, completion);
      // The runner's suspend marker is passed through unchanged, and any other result becomes
      // Unit.
      return result == SuspendMarker.suspended() ? result : Unit.INSTANCE;
   }
}
