/*
 * Holds the outcome of a finished continuation: its result, two optional cancellation callbacks,
 * an idempotent-resume token and an optional cancellation cause. Instances are never changed after
 * construction. The static mask-based copy fills chosen fields from an existing instance and then
 * delegates to the instance copy, which builds a fresh object. The mask constructor nulls chosen
 * fields before delegating to the main constructor. resumeCancel dispatches the stored callbacks
 * through a ContinuationHandle, and isCancelled is derived only from cancelCause.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable completion record. equals and hashCode cover all five fields.
 */
public final class CompletedContinuation<R> {
    public final R result;

    /**
     * Invoked first by resumeCancel when non-null.
     */
    public final CancellationHandler cancelHandler;

    public final Function3<Throwable, R, CoroutineContext, Unit> onCancellation;

    public final Object idempotentResume;

    /**
     * Non-null marks the record as cancelled, but resumeCancel ignores it and uses the cause it is
     * given instead.
     */
    public final Throwable cancelCause;

    public CompletedContinuation(R result, CancellationHandler cancelHandler, Function3<? super Throwable, ? super R, ? super CoroutineContext, Unit> onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        // The cast drops the wildcard bounds so the field can hold the caller's function. It is
        // unchecked, so the generic types are not verified at run time.
        this.onCancellation = (Function3<Throwable, R, CoroutineContext, Unit>) onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Bit n of mask means "take that field from original". With mask 22 (2+4+16), cancelHandler,
     * onCancellation and cancelCause come from original, while result and idempotentResume come
     * from the arguments. The marker is ignored.
     */
    public static CompletedContinuation copy(CompletedContinuation original, Object result, CancellationHandler cancelHandler, Function3 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, Object marker) {
        if ((mask & 1) != 0) {
            result = original.result;
        }
        if ((mask & 2) != 0) {
            cancelHandler = original.cancelHandler;
        }
        if ((mask & 4) != 0) {
            onCancellation = original.onCancellation;
        }
        if ((mask & 8) != 0) {
            idempotentResume = original.idempotentResume;
        }
        if ((mask & 16) != 0) {
            cancelCause = original.cancelCause;
        }
        // Goes through the instance copy, so the original is left untouched. With mask 0, every
        // field comes from the arguments.
        return original.copy(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    /**
     * Bits 2 to 16 null the matching field. Bit 1 is not checked, so result always comes from the
     * argument.
     */
    public CompletedContinuation(Object result, CancellationHandler cancelHandler, Function3 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 (2+4) nulls cancelHandler and onCancellation, and takes the other
        // three fields from the arguments.
        this((R) result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, (mask & 8) != 0 ? null : idempotentResume, (mask & 16) != 0 ? null : cancelCause);
    }

    public boolean equals(Object object) {
        // When both are the same reference, the field checks are skipped and the method returns
        // true.
        if (this != object) {
            if (!(object instanceof CompletedContinuation)) {
                return false;
            }
            CompletedContinuation completedContinuation = (CompletedContinuation) object;
            // Fields are compared in declaration order, and the method returns false at the first
            // mismatch.
            if (!KotlinStubsKt.objectsEqual(this.result, completedContinuation.result)) {
                return false;
            }
            if (!KotlinStubsKt.objectsEqual(this.cancelHandler, completedContinuation.cancelHandler)) {
                return false;
            }
            if (!KotlinStubsKt.objectsEqual(this.onCancellation, completedContinuation.onCancellation)) {
                return false;
            }
            if (!KotlinStubsKt.objectsEqual(this.idempotentResume, completedContinuation.idempotentResume)) {
                return false;
            }
            if (!KotlinStubsKt.objectsEqual(this.cancelCause, completedContinuation.cancelCause)) {
                return false;
            }
        }
        return true;
    }

    public final CompletedContinuation<R> copy(R result, CancellationHandler cancelHandler, Function3<? super Throwable, ? super R, ? super CoroutineContext, Unit> onCancellation, Object idempotentResume, Throwable cancelCause) {
        return new CompletedContinuation<>(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    public int hashCode() {
        Object result = this.result;
        // Standard 31-multiplier chain in field order. Null fields contribute 0.
        int hashCode = (result == null ? 0 : result.hashCode()) * 31;
        CancellationHandler cancellationHandler = this.cancelHandler;
        int hashCode2 = (hashCode + (cancellationHandler == null ? 0 : cancellationHandler.hashCode())) * 31;
        Function3<Throwable, R, CoroutineContext, Unit> onCancellation = this.onCancellation;
        int hashCode3 = (hashCode2 + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        Object resume = this.idempotentResume;
        int hashCode4 = (hashCode3 + (resume == null ? 0 : resume.hashCode())) * 31;
        Throwable cause = this.cancelCause;
        // The last field is added without a further multiply. If only cancelCause is non-null,
        // with hash h, every earlier step yields 0 and the result is exactly h.
        return hashCode4 + (cause != null ? cause.hashCode() : 0);
    }

    public String toString() {
        // Prints every field in declaration order using each value's own string form, so null
        // fields appear as "null".
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }

    /**
     * Cancelled exactly when a cause is stored.
     */
    public final boolean isCancelled() {
        // A record built with mask bit 16 in the mask constructor has cancelCause nulled and so
        // reports false here.
        return this.cancelCause != null;
    }

    /**
     * The handler runs before onCancellation. Both are optional and get the same cause, and
     * onCancellation also gets the stored result.
     */
    public final void resumeCancel(ContinuationHandle<?> continuationContext, Throwable cancellation) {
        CancellationHandler cancelHandler = this.cancelHandler;
        if (cancelHandler != null) {
            // Passes the caller's cancellation rather than the stored cancelCause.
            continuationContext.invokeCancelHandler(cancelHandler, cancellation);
        }
        Function3<Throwable, R, CoroutineContext, Unit> onCancellation = this.onCancellation;
        if (onCancellation != null) {
            // The stored result is passed as is, so it may be null if the record was built with a
            // null result.
            continuationContext.invokeOnCancellation(onCancellation, cancellation, this.result);
        }
    }
}
