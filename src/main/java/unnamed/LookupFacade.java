package unnamed;

/**
 * Static forwarding points for column lookups. lookupSecondary goes to ColumnLookup, and the other
 * three go to LookupHelper.
 */
public final class LookupFacade {


    public static final int lookupPrimary(SqlStatement sqlStatement, String str) {
        return LookupHelper.findPrimary(sqlStatement, str);
    }


    public static final int lookupSecondary(SqlStatement sqlStatement, String str) {
        return ColumnLookup.getColumnIndex(sqlStatement, str);
    }


    public static final int lookupTertiary(SqlStatement sqlStatement, String str) {
        return LookupHelper.findTertiary(sqlStatement, str);
    }


    public static final int lookupQuaternary(SqlStatement sqlStatement, String str) {
        return LookupHelper.findQuaternary(sqlStatement, str);
    }
}
