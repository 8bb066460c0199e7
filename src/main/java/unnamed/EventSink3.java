/*
 * Creates, looks up and removes WorkToken values keyed by WorkGenerationalId, and a Factory builds
 * the default implementation: an ItemStore, wrapped in SynchronizedLookup when requested.
 */
package unnamed;

import java.util.List;

public interface EventSink3 {
    WorkToken createSink(WorkGenerationalId generationalId);

    WorkToken createSafe(WorkGenerationalId generationalId);

    List<WorkToken> remove(String workSpecId);

    boolean accepts(WorkGenerationalId generationalId);

    /**
     * The getClass call throws NullPointerException on a null argument before the toSnapshot
     * conversion.
     */
    default WorkToken createSinkFor(Message6 workSpec) {
        workSpec.getClass();
        return createSink(SnapshotMappersKt.toSnapshot(workSpec));
    }

    EventSink3.Factory FACTORY = EventSink3.Factory.$$INSTANCE;

    static final class Factory {
        public static final EventSink3.Factory $$INSTANCE = new EventSink3.Factory();

        /**
         * Bit 1 of mask replaces z with true, so createDefault(), which passes false with mask 1,
         * ends up calling createDefault(true).
         */
        public static EventSink3 createDefault(EventSink3.Factory factory, boolean z, int mask, Object obj) {
            if ((mask & 1) != 0) {
                z = true;
            }
            return factory.createDefault(z);
        }

        public EventSink3 createDefault() {
            return createDefault(this, false, 1, null);
        }

        public EventSink3 createDefault(boolean useNCS) {
            EventSink3 eventSink3 = new ItemStore();
            // For example, true gives a SynchronizedLookup around a new ItemStore, and false gives
            // the bare ItemStore.
            return useNCS ? new SynchronizedLookup(eventSink3) : eventSink3;
        }
    }

    static EventSink3 createDefault(boolean useNCS) {
        return EventSink3.FACTORY.createDefault(useNCS);
    }

    static EventSink3 createDefault() {
        return EventSink3.FACTORY.createDefault();
    }
}
