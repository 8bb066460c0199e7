/*
 * Runs work on the main looper through an asynchronous Handler. postDelayed queues the runnable to
 * run after the given number of milliseconds.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadScheduler implements Scheduler4 {

    public final Handler handler = androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper());

    // Removes any pending run of the runnable.
    @Override
    public void post(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    @Override
    public void postDelayed(long delay, Runnable runnable) {
        handler.postDelayed(runnable, delay);
    }
}
