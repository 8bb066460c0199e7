package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CounterStore extends BaseViewModel {
    public static final CounterStoreCompanion companion = new CounterStoreCompanion(null);
    public final MutableEventFlow<Integer> pageCount;
    public final MutableEventFlow<Integer> activeCount;

    public static final class CounterStoreCompanion {
        public CounterStoreCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public CounterStoreCompanion() {
        }
    }

    public CounterStore() {
        // Both flows are created with identical arguments.
        MutableEventFlow<Integer> mutableEventFlowCreate$default = TaskFactory.create$default(0, 1, null, 4, null);
        this.pageCount = mutableEventFlowCreate$default;
        MutableEventFlow<Integer> mutableEventFlowCreate$default2 = TaskFactory.create$default(0, 1, null, 4, null);
        this.activeCount = mutableEventFlowCreate$default2;
    }

    public final MutableEventFlow<Integer> getPageCounter() {
        return this.pageCount;
    }

    public final MutableEventFlow<Integer> getActiveCounter() {
        return this.activeCount;
    }

    /**
     * Each call emits the constant 1, not a running total. pageCount is untouched. The result of
     * tryEmit is ignored.
     */
    public final void increment() {
        this.activeCount.tryEmit(1);
    }
}
