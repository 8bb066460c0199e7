/*
 * Optional lifecycle hooks with empty default bodies, so implementers override only the ones they
 * need.
 */
package unnamed;

public abstract interface LifecycleCallbacks {
	public default void onAttached(ConvertData pc) {
	}

	public default void onDetached(ConvertData pc) {
	}

	public default void onReset() {
	}
}
