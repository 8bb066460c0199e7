/*
 * Maps an integer index to an option object. Index 6 gives DefaultOption, index 7 gives
 * ActivityBackHandler, and any other index gives null.
 */
package unnamed;

public final class FragmentFactory2 {
    public static final FragmentFactory2 INSTANCE = new FragmentFactory2();

    /**
     * For an unknown index it logs the index and still returns null, so callers must handle null.
     */
    public final AbstractOption createOrThrow(int i) {
        AbstractOption abstractOptionCreateByIndex = createByIndex(i);
        if (abstractOptionCreateByIndex != null) {
            return abstractOptionCreateByIndex;
        }
        DebugLog.log("Unknown index: ", i);
        return null;
    }

    public final AbstractOption createByIndex(int i) {
        if (i != 6) {
            if (i != 7) {
                return null;
            }
            return new ActivityBackHandler();
        }
        return new DefaultOption();
    }
}
