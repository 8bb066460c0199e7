/*
 * A suspending operation that yields a Size, with a shared key and a default built from Size.ZERO.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Runner {
   KEY Key = KEY.INSTANCE;
   Runner Default = RunnerFactory.create(Size.ZERO);

   Object run(Continuation<? super Size> continuation);

   public static final class KEY {
      public static final KEY INSTANCE = new KEY();
   }
}
