/*
 * Turns the parsed parts of a floating-point literal into the raw IEEE 754 bits of a double. The
 * special-value builders return the standard patterns for quiet NaN, positive infinity and
 * negative infinity.
 */
package unnamed;

public final class DoubleLiteralParser extends FloatingPointParser {
	@Override public long buildNaNResult() {
		return 0x7ff8000000000000L;
	}

	@Override public long buildInfinityResult() {
		return 0x7ff0000000000000L;
	}

	@Override public long buildNegInfinityResult() {
		return 0xfff0000000000000L;
	}

	@Override public long buildDecimalResult(CharSequence str, int start, int end, boolean isNegative, long significand, 
			int p, boolean isExpNegative, int exp) {
		// When the fast computation gives NaN, the literal's text between start and end is
		// reparsed with Double.parseDouble, and that value's bits are returned.
		double result = ParserResults.decimal(isNegative, significand, p, isExpNegative, exp);
        return Double.doubleToRawLongBits(
                Double.isNaN(result) ? Double.parseDouble(str.subSequence(start, end).toString()) : result);
	}

	@Override public long buildHexResult(CharSequence str, int start, int end, boolean isNegative, long significand, 
			int p, boolean isExpNegative, int exp) {
		double result = ParserResults.hex(isNegative, significand, p, isExpNegative, exp);
        return Double.doubleToRawLongBits(
                Double.isNaN(result) ? Double.parseDouble(str.subSequence(start, end).toString()) : result);
	}
}
