/*
 * Helper that always throws NoWhenBranchMatchedException, for a when expression where no branch
 * matched.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class WhenBranchesKt {
   public static final void throwNoWhenBranchMatched() {
      throw new NoWhenBranchMatchedException();
   }
}
