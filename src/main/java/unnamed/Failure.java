/*
 * Outcome variant that carries the Throwable ending a computation. Equality and hash depend only
 * on the cause, and isCancellation tells coroutine cancellation apart from other errors.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Failed result value
 */
public final class Failure extends Outcome {

    public final Throwable cause;

    public Failure(Throwable cause) {
        super(null);
        this.cause = cause;
    }

    public Throwable getCause() {
        return cause;
    }

    public boolean isCancellation() {
        return cause instanceof CancellationException;
    }

    @Override
    public String toString() {
        return "Failure(e=" + this.cause + ")";
    }

    @Override
    public int hashCode() {
        // Dereferences cause, so hashCode needs a non-null cause.
        return this.cause.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Failure)) {
            return false;
        } else {
            Failure that = (Failure) other;
            if (!Intrinsics.areEqual(this.cause, that.cause)) {
                return false;
            }
        }

        return true;
    }
}
