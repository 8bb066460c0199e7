/*
 * Base for types carrying a required, non-null name fixed at construction.
 */
package unnamed;

public abstract class NamedEntity {
    public final String name;

    public String getName() {
        return this.name;
    }

    public NamedEntity(String name) {
        name.getClass();
        this.name = name;
    }
}
