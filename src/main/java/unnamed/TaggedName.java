/*
 * Pairs a name with an int value; matchesName compares names ignoring case and returns false when
 * name is null.
 */
package unnamed;

public class TaggedName extends PdfLexer {

    public String name;

    public int value;

    public int getValue() {
        return value;
    }

    public boolean matchesName(String otherId) {
        return this.name != null && this.name.equalsIgnoreCase(otherId);
    }

}
