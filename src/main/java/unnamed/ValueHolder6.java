/*
 * DateTimeFormatSettings subclass whose constructors forward either nothing or a single object.
 */
package unnamed;

public final class ValueHolder6 extends DateTimeFormatSettings {

	public ValueHolder6() {
		super();
	}

	public ValueHolder6(Object theObj) {
		super(theObj);
	}
}
