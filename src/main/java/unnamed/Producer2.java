package unnamed;

/**
 * Produces objects of type T.
 *
 * @param <T> the type of object being produced.
 */
public interface Producer2<T> {

  /**
   * Returns an object of type T.
   *
   * @return the produced object.
   */
  T produce();

  /**
   * A producer whose products are identified by name.
   *
   * @param <T>  the type of object being produced.
   */
  interface NamedProducer<T> extends Producer2<T> {
    /**
     * Returns the name of the product.
     */
    String getName();
  }
}
