/*
 * Background worker that deletes two fixed database files through the app's context. Each deletion
 * is attempted separately, so a failure on the first still lets the second run.
 */
package unnamed;

import core.kit.CoreApp;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Worker that deletes the legacy database files.
 */
public final class DatabaseCleaner extends BaseWorker {

    public static final Companion Companion = new Companion(null);

    @Override
    public Object doWork(Unit input, Continuation<? super Unit> continuation) {
        deleteDatabaseFile("backup.db");
        deleteDatabaseFile("cache.db");
        return Unit.INSTANCE;
    }

    /**
     * Exceptions are sent to the crash reporter and not rethrown, so doWork still returns
     * Unit.INSTANCE.
     */
    public final void deleteDatabaseFile(String dbName) {
        try {
            CoreApp.Companion.getContext().deleteDatabase(dbName);
        } catch (Exception e) {
            CrashReporter.reporter.report(e, "deleteLegacyDb: Something went wrong while deleting legacy db files");
        }

    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
