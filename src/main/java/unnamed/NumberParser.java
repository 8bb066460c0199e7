/*
 * Holds three shared parser instances; parse reads the whole char sequence, from 0 to its length,
 * as a base-10 BigInteger through BINARY_PARSER.
 */
package unnamed;

import java.math.BigInteger;

public class NumberParser {

	public static final ReferenceAdapter	DEFAULT_PARSER = new ReferenceAdapter();
	public static final RadixParser		HEX_PARSER = new RadixParser();
	public static final BigIntegerParser2	BINARY_PARSER = new BigIntegerParser2();

	public static BigInteger parse(CharSequence cs) throws NumberFormatException {
		return BINARY_PARSER.parse(cs, 0, cs.length(), 10);
	}
}
