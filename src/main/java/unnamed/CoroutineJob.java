/*
 * Declares the contract for a job that lives as an element of a Context2: lifecycle queries,
 * start, cancel, join, completion handlers and child attachment. The single Key2 instance
 * identifies the job inside a context. JobDefaults forwards the context operations (get, fold,
 * plus, minusKey) to the shared Element2 helpers, so implementers can delegate to them instead of
 * writing their own.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DisposableHandle;
import kotlin.jvm.functions.Function1;

public interface CoroutineJob extends Context2.Element2 {
   /**
    * Singleton key for finding a job inside a Context2 through get or removing it through
    * minusKey.
    */
   Key2 Key = Key2.INSTANCE;

   CancellationException getCancellationException();

   DisposableHandle invokeOnCompletionSimple(Function1<? super Throwable, Unit> handler);

   boolean start();

   DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler);

   Object join(Continuation<? super Unit> continuation);

   void cancel(CancellationException cause);

   // Default-argument bridge for cancel(): bit 0 of the mask marks an omitted cause.
   static void cancel$default(CoroutineJob job, CancellationException cause, int mask, Object superCall) {
      if (superCall == null) {
         if ((mask & 1) != 0) {
            // An omitted cause reaches cancel as null, so implementations must accept a null
            // cause; with mask 1, any cause passed in is discarded.
            cause = null;
         }

         job.cancel(cause);
      } else {
         // Any non-null superCall throws here and never cancels the job.
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancel");
      }
   }

   ParentAware attachChild(EventHandler2 child);

   boolean isActive();

   boolean isCompleted();

   boolean isCancelled();

   /**
    * Static forwarders to the interface's cancel bridge and to the Context2.Element2 default
    * implementations.
    */
   public static final class JobDefaults {
      public static void cancel$default(CoroutineJob job, CancellationException cause, int mask, Object superCall) {
         CoroutineJob.cancel$default(job, cause, mask, superCall);
      }

      /**
       * Each forwarder passes the job itself as the element, so the result comes entirely from the
       * Element2 helpers.
       */
      public static Context2 minusKey(CoroutineJob job, Context2.Key2<?> key) {
         return Context2.Element2.ElementKt.minusKey(job, key);
      }

      public static Context2 plus(CoroutineJob job, Context2 context) {
         return Context2.Element2.ElementKt.plus(job, context);
      }

      public static <R> R fold(CoroutineJob job, R initial, Function2<? super R, ? super Context2.Element2, ? extends R> operation) {
         return Context2.Element2.ElementKt.fold(job, initial, operation);
      }

      public static <E extends Context2.Element2> E get(CoroutineJob job, Context2.Key2<E> key) {
         return Context2.Element2.ElementKt.get(job, key);
      }
   }

   public static final class Key2 implements Context2.Key2<CoroutineJob> {
      public static final Key2 INSTANCE;

      static {
         // Built once during class initialization, so every use of Key or INSTANCE refers to the
         // same object.
         Key2 instance = new Key2();
         INSTANCE = instance;
      }
   }
}
