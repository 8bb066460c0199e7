/*
 * Fixed supplier that returns the StorageItem given at construction from both get and getSource.
 */
package unnamed;

public final class SourceHolder implements StorageItemSupplier {
   public final StorageItem source;


   public SourceHolder(StorageItem source) {
      super();
      this.source = source;
   }

   public final StorageItem getSource() {
      return this.source;
   }

   @Override
   public StorageItem get() {
      return this.source;
   }
}
