/*
 * Reports a tracker's feature key, its type, and whether SKU-details failures may show.
 */
package unnamed;

public interface FeatureTracker {

    FeatureKey fromFeature();

    boolean canShowSkuDetailsFailure();
    int trackerType();
}
