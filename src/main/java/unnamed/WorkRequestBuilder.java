package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A work request built from a {@link Builder}.
 */
public final class WorkRequestBuilder extends BaseWorkRequest {

    /**
     * Companion instance holding the factory method.
     */
    public static final Companion DEFAULT_BUILDER = new Companion(null);

    /**
     * Creates a request for the given worker class with default settings.
     *
     * @param cls the job class
     * @return the built request
     */
    public static final WorkRequestBuilder builder(Class<? extends androidx.work.ListenableWorker> cls) {
        // Builds with default settings through buildUnchecked rather than build().
        return DEFAULT_BUILDER.newBuilder(cls);
    }

    /**
     * Creates the request from the builder's id, spec and tags.
     *
     * @param builder the configured builder.
     */
    public WorkRequestBuilder(Builder builder) {
        // Reads the id, work spec and tags from the builder once, when the request is created.
        super(builder.getId(), builder.getWorkSpec(), builder.getTags());
    }

    /**
     * Builder for {@link WorkRequestBuilder}.
     */
    public static final class Builder extends BaseWorkRequest.Builder<Builder, WorkRequestBuilder> {

        /**
         * Constructor for the builder.
         *
         * @param cls which will be used for instantiating work.
         */
        public Builder(Class<? extends androidx.work.ListenableWorker> cls) {
            super(cls);
        }

        @Override
        public WorkRequestBuilder build() {
            // Backoff criteria cannot be combined with a device-idle constraint. That combination
            // goes to Preconditions.fail and no request is built.
            if (this.hasBackoffCriteria() && getWorkSpec().constraints.requiresDeviceIdle()) {
                Preconditions.fail("Cannot set backoff criteria on an idle mode job");
                return null;
            }
            return new WorkRequestBuilder(this);
        }

        @Override
        public Builder getThis() {
            // Returning this lets the base builder's chained setters return this Builder type.
            return this;
        }

    }

    /**
     * Factory methods for {@link WorkRequestBuilder}.
     */
    public static final class Companion {
        /**
         * The marker argument is ignored; this only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates a request for the given worker class with default settings.
         *
         * @param cls as the job class
         * @return the built request
         */
        public final WorkRequestBuilder newBuilder(Class<? extends androidx.work.ListenableWorker> cls) {
            return new Builder(cls).buildUnchecked();
        }

        public Companion() {}
    }
}
