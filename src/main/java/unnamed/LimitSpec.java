/*
 * Immutable holder for a limit, a count and a whitelist flag.
 */
package unnamed;

public class LimitSpec extends BlockStart {
    public final int limit;
    public final int count;
    public final boolean whitelist;

    public LimitSpec(int limit, int count, boolean whitelist) {
        this.limit = limit;
        this.count = count;
        this.whitelist = whitelist;
    }

    public int getCount() {
        return count;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Returns the whitelist flag; there is no separate enabled state.
     */
    public boolean isEnabled() {
        return whitelist;
    }
}
