package unnamed;

/**
 * Repository over the edit_record table: the place last edited in each file.
 */
public final class SnapshotRepository {
    public final ContactStore dao;

    public SnapshotRepository(ContactStore dao) {
        this.dao = dao;
    }

    public final ContactStore getDao() {
        return this.dao;
    }
}
