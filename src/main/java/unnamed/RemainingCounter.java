/*
 * Item counting what is left; exhausted once remaining() is zero or negative.
 */
package unnamed;

public abstract class RemainingCounter implements Item2 {
    public abstract int remaining();

    public boolean isRetryable() {
        return true;
    }

    public final boolean isExhausted() {
        return remaining() <= 0;
    }
}
