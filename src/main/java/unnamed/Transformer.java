/*
 * Single-method interface that maps one ContentRequest to another.
 */
package unnamed;

public interface Transformer {
   ContentRequest transform(ContentRequest request);
}
