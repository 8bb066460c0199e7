/*
 * Empties a builder in place by setting its length to 0, then returns the same instance for
 * chaining.
 */
package unnamed;

public class StringBuilderUtil extends StringUtilBase {
   public static StringBuilder clearBuilder(StringBuilder builder) {
      builder.setLength(0);
      return builder;
   }
}
