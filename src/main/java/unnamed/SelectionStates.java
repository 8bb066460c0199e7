package unnamed;

/**
 * Makes the files page's selection states by type: the listing, the selecting and the paste state.
 */
public final class SelectionStates {
    public static final SelectionStates INSTANCE = new SelectionStates();

    /**
     * Each call builds a new state; an unknown type is reported through Failures3.fail.
     */
    public final BaseActionCallback create(Class<? extends BaseActionCallback> type) {
        if (Objects2.equal(type, ListingState.class)) {
            return new ListingState();
        }
        if (Objects2.equal(type, SelectingState.class)) {
            return new SelectingState();
        }
        if (Objects2.equal(type, FileActionFragment.class)) {
            return new FileActionFragment();
        }
        Failures3.fail("Unknown type: ", type);
        return null;
    }
}
