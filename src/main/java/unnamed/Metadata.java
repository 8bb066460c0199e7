package unnamed;

abstract public class Metadata implements MetadataProvider {
    public static final Metadata EMPTY = Metadata.of("");

    /**
     * A null input is reported to NullReporter and, if that call returns, answered with the shared
     * EMPTY instance instead of a new StringMetadata.
     */
    public static Metadata of(final String metadata) {
        if (metadata == null) {
            NullReporter.report(MetadataProvider.class, "create", "metadata");
            return EMPTY;
        }
        return new StringMetadata(metadata);
    }

    @Override
    public abstract String getValue();
}
