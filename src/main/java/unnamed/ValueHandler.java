/*
 * Abstract callback that receives one value of type S.
 */
package unnamed;

public abstract class ValueHandler<S> {
  public abstract void handle(S value);
}
