/*
 * A callback with one method, onComplete, which is handed a ChildGroup.
 */
package unnamed;

public interface ResultCallback10 {
    void onComplete(ChildGroup childGroup);
}
