/*
 * Callback interface with a single onEvent method receiving an AdUnit.
 */
package unnamed;

public interface EventSink2 {

    void onEvent(AdUnit event);
}
