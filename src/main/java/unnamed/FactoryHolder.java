/*
 * Holds one FactorySource, set once at construction as a final field.
 */
package unnamed;

public class FactoryHolder {

	public final FactorySource factory;

	public FactoryHolder(FactorySource factory) {
		this.factory = factory;
	}

}
