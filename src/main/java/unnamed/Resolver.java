/*
 * Single-method lookup that maps a name to a Resolution.
 */
package unnamed;

public interface Resolver {

	Resolution resolve(String name);
	
}
