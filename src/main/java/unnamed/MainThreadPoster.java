/*
 * Posts runnables to a Handler on the main looper and reports whether the caller is running on
 * that looper. The mask overload fills in defaults before delegating: bit 2 forces a zero delay
 * and bit 4 forces repeat to false.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadPoster {
   public static final MainThreadPoster INSTANCE = new MainThreadPoster();
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());

   public static Cancellable postDelayed(Runnable task, long delayMillis, boolean repeat, int mask, Object unused) {
      if ((mask & 2) != 0) {
         delayMillis = 0L;
      }
      if ((mask & 4) != 0) {
         repeat = false;
      }
      return postDelayed(task, delayMillis, repeat);
   }

   public static final Handler getMainHandler() {
      return mainHandler;
   }

   public static final boolean isMainThread() {
      return ObjectUtils.safeEquals(Looper.myLooper(), Looper.getMainLooper());
   }

   public static final Cancellable postDelayed(final Runnable task, long delayMillis, boolean repeat) {
      mainHandler.postDelayed(task, delayMillis);
      // The task is posted once either way. repeat only decides whether a handle that removes the
      // task is returned; otherwise the result is null.
      if (repeat) {
         return (
            new Cancellable() {
               @Override
               public void cancel() {
                  MainThreadPoster.getMainHandler().removeCallbacks(task);
               }
            }
         );
      }
      return null;
   }
}
