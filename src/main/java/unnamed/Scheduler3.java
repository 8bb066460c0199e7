/*
 * Contract to schedule an action with a delay and period, returning its Job.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface Scheduler3 {
    Job schedule(long delay, long period, Function0<Unit> action);
}
