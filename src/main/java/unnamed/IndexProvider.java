/*
 * Single-method interface through which an implementer exposes an int index.
 */
package unnamed;

public interface IndexProvider{
      int getIndex();
}
