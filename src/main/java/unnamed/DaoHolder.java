/*
 * Builds one store object per area on top of a single database driver and exposes each as a public
 * final field. All stores therefore share the driver passed to the constructor.
 */
package unnamed;

public class DaoHolder {

    public final DatabaseDriver database;

    public final RecordStore recordStore;

    public final EntryStore entryStore;

    public final IndexStore indexStore;

    public final StateStore stateStore;

    public final CacheStore cacheStore;

    public final MetadataStore metadataStore;

    public final LinkStore linkStore;

    public final LogStore logStore;

    public final QueueStore queueStore;

    public final ItemStore itemStore;

    public final DatabaseHolder databaseHolder;

    public final GroupStore groupStore;

    /**
     * Every store receives only the driver, so the construction order carries no dependency
     * between stores. All are created eagerly here.
     */
    public DaoHolder(DatabaseDriver database) {
        this.database = database;
        recordStore = new RecordStore(database);
        entryStore = new EntryStore(database);
        indexStore = new IndexStore(database);
        stateStore = new StateStore(database);
        cacheStore = new CacheStore(database);
        metadataStore = new MetadataStore(database);
        linkStore = new LinkStore(database);
        logStore = new LogStore(database);
        queueStore = new QueueStore(database);
        itemStore = new ItemStore(database);
        databaseHolder = new DatabaseHolder(database);
        groupStore = new GroupStore(database);
    }

    /**
     * Only the link and group stores have getters; the other stores are reached through their
     * public fields.
     */
    public LinkStore getLinkStore() {
        return linkStore;
    }

    public GroupStore getGroupStore() {
        return groupStore;
    }

}
