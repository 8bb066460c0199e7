/*
 * Plain mutable holder of parse settings; every field starts at its Java default.
 */
package unnamed;

public class ParseOptions {
    public String[] tags;
    public boolean strict;
    public String label;
    public char separator;
    public boolean ignoreCase;
}
