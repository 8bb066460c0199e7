/*
 * Shows a toast when run, using CoreApp's context, the stored text and the duration read from the
 * IntBox at that moment; any throwable is printed, not rethrown.
 */
package unnamed;

import android.widget.Toast;

import core.kit.CoreApp;

public final class ToastRunnable implements Runnable {
   @Override
   public final void run() {
      try {
         Toast.makeText(CoreApp.Companion.getContext(), this.message, this.duration.element).show();
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   public ToastRunnable(CharSequence message, IntBox duration) {
      this.message = message;
      this.duration = duration;
   }

   public final CharSequence message;
   public final IntBox duration;
}
