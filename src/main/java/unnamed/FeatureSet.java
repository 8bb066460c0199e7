/*
 * Stores a set of features as an int bitmask built by OR-ing the values that getCount returns.
 * fromFeatures collects every ready feature, and withFeature adds one more, returning a new set
 * only when the mask changes.
 */
package unnamed;

public final class FeatureSet<F extends StatusCounter> {
  public int mask;

  public FeatureSet(int mask) { this.mask = mask; }

  public static <F extends StatusCounter> FeatureSet<F> fromFeatures(F[] features) {

    // Integer.SIZE - 1 is 31, so at most 31 features are accepted; longer arrays are reported as
    // an error instead.
    if (features.length <= Integer.SIZE - 1) {
      int mask = 0;
      F[] kfeature = features;
      int count = features.length;

      StatusCounter feature;
      for(int i = 0; i < count; ++i) {
        feature = kfeature[i];
        if (feature.isReady()) {
          // Features whose isReady is false add nothing to the mask.
          mask |= feature.getCount();
        }
      }
      return new FeatureSet(mask);
    } else {
      ArgumentErrors.raise("Can not use type `%s` with JacksonFeatureSet: too many entries (%d > 31)",
          new Object[]{ features[0].getClass().getName(), features.length});
      return null;

    }
  }

  public FeatureSet<F> withFeature(F feature) {
    int newMask = this.mask | feature.getCount();
    // OR-ing a value already in the mask leaves it unchanged, so the same instance is returned and
    // no object is allocated.
    if (newMask == this.mask) {
      return this;
    } else {
      return new FeatureSet(newMask);
    }
  }
}
