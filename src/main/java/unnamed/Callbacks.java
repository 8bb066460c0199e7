/*
 * Declares four no-argument void callbacks and one boolean query, isEnabled, for implementers to
 * supply.
 */
package unnamed;

public interface Callbacks {
    void onCreate();
    boolean isEnabled();
    void onDestroy();
    void onResume();
    void onPause();
}
