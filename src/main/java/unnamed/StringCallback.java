package unnamed;

/**
 * Delivers a string result together with one extra value.
 */
public interface StringCallback {
    void onResult(String str, kd4 data);
}
