/*
 * Data access for the worktag table over a WorkDatabase. Each public method null-checks its
 * argument and hands a lambda to FlowBridge.runBlocking, which supplies the SqlConnection; reads
 * pass (true, false) and writes pass (false, true). Inserts go through the TagInsertAdapter
 * created in the constructor. The query and delete helpers prepare a statement, bind the work spec
 * id as parameter 1 and close the statement in finally.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

public final class WorkTagDao implements WorkTagStore {
    public static final Companion COMPANION = new Companion(null);
    public final WorkDatabase database;
    public final AbstractWriter<NamePair> insertionAdapter;

    public WorkTagDao(WorkDatabase database) {
        database.getClass();
        this.database = database;
        this.insertionAdapter = new TagInsertAdapter();
    }

    public static final class Companion {
        
        /**
         * Returns an empty list, so no type converters are registered.
         */
        public final List<KClass<?>> getConverters() {
            return ListHelpers.emptyList();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    @Override
    public void insert(NamePair workTag) {
        workTag.getClass();
        FlowBridge.runBlocking(this.database, false, true, 
            connection -> WorkTagDao.insertInternal(this, workTag, connection));
    }

    @Override
    public List<String> getTags(String id) {
        id.getClass();
        // DISTINCT collapses repeats: rows (a, id), (a, id) and (b, id) yield [a, b]. The query
        // has no ORDER BY, so the order of tags is not fixed.
        return FlowBridge.runBlocking(this.database, true, false, 
            connection -> WorkTagDao.queryWorkSpecTags(
                "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 
                id, 
                connection
        ));
    }

    @Override
    public void deleteByWorkSpecId(String workSpecId) {
        workSpecId.getClass();
        FlowBridge.runBlocking(this.database, false, true, 
            connection -> WorkTagDao.executeDelete(
                "DELETE FROM worktag WHERE work_spec_id=?", 
                workSpecId, 
                connection
        ));
    }
    
    public static Unit insertInternal(
        WorkTagDao registry, 
        NamePair workTag, 
        SqlConnection connection
    ) {
        connection.getClass();
        // Delegates the write to the adapter, which binds the tag and the work spec id to the
        // insert statement.
        registry.insertionAdapter.writeItem(connection, workTag);
        return Unit.INSTANCE;
    }

    public static List queryWorkSpecTags(
        String query, 
        String id, 
        SqlConnection connection
    ) {
        connection.getClass();
        SqliteStatement2 statement = connection.prepare(query);
        try {
            statement.bindText(1, id);
            ArrayList tags = new ArrayList();
            // step() returns true once per result row; column 0 is the single selected column,
            // tag.
            while (statement.step()) {
                tags.add(statement.getString(0));
            }
            return tags;

        } finally {
            // Runs even when binding or stepping throws, so the statement is always released.
            statement.close();
        }
    }

    public static Unit executeDelete(
        String query, 
        String workSpecId, 
        SqlConnection connection
    ) {
        connection.getClass();
        SqliteStatement2 statement = connection.prepare(query);
        try {
            statement.bindText(1, workSpecId);
            // A single step executes the DELETE; if no row matches, nothing is removed and no
            // error is raised.
            statement.step();
            return Unit.INSTANCE;

        } finally {
            statement.close();
        }
    }
}
