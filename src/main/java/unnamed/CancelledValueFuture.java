/*
 * Both constructors pass false to LocaleFormatOptions, and one also forwards a value.
 */
package unnamed;

public final class CancelledValueFuture extends LocaleFormatOptions {
	public CancelledValueFuture() {
		super(false);
	}
	
	public CancelledValueFuture(Object value) {
		super(false, value);
	}
}
