/*
 * Callback that receives a LifecycleState to dispatch.
 */
package unnamed;

public interface DispatchListener {

    void dispatch(LifecycleState state);
}
