/*
 * A Runnable that calls a stored error callback with no arguments; CoreWebView posts it to the
 * main handler when notifyError runs off the main thread.
 */
package core.writer.widget.web;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ErrorNotifier implements Runnable {
   public final Function0<Unit> callback;

   public ErrorNotifier(Function0<Unit> callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      this.callback.invoke();
   }
}
