/*
 * Describes a database table as a name, a map of columns, and sets of foreign keys and indexes,
 * with a nested value class for each part. Companion.fromDatabase builds a TableSchema by handing
 * a connection and table name to SchemaUtils.readSchema. Column computes its affinity once, when
 * it is built. Index fills in ascending sort orders when none are given. The nested Companion
 * classes each have a marker constructor that just chains to the no-argument one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A normalized view of a table schema. Equality, hash code and string form are delegated to SchemaSupport.
 */
public final class TableSchema {
    /**
     * Single shared companion instance, through which fromDatabase is reached without a
     * TableSchema object.
     */
    public static final Companion Companion = new Companion(null);
    public final String name;
    public final Map<String, Column> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indexes;

    public TableSchema(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indexes) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indexes = indexes;
    }

    /**
     * One column's declared name, type text, nullability, primary-key position, default value text
     * and column index. Equality, hash and string form go through SchemaSupport.
     */
    public static final class Column {
        public static final Companion Companion = new Companion(null);
        public final String name;
        public final String typeName;
        public final boolean notNull;
        /**
         * Any value above zero means the column belongs to the primary key; zero or below means it
         * does not.
         */
        public final int primaryKeyPosition;
        public final String defaultValue;
        public final int columnIndex;

        // Type affinity derived purely from the declared type.
        public final int affinity;

        public Column(String name, String typeName, boolean notNull, int primaryKeyPosition, String defaultValue, int columnIndex) {
            this.name = name;
            this.typeName = typeName;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.columnIndex = columnIndex;
            // Set last, through SchemaUtils.affinityOf, and never changed afterwards, so it always
            // matches the typeName given to the constructor.
            this.affinity = SchemaUtils.affinityOf(typeName);
        }

        public final boolean isPrimaryKey() {
            // Example: the second column of a composite key, with position 2, returns true.
            return primaryKeyPosition > 0;
        }

        @Override
        public boolean equals(Object other) {
            return SchemaSupport.columnEquals(this, other);
        }

        @Override
        public int hashCode() {
            return SchemaSupport.columnHashCode(this);
        }

        @Override
        public String toString() {
            return SchemaSupport.columnToString(this);
        }

        /**
         * Has no members of its own; the marker argument is ignored.
         */
        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public Companion() {}
        }
    }

    /**
     * Stores a foreign key's name, referenced table, on-delete action text, and its local and
     * referenced column lists as passed in; equality, hash and string form go through
     * SchemaSupport.
     */
    public static final class ForeignKey {
        public final String name;
        public final String referencedTable;
        public final String onDelete;
        public final List<String> columns;
        public final List<String> referencedColumns;

        public ForeignKey(String name, String referencedTable, String onDelete, List<String> columns, List<String> referencedColumns) {
            this.name = name;
            this.referencedTable = referencedTable;
            this.onDelete = onDelete;
            this.columns = columns;
            this.referencedColumns = referencedColumns;
        }

        @Override
        public boolean equals(Object other) {
            return SchemaSupport.foreignKeyEquals(this, other);
        }

        @Override
        public int hashCode() {
            return SchemaSupport.foreignKeyHashCode(this);
        }

        @Override
        public String toString() {
            return SchemaSupport.foreignKeyToString(this);
        }
    }

    /**
     * Index name, uniqueness flag, indexed columns and one sort direction string per entry in
     * orders.
     */
    public static final class Index {
        public static final Companion Companion = new Companion(null);
        public final String name;
        public final boolean unique;
        public final List<String> columns;
        /**
         * The only non-final field in these classes; the constructor may replace the list it was
         * given.
         */
        public List<String> orders;

        public Index(String name, boolean unique, List<String> columns, List<String> orders) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
            // This first assignment is overwritten at the end of the constructor by either the
            // same list or a generated one.
            this.orders = orders;
            // Without explicit orders every column is ascending.
            if (orders.isEmpty()) {
                int size = columns.size();
                ArrayList<String> list = new ArrayList<>(size);
                orders = list;
                for (int i = 0; i < size; i++) {
                    list.add("ASC");
                }
            }
            this.orders = orders;
        }

        @Override
        public boolean equals(Object other) {
            return SchemaSupport.indexEquals(this, other);
        }

        @Override
        public int hashCode() {
            return SchemaSupport.indexHashCode(this);
        }

        @Override
        public String toString() {
            return SchemaSupport.indexToString(this);
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public Companion() {}
        }
    }

    @Override
    public boolean equals(Object other) {
        return SchemaSupport.tableEquals(this, other);
    }

    @Override
    public int hashCode() {
        return SchemaSupport.tableHashCode(this);
    }

    @Override
    public String toString() {
        return SchemaSupport.tableToString(this);
    }

    /**
     * Has no state; fromDatabase is its only operation.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns whatever SchemaUtils.readSchema produces for this connection and table name,
         * with no further processing here.
         */
        public final TableSchema fromDatabase(SqlConnection connection, String tableName) {
            return SchemaUtils.readSchema(connection, tableName);
        }

        public Companion() {}
    }
}
