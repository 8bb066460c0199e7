/*
 * Character helpers for decimal digits and case-aware equality.
 */
package unnamed;

public class CharUtils2 extends CharUtils {
	public static Integer parseDigit(final char ch) {
		final Integer digit = Character.digit(ch, 10);
		// Character.digit gives -1 for non-digits, which becomes null here.
		return digit < 0 ? null : digit;
	}

	public static final boolean equalsChar(final char char1, final char char2,
										   final boolean ignoreCase) {
		if (char1 == char2) {
			return true;
		} else {
			if (!ignoreCase) {
				return false;
			} else {
				final char upper1 = Character.toUpperCase(char1);
				final char upper2 = Character.toUpperCase(char2);
				// The second test catches characters whose uppercase forms differ but whose
				// lowercase forms match.
				return upper1 == upper2 || Character.toLowerCase(upper1) == Character.toLowerCase(upper2);
			}
		}
	}
}
