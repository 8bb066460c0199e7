package unnamed;

/**
 * Implementations supply a feature, a failure display policy and an int type.
 */
public interface SkuDetailsTracker {

    Feature fromFeature();

    /**
     * Whether a failure to load SKU details may be shown.
     */
    boolean canShowSkuDetailsFailure();

    int trackerType();
}
