/*
 * Pairs a name with a set of AdFormat2 values built from varargs by Kotlin's ArraysKt.toSet, which
 * drops duplicates.
 */
package unnamed;

import java.util.Set;

public final class NamedFeatureSet {
   public final String name;
   public final Set<AdFormat2> features;

   public final String getName() {
      return this.name;
   }

   public final Set<AdFormat2> getFeatures() {
      return this.features;
   }

   public NamedFeatureSet(String name, AdFormat2... features) {
      this.name = name;
      this.features = kotlin.collections.ArraysKt.toSet(features);
   }
}
