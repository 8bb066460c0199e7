/*
 * Supplies NativeAdMeta with a fixed priority of 2, using the default factory from
 * ComponentFactories.
 */
package unnamed;

import kotlin.reflect.KClass;

public final class MigrationProvider implements PrioritizedSource<NativeAdMeta> {
   @Override
   public int priority() {
      return 2;
   }

   @Override
   public KClass<NativeAdMeta> type() {
      return ReflectionBridge.kotlinClass(NativeAdMeta.class);
   }

   @Override
   public ComponentSpec.Factory getFactory() {
      return ComponentFactories.defaultFactory();
   }
}
