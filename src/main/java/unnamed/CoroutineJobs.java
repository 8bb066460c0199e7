/*
 * Helpers around CoroutineJob and Context2. They register completion handlers, fetch or cancel the
 * job held in a context, check that a job is active, join after cancelling, and wrap a job in a
 * scope. Each $default variant reads bit 0 of flags to replace one parameter with its default
 * before delegating to the plain method. The completion path splits on the job type: a JobSupport
 * gets the handler unchanged, and any other job gets a function-reference wrapper. attachChild
 * builds on that path by registering a ReleasingExceptionHandler around a handle.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobSupport;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CoroutineJobs {
   /**
    * Bit 0 of flags forces onCancelling to true. For example, flags 1 with false still registers
    * with onCancelling true, while flags 0 keeps the caller's value.
    */
   public static DisposableHandle invokeOnCompletion$default(CoroutineJob job, boolean onCancelling, JobAwareContinuation handler, int flags, Object unused) {
      if ((flags & 1) != 0) {
         onCancelling = true;
      }

      return CoroutineJobs.invokeOnCompletion(job, onCancelling, handler);
   }

   public static final DisposableHandle invokeOnCompletion(CoroutineJob job, boolean onCancelling, JobAwareContinuation handler) {
      // A JobSupport job takes the handler directly. Any other job gets it wrapped as a Throwable
      // function, together with its cancellable flag.
      if (job instanceof JobSupport) {
         return ((JobSupport)job).invokeOnCompletionInternal$kotlinx_coroutines_core(onCancelling, handler);
      } else {
         // Function reference to the handler's invoke(Throwable)
         final class JobFunction2 extends FunctionReferenceImpl implements Function1 {
            public JobFunction2(Object receiver) {
               // The wrapper has arity 1 and uses the handler as its bound receiver. The name and
               // descriptor strings identify JobAwareContinuation.invoke(Throwable).
               super(1, receiver, JobAwareContinuation.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0);
            }

            public final void invokeHandler(Throwable cause) {
               ((JobAwareContinuation)receiver).invoke(cause);
            }

            /**
             * Function1 must return a value, so this casts the argument to Throwable, forwards it
             * and returns Unit.
             */
            @Override
            public Object invoke(Object value) {
               invokeHandler((Throwable)value);
               return Unit.INSTANCE;
            }
         }

         boolean cancellable = handler.isCancellable();
         return job.invokeOnCompletion(cancellable, onCancelling, new JobFunction2(handler));
      }
   }

   /**
    * Returns the context's job. Without one, it calls StateChecks.throwIllegalState with the
    * message and context; null comes back only if that call returns.
    */
   public static final CoroutineJob getJob(Context2 context) {
      CoroutineJob job = context.get(CoroutineJob.Key);
      if (job != null) {
         return job;
      }

      StateChecks.throwIllegalState("Current context doesn't contain Job in it: ", context);
      return null;
   }

   /**
    * Bit 0 of flags drops job to null before asCoroutineScope.
    */
   public static PreferenceFragmentContract asCoroutineScope$default(CoroutineJob job, int flags, Object unused) {
      if ((flags & 1) != 0) {
         job = null;
      }

      return CoroutineJobs.asCoroutineScope(job);
   }

   /**
    * Each call builds a new JobCoroutineScope. The job may be null, which the $default variant
    * produces when bit 0 is set.
    */
   public static final PreferenceFragmentContract asCoroutineScope(CoroutineJob job) {
      return new JobCoroutineScope(job);
   }

   /**
    * A context without a job counts as active, so nothing is checked or thrown.
    */
   public static final void ensureJobActive(Context2 context) {
      CoroutineJob job = context.get(CoroutineJob.Key);
      if (job != null) {
         CoroutineJobs.ensureActive(job);
      }

   }

   /**
    * Bit 0 of flags replaces cause with null before delegating.
    */
   public static void cancelJob(Context2 context, CancellationException cause, int flags, Object unused) {
      if ((flags & 1) != 0) {
         cause = null;
      }

      CoroutineJobs.cancelJob(context, cause);
   }

   /**
    * Does nothing when the context holds no job.
    */
   public static final void cancelJob(Context2 context, CancellationException cause) {
      CoroutineJob job = context.get(CoroutineJob.Key);
      if (job != null) {
         job.cancel(cause);
      }

   }

   /**
    * An active job returns normally. Otherwise the job's own cancellation exception is thrown.
    */
   public static final void ensureActive(CoroutineJob job) {
      if (!job.isActive()) {
         throw job.getCancellationException();
      }
   }

   /**
    * The job is cancelled with a default cause before join. The suspended marker passes through;
    * otherwise unit is returned.
    */
   public static final Object joinJob(CoroutineJob job, Continuation<? super Unit> continuation) {
      job.cancel((CancellationException) null);
      Object result = job.join(continuation);
      if (result == SuspendUtils.getCoroutineSuspended()) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }

   /**
    * Flags 1 overrides the false argument, so the handler registers with onCancelling true. For
    * example, the handle is released as soon as the job starts cancelling.
    */
   public static final DisposableHandle attachChild(CoroutineJob job, DisposableHandle handle) {
      return CoroutineJobs.invokeOnCompletion$default(job, false, new ReleasingExceptionHandler(handle), 1, null);
   }
}
