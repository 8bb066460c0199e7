/*
 * Holds one logger tag for the storage-not-low tracker, built once when the class loads and
 * returned unchanged.
 */
package unnamed;

public final class StorageNotLowTag {
   public static final String storageNotLowTag = Logger2.createTag("StorageNotLowTracker");

   public static final String getStorageNotLowTag() {
      return storageNotLowTag;
   }
}
