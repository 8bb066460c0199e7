/*
 * Adds a boxed Boolean accessor, getValue, to the DavResource2 contract.
 */
package unnamed;

public interface BooleanProvider extends DavResource2
{
	Boolean getValue();
}
