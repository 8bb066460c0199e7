/*
 * Abstract short-valued arithmetic in which subclasses define a value's inverse and a product.
 */
package unnamed;

public abstract class ShortArithmetic {

   public abstract short inverse(short a);

   public abstract short multiply(short a, short b);
}
