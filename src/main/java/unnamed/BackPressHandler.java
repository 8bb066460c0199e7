package unnamed;

/**
 * A part that takes the back key first (the editor parts; TabsFragment asks the page it shows).
 * Returns true when it used the key.
 */
public interface BackPressHandler {
    boolean onBackPressed();
}
