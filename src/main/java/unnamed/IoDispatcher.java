/*
 * Coroutine dispatcher that sends every block to the shared DefaultDispatcher instance with true
 * as the second flag. The third flag is true only for yields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcher extends CoroutineDispatcher {
  @NotNull
  public static final IoDispatcher INSTANCE = new IoDispatcher();

  @Override
  public void dispatch(@NotNull CoroutineContext context, @NotNull Runnable block) {
    DefaultDispatcher.instance.dispatchWithContext(block, true, false);
  }

  @Override
  public void dispatchYield(@NotNull CoroutineContext context, @NotNull Runnable block) {
    DefaultDispatcher.instance.dispatchWithContext(block, true, true);
  }

  @NotNull
  @Override
  public CoroutineDispatcher limitedParallelism(int parallelism, @Nullable String name) {
    CoroutineContexts.checkParallelism(parallelism);
    // At or above maxParallelism no limited view is built, and this dispatcher itself is returned,
    // named when a name is given. Below that limit the superclass implementation is used.
    return parallelism >= ParallelismLimits.maxParallelism ? CoroutineContexts.withOptionalName(this, name)
       : super.limitedParallelism(parallelism, name);
  }

  @NotNull
  @Override
  public String toString() {
    return "Dispatchers.IO";
  }
}
