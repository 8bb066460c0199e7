/*
 * NamedCounter is a thread-safe labelled counter. Subclasses decide what happens on each increment
 * through onIncrement, and toString prints the label and count, such as "hits:3".
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NamedCounter {
    public final String label;
    public final AtomicInteger count;

    public NamedCounter(String label) {
        this.label = label;
        this.count = new AtomicInteger(0);
    }

    public final int getCount() {
        return count.get();
    }

    @Override
    public String toString() {
        return label + ":" + getCount();
    }

    public final int incrementAndNotify() {
        // Returns the value from this call's own increment, even if other threads increment before
        // onIncrement finishes.
        int current = count.addAndGet(1);
        onIncrement();
        return current;
    }

    public NamedCounter() {
        // Bit 0 of the mask is set, so the label is null and toString prints "null:0".
        this(null, 1, null);
    }

    public NamedCounter(String label, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask marks label as omitted, and then the label is null.
        this((mask & 1) != 0 ? null : label);
    }

    public abstract void onIncrement();

}
