/*
 * Static entry points that pass a statement and a name to one of three lookup helpers and return
 * the helper's int result unchanged, so callers depend on this class rather than on the helpers.
 */
package unnamed;

public final class LookupFacade {


    public static final int lookupPrimary(SqlStatement statement, String name) {
        return LookupHelper.findPrimary(statement, name);
    }


    public static final int lookupSecondary(SqlStatement statement, String name) {
        return ColumnLookup.getColumnIndex(statement, name);
    }


    public static final int lookupTertiary(SqlStatement statement, String name) {
        return LookupHelper.findTertiary(statement, name);
    }


    public static final int lookupQuaternary(SqlStatement statement, String name) {
        return LookupHelper.findQuaternary(statement, name);
    }
}
