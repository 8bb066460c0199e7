/*
 * Passes false, plus an optional value, to LocaleFormatOptions.
 */
package unnamed;

public final class FlaggedValue extends LocaleFormatOptions {

	public FlaggedValue() {
		super(false);
	}

	public FlaggedValue(Object value) {
		super(false, value);
	}

}
