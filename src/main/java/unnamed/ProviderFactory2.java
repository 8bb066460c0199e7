package unnamed;

public final class ProviderFactory2 {

    public static final Clock create(Job parent) {
        return new SourceViewModel(parent);
    }

    /**
     * If bit 0 of mask is set, job is replaced by null before create.
     */
    public static Clock createDefault(Job job, int mask, Object handler) {
        if ((mask & 1) != 0) {
            job = null;
        }
        return create(job);
    }
}
