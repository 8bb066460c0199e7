/*
 * Interface for a startable, cancellable unit of work that is also an element of a keyed context,
 * where the singleton key identifies it. A cancel call with an omitted cause goes through the
 * static default helper, which the nested JobKt class exposes along with fold, get, minusKey and
 * plus. Each of those four forwards to the shared element operations with the job as the receiver.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.DisposableHandle;

public interface Job extends Context2.Element2 {
    /**
     * Shared key under which a job is looked up in, or removed from, a context.
     */
    Key2 KEY = Key2.INSTANCE;

    // Bit 0 of the mask marks an omitted cause, which then defaults to null.
    static void cancel$default(Job job, CancellationException cause, int maskDefault, Object maskImplicits) {
        // A non-null implicit argument marks a super call, which this helper rejects through
        // Assertions2.fail instead of cancelling.
        if (maskImplicits == null) {
            // With mask 3, bit 0 is set, so any passed cause is dropped and the job is cancelled
            // with null; with mask 2 the passed cause is kept.
            if ((maskDefault & 1) != 0) {
                cause = null;
            }
            job.cancel(cause);
        } else {
            Assertions2.fail("Super calls with default arguments not supported in this target, function: cancel");
        }
    }

    DisposableHandle invokeOnCompletion(UnaryFunction<? super Throwable, Unit> handler);

    DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, UnaryFunction<? super Throwable, Unit> handler);

    CancellableParent attachChild(EventHandler child);

    Object join(Continuation<? super Unit> continuation);

    boolean isActive();

    boolean isCancelled();

    boolean isCompleted();

    CancellationException getCancellationException();

    boolean start();

    void cancel(CancellationException cause);

    final class JobKt {
        public static void cancel(Job $this, CancellationException cause, int maskDefault, Object maskImplicits) {
            Job.cancel$default($this, cause, maskDefault, maskImplicits);
        }

        /**
         * Like the three methods below, this forwards to ElementOps with the job itself as the
         * element.
         */
        public static <R> R fold(Job $this, R initial, Combiner<? super R, ? super Context2.Element2, ? extends R> operation) {
            return Context2.Element2.ElementOps.foldElement($this, initial, operation);
        }

        public static <E extends Context2.Element2> E get(Job $this, Context2.Key2<E> key) {
            return Context2.Element2.ElementOps.getElement($this, key);
        }

        public static Context2 minusKey(Job $this, Context2.Key2<?> key) {
            return Context2.Element2.ElementOps.minusKeyElement($this, key);
        }

        public static Context2 plus(Job $this, Context2 context) {
            return Context2.Element2.ElementOps.plusElement($this, context);
        }
    }

    final class Key2 implements Context2.Key2<Job> {
        public static final Key2 INSTANCE = new Key2();
    }
}
