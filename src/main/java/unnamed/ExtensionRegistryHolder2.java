/*
 * Holds one protobuf extension registry, created at class load and returned by
 * getExtensionRegistry.
 */
package unnamed;

public final class ExtensionRegistryHolder2 {
   public static final com.google.protobuf.private_ EXTENSION_REGISTRY;

   public static com.google.protobuf.private_ getExtensionRegistry() {
      return EXTENSION_REGISTRY;
   }

   static {
      EXTENSION_REGISTRY = new com.google.protobuf.abstract_();
   }
}
