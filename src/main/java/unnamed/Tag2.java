/*
 * Wraps a name and prints it in angle brackets, so the name p prints <p>.
 */
package unnamed;

public final class Tag2 {

    public final String name;

    public Tag2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + this.name + ">";
    }
}
