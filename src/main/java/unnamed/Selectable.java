/*
 * Read-only view of a selectable entry: its id, position, default flag and enabled flag.
 */
package unnamed;

public interface Selectable {

    int getId();

    int getIndex();

    boolean isDefault();

    boolean isEnabled();
}
