package core.writer.db;

import core.writer.App;

import unnamed.DatabaseBuilder;
import unnamed.EditRecordDaoApi;
import unnamed.EditRecordRepository;
import unnamed.Lazy;
import unnamed.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import unnamed.PageSource;
import unnamed.RepositoryBridge;
import unnamed.SnapshotDaoApi;
import unnamed.SnapshotRepository;
import unnamed.WorkDatabase2;

/**
 * Single shared access point to the "app.db" database and to repositories wrapping its three DAOs.
 */
public final class AppDb {
    /**
     * The database is built on first use from App's context, so App must be initialized by then.
     */
    public static final Lazy databaseProvider = LazyFactory.createLazy(AppDb::buildDatabase);

    private static AppDatabase buildDatabase() {
        return (AppDatabase)DatabaseBuilder.create(App.Companion.getContext(), AppDatabase.class, "app.db").build();
    }
    
    public static final AppDb instance = new AppDb();
    /**
     * Each repository is created on first request and reused after that.
     */
    public static final Lazy snapshotDaoProvider = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, AppDb::provideSnapshotDao);
    public static final Lazy countDaoProvider = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, AppDb::provideCountDao);
    
    public static final Lazy editRecordDaoProvider = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, AppDb::provideEditRecordDao);
    
    public final EditRecordRepository getEditRecordDao() {
        return (EditRecordRepository)editRecordDaoProvider.getValue();
    }
    
    public final SnapshotRepository getSnapshotDao() {
        return (SnapshotRepository)snapshotDaoProvider.getValue();
    }
    
    public final RepositoryBridge getCountDao() {
        return (RepositoryBridge)countDaoProvider.getValue();
    }
    
    public final AppDatabase getDatabase() {
        return (AppDatabase)databaseProvider.getValue();
    }
    
    /**
     * Goes through instance, so every repository wraps a DAO of the one database held by
     * databaseProvider.
     */
    private static SnapshotRepository provideSnapshotDao() {
        return new SnapshotRepository(instance.getDatabase().getSnapshotDao());
    }
    
    private static RepositoryBridge provideCountDao() {
        return new RepositoryBridge(instance.getDatabase().getCountDao());
    }
    
    private static EditRecordRepository provideEditRecordDao() {
        return new EditRecordRepository(instance.getDatabase().getEditRecordDao());
    }
    
    /**
     * Declares the three DAO accessors that AppDb_AppDatabase_Impl implements.
     */
    public abstract static class AppDatabase extends WorkDatabase2 {
        public abstract SnapshotDaoApi getSnapshotDao();
        
        public abstract PageSource getCountDao();
        
        public abstract EditRecordDaoApi getEditRecordDao();
    }
    
}
