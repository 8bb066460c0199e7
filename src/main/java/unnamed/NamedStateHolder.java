/*
 * Base for objects that have a fixed name and a mutable int state, which starts at 0 until
 * setState changes it.
 */
package unnamed;

public abstract class NamedStateHolder {

    public final String name;

    public int state;

    public NamedStateHolder(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final int getState() {
        return this.state;
    }

    public final void setState(int state) {
        this.state = state;
    }
}
