/*
 * Holds two strings set once in the constructor and read through getters; either one may be null.
 */
package unnamed;

public final class StringPair4 {
    public final String first;
    public final String second;

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }

    public StringPair4(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
