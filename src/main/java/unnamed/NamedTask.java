/*
 * A NamedCounter that submits itself to a flow on every increment. When next is true the flow
 * comes from TaskFactory; otherwise TaskDefaults.lazilyCreate builds it from this instance.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class NamedTask extends NamedCounter {

    public final CollectableFlow<NamedCounter> future;

    /**
     * Mask bit 1 replaces cycleId with null, and bit 2 forces next to false.
     */
    public NamedTask(String cycleId, boolean next, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : cycleId, (mask & 2) != 0 ? false : next);
    }

    public NamedTask(String cycleId, boolean next) {
        super(cycleId);
        this.future = next ? TaskFactory.create$default(
            0,
            0,
            null,
            7,
            null
        ) : TaskDefaults.lazilyCreate(this);
    }

    /**
     * The flow must also be a TaskSink, or the cast fails.
     */
    @Override
    public void onIncrement() {
        ((TaskSink) Objects.requireNonNull(future))
            .submit(this);
    }
}
