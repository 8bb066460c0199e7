/*
 * Callback with one method that receives a TypedRegistry of any element type.
 */
package unnamed;

public interface ResultCallback {
    void onResult(TypedRegistry<?> registry);
}
