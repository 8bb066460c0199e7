/*
 * Defines a contract for capturing named events with optional data. A static helper imitates
 * default arguments: each set bit in a mask replaces one optional argument with null before it
 * calls capture.
 */
package unnamed;

import java.util.Date;
import java.util.Map;

public interface EventTracker {

    /**
     * Calls {@link #capture} on {@code tracker}, passing null for each argument whose bit is set
     * in {@code mask}. A non-null {@code superCall} is rejected.
     */
    static void captureWithDefaults(
            EventTracker tracker,
            String eventName,
            String type,
            Map<String, ?> properties,
            Map<String, ?> attributes,
            Map<String, ?> metrics,
            Map<String, String> samplingRate,
            Date date,
            int mask,
            Object superCall
    ) {
        if (superCall == null) {
            // No bit masks eventName, and bit 1 is never read. For example, mask 6 (bits 2 and 4)
            // passes null for type and properties, and the other arguments pass through unchanged.
            // Mask 0 forwards every argument.
            tracker.capture(eventName,
                    (mask & 2) != 0 ? null : type,
                    (mask & 4) != 0 ? null : properties,
                    (mask & 8) != 0 ? null : attributes,
                    (mask & 0x10) != 0 ? null : metrics,
                    (mask & 0x20) != 0 ? null : samplingRate,
                    (mask & 0x40) != 0 ? null : date);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: capture");
    }

    public void capture(
            String eventName,
            String type,
            Map<String, ? extends Object> properties,
            Map<String, ? extends Object> attributes,
            Map<String, ? extends Object> metrics,
            Map<String, String> samplingRate,
            Date date
    );
}
