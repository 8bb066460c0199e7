/*
 * Read access to a name and a byte array of extras.
 */
package unnamed;

public interface NamedExtras {

	public String getName();

	public byte[] getExtras();

}
