package unnamed;

// Mutable long value holder
public class LongHolder implements ValueHolder {
    /**
     * Public and mutable; holders are updated in place.
     */
    public long value;

    public LongHolder(long value) {
        this.value = value;
    }
}
