/*
 * Abstract HandlerFactory that is also a Scheduler2; scheduleDelayed passes straight to
 * Scheduler2's default implementation, and the marker constructor only calls the no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.DisposableHandle;

public abstract class TimedDispatcher extends HandlerFactory implements Scheduler2 {

    public TimedDispatcher() {
    }

    @Override
    public DisposableHandle scheduleDelayed(long delay, Runnable block, Context2 context) {
        return Scheduler2.super.scheduleDelayed(delay, block, context);
    }

    public TimedDispatcher(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
