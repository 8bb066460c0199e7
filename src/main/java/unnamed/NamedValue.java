/*
 * Labeled4 implementation that holds only a name, which toString returns.
 */
package unnamed;

public final class NamedValue<T> implements Labeled4<T> {

    public final String name;

    public NamedValue(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
