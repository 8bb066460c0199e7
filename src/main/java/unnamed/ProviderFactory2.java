package unnamed;

public final class ProviderFactory2 {

    public static final Clock create(Job parent) {
        return new SourceViewModel(parent);
    }

    /**
     * If bit 0 of i is set, job is replaced by null before create.
     */
    public static Clock createDefault(Job job, int i, Object obj) {
        if ((i & 1) != 0) {
            job = null;
        }
        return create(job);
    }
}
