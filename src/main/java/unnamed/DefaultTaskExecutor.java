/*
 * Runs background tasks on a four-thread pool and posts tasks to the main thread through a Handler
 * created on the first post. isDispatchNeeded reports whether the caller is on the main looper's
 * thread. The handler is asynchronous where possible, with a plain Handler as fallback.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultTaskExecutor extends TaskDispatcher {
   public final Object mLock = new Object();
   public final ExecutorService mDiskIO = Executors.newFixedThreadPool(4, new ThreadFactory() {
      public final AtomicInteger mThreadId = new AtomicInteger(0);

      @Override
      public Thread newThread(Runnable r) {
         Thread t = new Thread(r);
         // The shared counter gives each pool thread a distinct name: arch_disk_io_0,
         // arch_disk_io_1, and so on.
         t.setName("arch_disk_io_" + this.mThreadId.getAndIncrement());
         return t;
      }
   });
   public volatile Handler mMainHandler;

   public static Handler createAsync(Looper looper) {
      if (Build.VERSION.SDK_INT >= 28) {
         return HandlerCompat.createAsync(looper);
      } else {
         try {
            // Below API 28 the async constructor is reached by reflection with the async flag set
            // to true; any reflection failure yields an ordinary, non-async Handler instead.
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(looper, null, true);
         } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // falls back to a plain handler below
         } catch (InvocationTargetException e) {
            return new Handler(looper);
         }

         return new Handler(looper);
      }
   }

   @Override
   public void dispatch(Runnable runnable) {
      this.mDiskIO.execute(runnable);
   }

   @Override
   public boolean isDispatchNeeded() {
      return Looper.getMainLooper().getThread() == Thread.currentThread();
   }

   @Override
   public void post(Runnable runnable) {
      // The volatile field lets this unlocked check see a fully built handler, and the second
      // check under the lock ensures only one handler is ever created.
      if (this.mMainHandler == null) {
         synchronized (this.mLock) {
            if (this.mMainHandler == null) {
               this.mMainHandler = createAsync(Looper.getMainLooper());
            }
         }
      }

      this.mMainHandler.post(runnable);
   }

   public static class HandlerCompat {
      public static Handler createAsync(Looper looper) {
         return Handler.createAsync(looper);
      }
   }
}
