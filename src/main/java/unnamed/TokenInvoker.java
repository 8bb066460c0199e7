/*
 * Suspend-style token request taking a type and an optional TokenConfiguration, with a helper for
 * calls that leave arguments defaulted.
 */
package unnamed;

import com.unity3d.ads.TokenConfiguration;

import kotlin.coroutines.Continuation;

public interface TokenInvoker {
   Object invoke(int type, TokenConfiguration configuration, Continuation<? super TokenResult> continuation);

   public static final class DefaultImpls {
      /**
       * Bit 2 of mask marks configuration as omitted, so it becomes null; for example, mask 2
       * calls invoke(type, null, continuation). A non-null handler is rejected.
       */
      public static Object invoke$default(TokenInvoker invoker, int type, TokenConfiguration configuration, Continuation continuation, int mask, Object handler) {
         if (handler == null) {
            if ((mask & 2) != 0) {
               configuration = null;
            }

            return invoker.invoke(type, configuration, continuation);
         } else {
            Assertions2.fail("Super calls with default arguments not supported in this target, function: invoke");
            return null;
         }
      }
   }
}
