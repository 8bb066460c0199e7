/*
 * Single-method interface that turns a Margins value into a long.
 */
package unnamed;

public interface LongConverter {
	long toLong(Margins margins);
}
