/*
 * Callback that takes one value of type O through accept and returns nothing.
 */
package unnamed;

public interface ValueConsumer2<O> {
    public abstract void accept(O output);
}
