/*
 * Wraps one Job as a value: two delegates are equal and hash alike when their jobs are equal. The
 * static *_impl methods do the same work on a bare Job so callers can skip the wrapper, box_impl
 * creates a wrapper and unwrap hands the job back.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request delegate that wraps the job of a request.
 */
public final class BaseRequestDelegate implements RequestDelegate {

    public final Job job;

    /**
     * Create a new {@link BaseRequestDelegate}.
     *
     * @param job the job of the request
     */
    public BaseRequestDelegate(@NonNull Job job) {
        this.job = job;
    }

    public static String toString_impl(Job job) {
        return "BaseRequestDelegate(job=" + job + ")";
    }

    public static final BaseRequestDelegate box_impl(Job job) {
        return new BaseRequestDelegate(job);
    }

    /**
     * Returns the job unchanged; no wrapper is created.
     */
    public static Job constructor_impl(Job job) {
        return job;
    }

    public static boolean equals_impl(Job job, Object other) {
        if (!(other instanceof BaseRequestDelegate)) {
            return false;
        }
        // Intrinsics.areEqual counts two nulls as equal and otherwise uses the job's own equals.
        if (!Intrinsics.areEqual(job, ((BaseRequestDelegate) other).unwrap())) {
            return false;
        }
        return true;
    }

    public static int hashCode_impl(Job job) {
        return job.hashCode();
    }

    public final Job unwrap() {
        return job;
    }

    @Override
    public boolean equals(Object other) {
        return equals_impl(job, other);
    }

    @Override
    public int hashCode() {
        return hashCode_impl(job);
    }

    @Override
    public String toString() {
        return toString_impl(job);
    }
}
