package unnamed;

/**
 * Feature state whose setEnabled returns the resulting state instead of changing it in place.
 */
public abstract class FeatureState {
    /**
     * Applies the given enabled value.
     *
     * @param enabled
     *          the desired enabled value.
     * @return the resulting {@code FeatureState}.
     */
    public abstract FeatureState setEnabled(boolean enabled);

    /**
     * Returns the {@code SpanBase}.
     *
     * @return the {@code SpanBase}.
     */
    public abstract SpanBase getType();

    /**
     * {@link FeatureState} identified by a name whose type is always {@code BlankSpan.INSTANCE}.
     */
    public static final class NamedFeatureState extends FeatureState {

        /**
         * Constructs a {@link FeatureState} with the given name; the type argument is not used.
         *
         * @param name the name, must not be null
         * @param type ignored
         * @return a new {@code FeatureState}.
         */
        public static NamedFeatureState create(String name, SpanBase type){
            // The type argument is dropped, so every instance reports BlankSpan.INSTANCE as its
            // type.
            return new NamedFeatureState(name);
        }

        public NamedFeatureState(String name) {
            // The name is only checked for null and not kept in any field.
            Checks5.checkNotNull(name, "name");
        }

        @Override
        public FeatureState setEnabled(boolean enable) {
            // Returns the same instance whatever value is passed, so enabling has no effect on
            // this type.
            return this;
        }

        @Override
        public SpanBase getType() {
            return BlankSpan.INSTANCE;
        }
    }
}
