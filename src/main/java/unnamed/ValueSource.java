/*
 * Exposes a score, a flow duration and an enabled flag, plus a suspending refresh.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface ValueSource {
  Double getScore();

  Duration2 getFlow();

  Boolean isEnabled();

  Object refresh(Continuation<? super Unit> continuation);

  final class Defaults {
    /**
     * The default refresh does nothing and returns Unit right away.
     */
    public static Object refresh(ValueSource this_, Continuation<? super Unit> continuation) {
      return Unit.INSTANCE;
    }
  }
}
