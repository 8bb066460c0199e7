package unnamed;

/**
 * A row of the restore source list that holds one archive of a backup place.
 */
public interface StorageItemSupplier {
    StorageItem get();
}
