package unnamed;

/**
 * Delivers a string result together with one extra value.
 */
public interface StringCallback {
    void onResult(String result, kd4 data);
}
