/*
 * Builds SQL bind-parameter placeholder lists and holds a shared empty String array.
 */
package unnamed;

public final class SqlPlaceholders {
   // Appends count comma-separated "?" placeholders.
   public static final void appendPlaceholders(StringBuilder builder, int count) {
      // E.g. count 3 appends "?,?,?"; a count of zero or less appends nothing.
      for(int index = 0; index < count; ++index) {
         builder.append("?");
         if (index < count - 1) {
            builder.append(",");
         }
      }

   }

   public static final String[] EMPTY_STRINGS = new String[0];
}
