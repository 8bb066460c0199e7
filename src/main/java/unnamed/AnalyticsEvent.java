/*
 * Abstract analytics event with an id, a timestamp, a category, an action and a label, filled in
 * through Builder. builder() hands out a new AutoValue_AnalyticsEvent.Builder to produce the
 * concrete instance.
 */
package unnamed;

public abstract class AnalyticsEvent {

    /**
     * One encoder shared by all events, built once when the class loads from
     * EncoderConfig.INSTANCE.
     */
    public static final ObjectWriter adapter = new JsonEncoderBuilder()
            .configure(EncoderConfig.INSTANCE)
            .createEncoder();

    public abstract String getId();

    public abstract long getTimestamp();

    public abstract String getCategory();

    public abstract String getAction();

    public abstract String getLabel();

    public abstract static class Builder {

        public abstract Builder withId(String id);

        public abstract Builder withTimestamp(long timestamp);

        public abstract AnalyticsEvent build();

        public abstract Builder withCategory(String category);

        public abstract Builder withAction(String action);

        public abstract Builder withLabel(String label);
    }

    public static Builder builder() {
        return new AutoValue_AnalyticsEvent.Builder();
    }
}
