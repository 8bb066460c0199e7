/*
 * Turns a DataSource into a TransformedValue through a single method.
 */
package unnamed;

public interface ValueTransformer
{
    TransformedValue transform(DataSource source);
}
