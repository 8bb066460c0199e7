/*
 * Callback interface with one method, onFinished, which takes no arguments.
 */
package unnamed;

public interface OnFinishListener  {
    void onFinished();
}
