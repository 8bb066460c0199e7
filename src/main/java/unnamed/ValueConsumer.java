/*
 * Callback that takes one value of type S and returns nothing.
 */
package unnamed;

public interface ValueConsumer<S> {
  void accept(S value);
}
