/*
 * Joins header values into one comma-separated string and folds the line with CRLF and a tab
 * before its running width passes 76.
 */
package unnamed;

public class CommaJoinedHeader extends Header2 {
    private static final long serialVersionUID = -4203797299824684143L;

    public static String join(Header2[] headerArray) {
        // A null or empty array gives null rather than an empty string.
        if (headerArray == null || headerArray.length == 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder(headerArray[0].toString());
        int length = builder.length();
        for (int i = 1; i < headerArray.length; i++) {
            builder.append(",");
            // length holds the current line's width, and the comma adds one column.
            int length2 = length + 1;
            String header = headerArray[i].toString();
            // Fold the line before it grows past 76 characters
            if (header.length() + length2 > 76) {
                builder.append("\r\n\t");
                // The tab counts as 8 columns, so folding before a 10-character header leaves the
                // line at 18.
                length2 = 8;
            }
            builder.append(header);
            length = length2 + header.length();
        }
        return builder.toString();
    }
}
