/*
 * Format options preset with the true flag, optionally carrying a data object.
 */
package unnamed;

public final class SuccessResult2 extends LocaleFormatOptions {
	public SuccessResult2() {
		super(true);
	}

	public SuccessResult2(Object data) {
		super(true, data);
	}
}
