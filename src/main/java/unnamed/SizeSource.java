/*
 * Read-only source of a nullable optional Integer, an index and a length.
 */
package unnamed;

public interface SizeSource {
   Integer getOptionalValue();
   int getIndex();
   int getLength();
}
