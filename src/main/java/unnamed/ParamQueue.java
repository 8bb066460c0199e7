package unnamed;

/**
 * Collects values together with the reducers that apply them, and replays them onto a target.
 */
@SuppressWarnings("unchecked")
public final class ParamQueue {
    public final Object[] values;
    public final Reducer<Object>[] adapters;
    public final Context2 owner;
    /**
     * Number of filled slots, and the index the next add writes to.
     */
    public int count;

    public ParamQueue(Context2 owner, int size) {
        this.values = new Object[size];
        this.adapters = new Reducer[size];
        this.owner = owner;
    }

    /**
     * There is no bounds check: a call after size adds throws ArrayIndexOutOfBoundsException.
     */
    public final void add(final Reducer<?> adapter, final Object value) {
        this.values[count] = value;
        this.adapters[count++] = (Reducer<Object>) adapter;
    }

    public final void applyTo(final Context2 target) {
        // applied in reverse order, from the last slot to the first
        for (int i = adapters.length - 1; i >= 0; i--) {
            adapters[i].dispatch(target, values[i]);
        }
    }

}
