/*
 * Finds a column's index in an SqlStatement with up to three tries: the plain name, then the
 * backtick-quoted name, then on SDK 25 and lower a suffix scan over every column name; -1 means no
 * match.
 */
package unnamed;

import android.os.Build;

public final class ColumnLookup {
	public static final int getColumnIndex(SqlStatement sqlStatement, String name) {
		sqlStatement.getClass();
		name.getClass();
		final int lookup = ColumnIndexHelper.lookupTertiary(sqlStatement, name);
		if (lookup >= 0) {
			return lookup;
		}
		final int quotedLookup = ColumnIndexHelper.lookupTertiary(sqlStatement, "`" + name + "`");
		if (quotedLookup >= 0) {
			return quotedLookup;
		}
		return getColumnIndexFallback(sqlStatement, name);
	}
	
	// Older platforms may report qualified column names such as "table.column"
	public static final int getColumnIndexFallback(SqlStatement sqlStatement, String name) {
		// Newer SDKs and empty names skip the scan, since an empty name would match any column
		// ending in a dot.
		if (Build.VERSION.SDK_INT > 25 || name.length() == 0) {
			return -1;
		}
		final int columnCount = sqlStatement.getColumnCount();
		final String dottedSuffix = "." + name;
		final String quotedDottedSuffix = "." + name + "`";
		for (int i = 0; i < columnCount; ++i) {
			final String columnName = sqlStatement.getColumnName(i);
			// Example: name "id" matches "user.id" (length 7 is at least 4, and it ends with
			// ".id") and "`user.id`" (starts with a backtick and ends with ".id`"); the first
			// matching index wins.
			if (columnName.length() >= name.length() + 2
					&& (TextMatch.endsWith(columnName, dottedSuffix, false, 2, null)
					|| (columnName.charAt(0) == '`' && TextMatch.endsWith(columnName, quotedDottedSuffix, false, 2, null)))) {
				return i;
			}
		}
		return -1;
	}
	
}
