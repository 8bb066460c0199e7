/*
 * A single-method consumer of one String, usable as a lambda target.
 */
package unnamed;

public interface StringConsumer3 {
    public void accept(String str);
}
