/*
 * Single-method callback whose onEvent receives a Holder argument.
 */
package unnamed;

public interface Listener6 {
    void onEvent(Holder data);
}
