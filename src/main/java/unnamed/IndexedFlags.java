/*
 * Stores small integers by slot index along with a presence bitmask, so an unset slot can be told
 * apart from one set to zero.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A compact key-value container for up to 10 keys (indices 0–9).
 *
 * [mask] uses bits 0–9 to track which entries are present; [values] stores
 * the corresponding integer for each key.
 */
public final class IndexedFlags {
    public static final Companion Companion = new Companion(null);
    public final int[] values = new int[10];
    public int mask;

    public final void putAll(IndexedFlags pair) {
        for (int index = 0; index < 10; index++) {
            // Only present slots are copied, and they overwrite the same slots here; slots absent
            // in the source leave existing entries untouched.
            if (pair.has(index)) {
                put(index, pair.get(index));
            }
        }
    }

    public final IndexedFlags put(int index, int value) {
        // Out-of-range indices are ignored without error, and the same instance is still returned
        // for chaining.
        if (index >= 0 && index < this.values.length) {
            this.mask |= 1 << index;
            this.values[index] = value;
        }
        return this;
    }

    public final boolean has(int index) {
        return (this.mask & (1 << index)) != 0;
    }

    public final int get(int index) {
        // The mask is not consulted, so a slot that was never set reads as 0.
        return this.values[index];
    }

    /**
     * Each slot getter tests its own bit (2 for slot 1, 16 for slot 4, 32 for slot 5, 128 for slot
     * 7) and returns a fixed or given default when that bit is clear.
     */
    public final int getSlot1OrDefault() {
        return (this.mask & 2) != 0 ? this.values[1] : -1;
    }

    public final int getSlot4() {
        return (this.mask & 16) != 0 ? this.values[4] : Integer.MAX_VALUE;
    }

    public final int getSlot5OrDefault(int defaultValue) {
        return (this.mask & 32) != 0 ? this.values[5] : defaultValue;
    }

    public final int getSlot7OrDefault() {
        return (this.mask & 128) != 0 ? this.values[7] : 65535;
    }

    public final int size() {
        return Integer.bitCount(this.mask);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
