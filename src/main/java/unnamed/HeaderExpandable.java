/*
 * Contract for views whose header can be expanded or collapsed, optionally animated, plus a static
 * bridge that fills in a default for the animate flag.
 */
package unnamed;

public interface HeaderExpandable {
    void setHeaderExpanded(boolean expanded, boolean animate);


    // Default-argument bridge: bit 2 of the mask means "animate" was omitted.
    static void setHeaderExpandedDefault(final HeaderExpandable header, final boolean expanded, final boolean animate, int mask, Object marker) {
        if (marker==null) {
            // Mask 2 with animate false still calls setHeaderExpanded(expanded, true). No other
            // mask bit is read.
            header.setHeaderExpanded(expanded, (mask&2)!=0 ? true : animate);
        } else {
            Assertions2.fail("Super calls with default arguments not supported in this target, function: setHeaderExpanded");
        }
    }
}
