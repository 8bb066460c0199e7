/*
 * Single-method contract for anything that can report a String label.
 */
package unnamed;

public interface NameProvider {

    public abstract String getLabel();
}
