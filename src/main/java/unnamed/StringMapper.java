/*
 * Abstract one-method mapping from one string to another.
 */
package unnamed;

public abstract class StringMapper {
    public abstract String map(String value);
}
