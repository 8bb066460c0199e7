/*
 * ViewModel holding two integer event streams that collectors observe and that increment feeds.
 * Both flows keep no replay and one extra buffer slot, so a late collector misses earlier values.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CounterStore extends androidx.lifecycle.ViewModel {
    public static final CounterStoreCompanion companion = new CounterStoreCompanion(null);
    public final kotlinx.coroutines.flow.MutableSharedFlow<Integer> pageCount;
    public final kotlinx.coroutines.flow.MutableSharedFlow<Integer> activeCount;

    public static final class CounterStoreCompanion {
        public CounterStoreCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public CounterStoreCompanion() {
        }
    }

    public CounterStore() {
        // With replay 0 and one buffer slot, tryEmit succeeds while that slot is free; once a slow
        // collector leaves it full, tryEmit returns false instead of suspending.
        kotlinx.coroutines.flow.MutableSharedFlow<Integer> mutableEventFlowCreate$default = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.pageCount = mutableEventFlowCreate$default;
        kotlinx.coroutines.flow.MutableSharedFlow<Integer> mutableEventFlowCreate$default2 = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.activeCount = mutableEventFlowCreate$default2;
    }

    /**
     * Returns the pageCount field despite the Counter name.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow<Integer> getPageCounter() {
        return this.pageCount;
    }

    public final kotlinx.coroutines.flow.MutableSharedFlow<Integer> getActiveCounter() {
        return this.activeCount;
    }

    public final void increment() {
        // Emits 1 rather than a running total; with no collectors the value is dropped.
        this.activeCount.tryEmit(1);
    }
}
