/*
 * Holds one Room database and three repository wrappers around its DAOs, each created only on
 * first access through a Kotlin Lazy. Callers go through the getters on the singleton instance;
 * each provide method reaches the database through that same instance, so asking for any
 * repository first builds the database if it does not exist yet. Later calls return the cached
 * objects.
 */
package core.writer.db;

import core.kit.CoreApp;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.Lazy;
import unnamed.ContactStore;
import unnamed.EditRecordDaoApi;
import unnamed.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import unnamed.RepositoryBridge;
import unnamed.SessionFactory4;
import unnamed.SnapshotRepository;
import unnamed.SnapshotSearcher;

public final class AppDb {
    /**
     * The database is built on first use from the application context, so the application must be created by then.
     */
    public static final Lazy databaseProvider = LazyFactory.createLazy(AppDb::buildDatabase);

    /**
     * Room's builder sets up the file named app.db under the application context; the same
     * AppDatabase object is reused for every later getDatabase call.
     */
    private static AppDatabase buildDatabase() {
        return Room.databaseBuilder(CoreApp.Companion.getContext(), AppDatabase.class, "app.db").build();
    }
    
    /**
     * Declared before the repository lazies, and the provide methods read it only when a lazy is
     * first evaluated, so it is never null there.
     */
    public static final AppDb instance = new AppDb();
    /**
     * NONE mode adds no locking, so a first access from several threads at once is not guarded
     * against creating the wrapper twice.
     */
    public static final Lazy snapshotDaoProvider = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, AppDb::provideSnapshotDao);
    public static final Lazy countDaoProvider = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, AppDb::provideCountDao);
    
    public static final Lazy editRecordDaoProvider = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, AppDb::provideEditRecordDao);
    
    /**
     * Returns the cached SessionFactory4; the first call wraps the database's EditRecordDaoApi.
     */
    public final SessionFactory4 getEditRecordDao() {
        return (SessionFactory4)editRecordDaoProvider.getValue();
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
     * Wraps the ContactStore that the database returns from getSnapshotDao.
     */
    private static SnapshotRepository provideSnapshotDao() {
        return new SnapshotRepository(instance.getDatabase().getSnapshotDao());
    }
    
    private static RepositoryBridge provideCountDao() {
        return new RepositoryBridge(instance.getDatabase().getCountDao());
    }
    
    private static SessionFactory4 provideEditRecordDao() {
        return new SessionFactory4(instance.getDatabase().getEditRecordDao());
    }
    
    /**
     * Room supplies the implementing subclass; each abstract getter names one DAO type it must
     * return.
     */
    public abstract static class AppDatabase extends RoomDatabase {
        public abstract ContactStore getSnapshotDao();
        
        public abstract SnapshotSearcher getCountDao();
        
        public abstract EditRecordDaoApi getEditRecordDao();
    }
    
}
