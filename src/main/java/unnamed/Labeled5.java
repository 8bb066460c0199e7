/*
 * Labeled item exposing label, priority, connection config and string form.
 */
package unnamed;

public interface Labeled5 {

    String getLabel();

    int getPriority();

    Connection getConfig();

    @Override
    String toString();
}
