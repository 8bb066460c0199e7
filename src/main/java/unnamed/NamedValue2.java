/*
 * An Identifiable that also exposes a ResourcePath name and a string value.
 */
package unnamed;

public interface NamedValue2 extends Identifiable {
    ResourcePath getName();

    String getValue();
}
