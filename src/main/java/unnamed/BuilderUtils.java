/*
 * Empties a StringBuilder in place and returns that same builder for chaining.
 */
package unnamed;

public class BuilderUtils extends TextUtilsBase {
    public static StringBuilder clearBuilder(StringBuilder sb) {
        sb.setLength(0);
        return sb;
    }
}
