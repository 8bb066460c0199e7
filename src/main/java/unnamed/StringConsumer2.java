/*
 * A callback that receives one String through accept.
 */
package unnamed;

public interface StringConsumer2 {
    void accept(String str);
}
