/*
 * Callback interface whose one method receives a single int value.
 */
package unnamed;

public interface IntListener {
    void onValue(int value);
}
