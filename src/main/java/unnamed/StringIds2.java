/*
 * Holds five mutable static int string identifiers for title, message, label, hint and error.
 */
package unnamed;

public final class StringIds2 {
   public static int titleId = 2131953129;
   public static int messageId = 2131953131;
   public static int labelId = 2131953123;
   public static int hintId = 2131953127;
   public static int errorId = 2131953128;
}
