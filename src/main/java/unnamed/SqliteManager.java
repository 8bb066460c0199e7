/*
 * Owns a database's connection pool and optional open helper, both built from an ImageRequest
 * configuration, and tracks the last opened connection. The first constructor gets its helper from
 * a supplied factory, after copying the configuration with a ConnectionCallback that stores the
 * opened connection. The second builds a helper wired to DriverCallback when no connection factory
 * is configured; otherwise it builds a pool over that factory and no helper. Transactions go
 * through the pool, write-ahead logging follows the journal mode, and close shuts the pool before
 * the helper.
 */
package unnamed;

import androidx.room.coroutines.ConnectionPool;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SqliteManager extends DatabaseBase {
    /**
     * Last connection reported as opened, by the ConnectionCallback lambda or
     * DriverCallback.onOpen; it stays null until then, which isDatabaseOpen reports as closed.
     */
    public DatabaseConnection database;
    public final ImageRequest configuration;
    public final DatabaseDelegate callback;
    /**
     * Never null: a missing list in the configuration becomes an empty list.
     */
    public final List<DatabaseSpec.Migration> migrations;
    /**
     * Null when the configuration supplies a connection factory in logger; updateWriteAheadLogging
     * and close skip it then.
     */
    public final Pipeline openHelper;
    public final ConnectionPool connectionPool;

    /**
     * Gets the helper from block applied to a configuration copy whose migrations end with a
     * ConnectionCallback, so opening the helper sets database. The delegate is NoOpDelegate, whose
     * lifecycle methods throw if reached.
     */
    public SqliteManager(ImageRequest configuration, UnaryFunction<? super ImageRequest, ? extends Pipeline> block,
            Function2<? super UnaryFunction<? super Continuation<Object>, ? extends Object>, ? super Continuation<Object>, ? extends Object> poolBlock) {
        super();
        configuration.getClass();
        block.getClass();
        poolBlock.getClass();
        this.configuration = configuration;
        this.callback = new SqliteManager.NoOpDelegate();
        List<DatabaseSpec.Migration> migrations = configuration.transformations;
        this.migrations = migrations == null ? ListUtils.emptyList() : migrations;
        // The lambda captures this before construction ends, but it only writes the field once the
        // helper opens a connection.
        this.openHelper = block.invoke(wrapConfiguration(configuration, connection -> _init_$lambda$0(this, connection)));
        String url;
        // A null URL maps to SQLite's ":memory:" name; for example, url = null gives a passthrough
        // pool named ":memory:" over the wrapped helper.
        this.connectionPool = new PassthroughConnectionPool(new PipelineWrapper(this.openHelper),
                (url = configuration.url) == null ? ":memory:" : url, poolBlock);
        // Applies the configured journal mode to the helper that was just created.
        updateWriteAheadLogging();
    }

    /**
     * Picks one of three setups. With no factory, it uses a helper from cacheStrategy. A
     * single-pool factory gets a passthrough pool. Any other factory gets a sized pool, or a
     * simple in-memory pool when there is no URL.
     */
    public SqliteManager(ImageRequest configuration, DatabaseDelegate callback,
            Function2<? super UnaryFunction<? super Continuation<Object>, ? extends Object>, ? super Continuation<Object>, ? extends Object> poolBlock) {
        super();
        configuration.getClass();
        callback.getClass();
        poolBlock.getClass();
        this.configuration = configuration;
        this.callback = callback;
        List<DatabaseSpec.Migration> migrations = configuration.transformations;
        this.migrations = migrations == null ? ListUtils.emptyList() : migrations;
        ConnectionFactory driver = configuration.logger;
        String inMemoryName = ":memory:";
        if (driver == null) {
            if (configuration.cacheStrategy == null) {
                // Construction fails when there is neither a driver nor a helper factory; if fail
                // returns, throw null raises a NullPointerException instead.
                Errors.fail("SQLiteManager was constructed with both null driver and open helper factory!");
                throw null;
            }
            // DriverCallback receives the delegate's action id as its version and routes create,
            // open, upgrade and downgrade events back to this manager.
            Pipeline.Builder helperBuilder = Pipeline.Builder.BUILDER.context(configuration.context).url(configuration.url)
                    .callback(new SqliteManager.DriverCallback(callback.getActionId())).build();
            Pipeline helper = this.openHelper = configuration.cacheStrategy.create(helperBuilder);
            String url;
            this.connectionPool = new PassthroughConnectionPool(new PipelineWrapper(helper),
                    (url = configuration.url) != null ? url : inMemoryName, poolBlock);
        } else {
            this.openHelper = null;
            ConnectionPool pool;
            // A single-pool factory gets one passthrough pool, named by the URL or ":memory:".
            if (driver.isSinglePool()) {
                String url;
                pool = new PassthroughConnectionPool(new DatabaseBase.Wrapper(configuration.logger),
                        (url = configuration.url) != null ? url : inMemoryName, poolBlock);
            } else {
                String url = configuration.url;
                ConnectionFactory factory = configuration.logger;
                // With no URL, a simple in-memory pool is built. With a URL, minConnections and
                // maxConnections size the pool from the journal mode in placeholder.
                pool = url == null
                        ? ConnectionPoolFactory.createSimplePool(new DatabaseBase.Wrapper(factory), ":memory:",
                        configuration.getPriority())
                        : ConnectionPoolFactory.createPool(new DatabaseBase.Wrapper(factory), configuration.url,
                        minConnections(configuration.placeholder), maxConnections(configuration.placeholder),
                        configuration.getPriority());
            }
            this.connectionPool = pool;
        }
        updateWriteAheadLogging();
    }

    /**
     * Target of the ConnectionCallback; getClass rejects a null connection with a
     * NullPointerException before the field is written.
     */
    public static Unit _init_$lambda$0(SqliteManager manager, DatabaseConnection database) {
        database.getClass();
        manager.database = database;
        return Unit.INSTANCE;
    }

    public static final void access$setDatabase(SqliteManager manager, DatabaseConnection database) {
        manager.database = database;
    }

    /**
     * Returns false both before any connection has opened and after the stored connection has
     * closed.
     */
    public final boolean isDatabaseOpen() {
        DatabaseConnection database = this.database;
        if (database != null) {
            return database.isOpen();
        }
        return false;
    }

    /**
     * Passes isWrite, block and continuation straight to the pool's useConnection; this method
     * adds no transaction handling of its own.
     */
    public <R> Object runInTransaction(boolean isWrite,
            Function2<? super TransactionScope, ? super Continuation<? super R>, ? extends Object> block,
            Continuation<? super R> continuation) {
        return connectionPool.useConnection(isWrite, block, continuation);
    }

    public final Pipeline getOpenHelper() {
        return openHelper;
    }

    /**
     * ":memory:" comes back unchanged. Any other name is resolved to an absolute path under the
     * context's database directory; for example, "app.db" goes through getDatabasePath.
     */
    @Override
    public String resolveDatabasePath(String fileName) {
        fileName.getClass();
        if (!ObjectUtils.equal(fileName, ":memory:")) {
            String absolutePath = getConfiguration().context.getDatabasePath(fileName).getAbsolutePath();
            absolutePath.getClass();
            return absolutePath;
        }
        return fileName;
    }

    /**
     * WAL is enabled exactly when the journal mode is WRITE_AHEAD_LOGGING and disabled otherwise;
     * without a helper nothing happens.
     */
    public final void updateWriteAheadLogging() {
        boolean isJdlEnabled = getConfiguration().placeholder == DatabaseSpec.JournalMode.WRITE_AHEAD_LOGGING;
        Pipeline openHelper = this.openHelper;
        if (openHelper != null) {
            openHelper.setWriteAheadLoggingEnabled(isJdlEnabled);
        }
    }

    @Override
    public DatabaseDelegate getCallback() {
        return callback;
    }

    @Override
    public List<DatabaseSpec.Migration> getMigrations() {
        return migrations;
    }

    // Copies the configuration with an extra callback that reports the opened connection.
    public final ImageRequest wrapConfiguration(ImageRequest originalConfig,
            UnaryFunction<? super DatabaseConnection, Unit> onOpened) {
        // A null migration list is treated as empty, and the ConnectionCallback is appended after
        // the existing entries.
        List<DatabaseSpec.Migration> migrations = originalConfig.transformations;
        return ImageRequest.copy$default(originalConfig, null, null, null, null,
                ListExtensions.plus(migrations == null ? ListUtils.emptyList() : migrations,
                        new ConnectionCallback(onOpened)), false, null, null, null, null,
                false, false, null, null, null, null, null, null, null, false, null, null, 4194287, null);
    }

    /**
     * Closes the pool first, then the helper when one exists.
     */
    public final void close() {
        connectionPool.close();
        Pipeline openHelper = this.openHelper;
        if (openHelper != null) {
            openHelper.close();
        }
    }

    @Override
    public ImageRequest getConfiguration() {
        return configuration;
    }

    /**
     * Delegate used by the first constructor: it has version -1 and empty strings. Each of its
     * seven overrides null-checks the context and then throws IllegalStateException.
     */
    public static final class NoOpDelegate extends DatabaseDelegate {
        public NoOpDelegate() {
            super(-1, "", "");
        }

        @Override
        public void onStart(ActionContext context) {
            context.getClass();
            throw new IllegalStateException("NOP delegate should never be called");
        }

        @Override
        public void onStop(ActionContext context) {
            context.getClass();
            throw new IllegalStateException("NOP delegate should never be called");
        }

        @Override
        public DatabaseDelegate.Option buildOption(ActionContext context) {
            context.getClass();
            throw new IllegalStateException("NOP delegate should never be called");
        }

        @Override
        public void onPause(ActionContext context) {
            context.getClass();
            throw new IllegalStateException("NOP delegate should never be called");
        }

        @Override
        public void onResume(ActionContext context) {
            context.getClass();
            throw new IllegalStateException("NOP delegate should never be called");
        }

        @Override
        public void onCreate(ActionContext context) {
            context.getClass();
            throw new IllegalStateException("NOP delegate should never be called");
        }

        @Override
        public void onDestroy(ActionContext context) {
            context.getClass();
            throw new IllegalStateException("NOP delegate should never be called");
        }
    }

    /**
     * Helper callback bound to its manager; each event wraps the connection in ConnectionWrapper
     * and calls the matching dispatch method.
     */
    public final class DriverCallback extends Pipeline.Callback {
        public DriverCallback(int version) {
            super(version);
        }

        @Override
        public void onCreate(DatabaseConnection connection) {
            connection.getClass();
            SqliteManager.this.dispatchCreate(new ConnectionWrapper(connection));
        }

        @Override
        public void onUpgrade(DatabaseConnection connection, int oldVersion, int newVersion) {
            connection.getClass();
            // Upgrades reuse the downgrade path, so both directions reach dispatchDowngrade with
            // the old and new versions.
            onDowngrade(connection, oldVersion, newVersion);
        }

        @Override
        public void onOpen(DatabaseConnection connection) {
            connection.getClass();
            // The connection is recorded only after dispatchOpen returns; if dispatch throws,
            // database keeps its previous value.
            SqliteManager.this.dispatchOpen(new ConnectionWrapper(connection));
            SqliteManager.access$setDatabase(SqliteManager.this, connection);
        }

        @Override
        public void onDowngrade(DatabaseConnection connection, int oldVersion, int newVersion) {
            connection.getClass();
            SqliteManager.this.dispatchDowngrade(new ConnectionWrapper(connection), oldVersion, newVersion);
        }
    }
}
