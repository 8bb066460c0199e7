package unnamed;

/**
 * Runs on a dialog as soon as the builder's factory has made it, before it is shown.
 */
public interface EventCallback {

    void onCallback(DialogHolder holder);
}
