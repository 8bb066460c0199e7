/*
 * Reads and writes long values in the Preference table by key. lookupLong runs a select through
 * FlowBridge.runBlocking and returns the first row's value. register writes an entity with
 * PreferenceInsertAdapter, so an existing key is replaced. Both calls block until the database
 * work finishes.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

public final class PreferenceRepository implements LookupStore {
    public static final PreferenceCompanion companion = new PreferenceCompanion(null);
    public final Database database;
    public final AbstractWriter<Preference2> insertAdapter;

    public PreferenceRepository(Database database) {
        this.database = database;
        this.insertAdapter = new PreferenceInsertAdapter();
    }

    public static Unit writeInTransaction(PreferenceRepository repository, Preference2 entity, SqlConnection connection) {
        repository.insertAdapter.writeItem(connection, entity);
        return Unit.INSTANCE;
    }

    /**
     * The first parameter is the SQL text and sign is bound to its first placeholder. Returns null
     * when there is no row or the column is NULL, otherwise the first row's value. The statement
     * is closed in all cases, including when an exception is thrown.
     */
    public static Long queryLong(String key, String sign, SqlConnection connection) {
        SqliteStatement2 stat2 = connection.prepare(key);
        try {
            stat2.bindText(1, sign);
            return stat2.step() && !stat2.isNull(0) ? Long.valueOf(stat2.getLong(0)) : null;
        } finally {
            stat2.close();
        }
    }

    @Override
    public Long lookupLong(String sign) {
        // The two flags differ from those in register, which uses false then true.
        return FlowBridge.runBlocking(this.database, true, false, (connection) -> {
            return PreferenceRepository.queryLong("SELECT long_value FROM Preference where `key`=?", sign, connection);
        });
    }

    @Override
    public void register(Preference2 entity) {
        FlowBridge.runBlocking(this.database, false, true, (connection) -> {
            return PreferenceRepository.writeInTransaction(this, entity, connection);
        });
    }

    public static final class PreferenceCompanion {
        public PreferenceCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns an empty list.
         */
        public final List<KClass<?>> getMigrations() {
            return Lists.emptyList();
        }

        public PreferenceCompanion() {
        }
    }
}
