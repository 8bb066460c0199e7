/*
 * Concrete DateTimeFormatSettings whose two constructors pass straight to the superclass.
 */
package unnamed;

public final class DefaultWrapper extends DateTimeFormatSettings {
	public DefaultWrapper() {
		super();
	}
	
	public DefaultWrapper(Object object) {
		super(object);
	}
}
