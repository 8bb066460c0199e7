/*
 * Abstract one-step transformation from one string to another.
 */
package unnamed;

public abstract class StringTransformer {

    public abstract String transform(String text);
}
