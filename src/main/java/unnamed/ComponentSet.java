/*
 * Collects seven collaborators into one holder whose fields are final. Callers set optional parts
 * on a Builder through its chained setters, then call build with the required store and
 * dispatcher. build fills each optional field that is still null with a default, then the
 * ComponentSet constructor copies all seven values out through the Builder's static accessors. The
 * defaults are written into the Builder's own public fields, so the same Builder keeps them and
 * can produce further sets.
 */
package unnamed;

/**
 * Holds a set of components assembled by {@link Builder}.
 */
public class ComponentSet {

    public final TextStyle store;
    public final DrawableSource settings;
    public final StringResolver2 logger;
    public final ViewListener encoder;
    public final Clock clock;
    public final BoundsProvider scheduler;
    public final MarkwonRegistry dispatcher;


    /**
     * Reads each value through the static Builder accessors without checking it, so a Builder
     * passed here directly, without going through build, can leave any field null.
     */
    public ComponentSet(Builder builder) {
        this.store = Builder.store(builder);
        this.settings = Builder.settings(builder);
        this.logger = Builder.logger(builder);
        this.encoder = Builder.encoder(builder);
        this.clock = Builder.clock(builder);
        this.scheduler = Builder.scheduler(builder);
        this.dispatcher = Builder.dispatcher(builder);
    }


    public ViewListener encoder() {
        return encoder;
    }
    public MarkwonRegistry dispatcher() {
        return dispatcher;
    }
    public DrawableSource settings() {
        return settings;
    }
    public StringResolver2 logger() {
        return logger;
    }
    public Clock clock() {
        return clock;
    }
    public TextStyle store() {
        return store;
    }
    public BoundsProvider scheduler() {
        return scheduler;
    }

    /**
     * Logger and scheduler have no chained setter, so they can be set only by writing the public
     * fields directly; otherwise build supplies their defaults.
     */
    public static class Builder {
        public DrawableSource settings;
        public StringResolver2 logger;
        public ViewListener encoder;
        public Clock clock;
        public BoundsProvider scheduler;
        public MarkwonRegistry dispatcher;
        public TextStyle store;

        public static DrawableSource settings(Builder builder) {
            return builder.settings;
        }
        public static StringResolver2 logger(Builder builder) {
            return builder.logger;
        }
        public static ViewListener encoder(Builder builder) {
            return builder.encoder;
        }
        public static Clock clock(Builder builder) {
            return builder.clock;
        }
        public static BoundsProvider scheduler(Builder builder) {
            return builder.scheduler;
        }
        public static MarkwonRegistry dispatcher(Builder builder) {
            return builder.dispatcher;
        }
        public static TextStyle store(Builder builder) {
            return builder.store;
        }


        public Builder encoder(ViewListener encoder) {
            this.encoder = encoder;
            return this;
        }
        public Builder clock(Clock clock) {
            this.clock = clock;
            return this;
        }
        public Builder settings(DrawableSource settings) {
            this.settings = settings;
            return this;
        }

        /**
         * Store and dispatcher overwrite whatever the fields held and are not null-checked, unlike
         * the five optional parts. For example, a Builder with only clock set gets defaults for
         * settings, logger, encoder and scheduler and keeps its own clock.
         */
        public ComponentSet build(TextStyle store, MarkwonRegistry dispatcher) {
            this.store = store;
            this.dispatcher = dispatcher;
            if (settings == null) {
                settings = DrawableSource.create();
            }
            if (logger == null) {
                logger = new IdentityFormatter();
            }
            if (encoder == null) {
                encoder = new DefaultViewListener();
            }
            if (clock == null) {
                clock = Clock.create();
            }
            if (scheduler == null) {
                scheduler = new ThumbnailBoundsProvider();
            }
            return new ComponentSet(this);
        }
    }
}
