/*
 * Room-style DAO for the workname table: it inserts name and work-spec pairs through
 * WorkNameInsertAdapter and lists the names for a work spec id, running each operation on a
 * connection inside FlowBridge.runBlocking on the database.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

public final class WorkNameDao implements SuggestionProvider {
    public static final Companion Companion = new Companion(null);
    public final RoomDatabase database;
    public final AbstractWriter<StringPair4> insertAdapter;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final List<KClass<?>> getMigrations() {
            // No migration classes are declared.
            return Lists.emptyList();
        }
    }

    public WorkNameDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new WorkNameInsertAdapter();
    }

    @Override
    public void addListener(final StringPair4 pair) {
        FlowBridge.runBlocking(this.database, false, true, connection -> addListener$lambda$0(this, pair, (SqlConnection) connection));
    }

    public static final Unit addListener$lambda$0(WorkNameDao dao, StringPair4 pair, SqlConnection connection) {
        // Because the adapter uses INSERT OR IGNORE, a pair that violates a table constraint is
        // skipped instead of raising an error.
        dao.insertAdapter.writeItem(connection, pair);
        return Unit.INSTANCE;
    }

    @Override
    public List<String> getSuggestions(final String workSpecId) {
        return (List) FlowBridge.runBlocking(this.database, true, false,
                connection -> getSuggestions$lambda$0("SELECT name FROM workname WHERE work_spec_id=?", workSpecId, (SqlConnection) connection));
    }

    public static final List getSuggestions$lambda$0(String sql, String workSpecId, SqlConnection connection) {
        SqliteStatement2 statementPrepare = connection.prepare(sql);
        try {
            // SQLite parameters are 1-based, so index 1 fills the single placeholder; result
            // columns are 0-based, so getString(0) reads name.
            statementPrepare.bindText(1, workSpecId);
            ArrayList arrayList = new ArrayList();
            // Each step advances one row until it returns false; when no rows match, the result is
            // an empty list, never null.
            while (statementPrepare.step()) {
                arrayList.add(statementPrepare.getString(0));
            }
            return arrayList;
        } finally {
            statementPrepare.close();
        }
    }
}
