package unnamed;

/**
 * A row of the restore source list that holds an archive of the document place's folder.
 */
public final class DocumentHolder implements StorageItemSupplier {
    public final StorageItem document;

    public DocumentHolder(StorageItem document) {
        this.document = document;
    }

    public final StorageItem getDocument() {
        return this.document;
    }

    @Override
    public StorageItem get() {
        return this.document;
    }
}
