/*
 * Contract for receiving actions, setting integer options by key or action, reporting an enabled
 * state and clearing a cache.
 */
package unnamed;

public interface FeatureToggle {
    void onAction(String action);

    void setOption(String key, int option);

    void putOption(String action, int option);

    boolean isEnabled();

    void clearCache();
}
