/*
 * Holder for two strings. The fields are public and not final, so they can change after
 * construction.
 */
package unnamed;

public class StringPair3 {
    public String first;
    public String second;

    public StringPair3(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return this.first;
    }

    public String getSecond() {
        return this.second;
    }
}
