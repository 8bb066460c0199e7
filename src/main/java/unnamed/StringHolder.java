/*
 * Holds a public, mutable string that getText returns, null until it is assigned.
 */
package unnamed;

public class StringHolder {
    public String text;

    public String getText() {
        return this.text;
    }
}
