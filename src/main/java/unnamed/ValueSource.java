package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueSource {
  Double getScore();

  Duration2 getFlow();

  Boolean isEnabled();

  Object refresh(Continuation<? super UnitValue> continuation);

  final class Defaults {
    /**
     * Default refresh body: it returns immediately without suspending and does no work.
     */
    public static Object refresh(ValueSource this_, Continuation<? super UnitValue> continuation) {
      return UnitValue.INSTANCE;
    }
  }
}
