/*
 * Static entry points that forward each call unchanged to HandlerHostOps or HandlerHostRunner, so
 * callers reach attach, detach, run and collect operations on a HandlerHost through one class.
 * None adds checks or state of its own.
 */
package unnamed;

import java.util.Set;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class HandlerHostKt {
    public static final void attachHandler(@NotNull HandlerHost host, @NotNull HostHandler handler) {
        HandlerHostOps.attachHandler(host, handler);
    }

    public static final void detachHandler(@NotNull HandlerHost host, @NotNull HostHandler handler) {
        HandlerHostOps.detachHandler(host, handler);
    }

    /**
     * The result comes straight from HandlerHostRunner and may be null; block and continuation are
     * handed on untouched.
     */
    @Nullable
    public static final <R> Object collectWithReceiver(@NotNull HandlerHost host, @NotNull Function1<? super CancellableContinuationImpl<? super R>, ? extends Object> block, @NotNull CancellableContinuationImpl<? super R> continuation) {
        return HandlerHostRunner.collectWithReceiver(host, block, continuation);
    }

    @Nullable
    public static final <R> Object runWithReceiver(@NotNull HandlerHost host, @NotNull Function1<? super CancellableContinuationImpl<? super R>, ? extends Object> block, @NotNull CancellableContinuationImpl<? super R> continuation) {
        return HandlerHostRunner.runWithReceiver(host, block, continuation);
    }

    /**
     * Both sets go to HandlerHostOps.removeAll as given.
     */
    public static final void removeAll(@NotNull Set<Integer> set, @NotNull Set<Integer> other) {
        HandlerHostOps.removeAll(set, other);
    }
}
