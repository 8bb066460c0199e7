package core.writer.widget.web;

import unnamed.Thunk;
import unnamed.Unit;

/**
 * Carries the error callback to the main thread; it is captured at posting, so a later release
 * does not cancel it.
 */
public final class ErrorNotifier implements Runnable {
   public final Thunk<Unit> callback;

   public ErrorNotifier(Thunk<Unit> callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      this.callback.invoke();
   }
}
