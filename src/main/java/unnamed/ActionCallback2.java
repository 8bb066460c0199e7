/*
 * Callback with a single invoke method that takes no arguments and returns nothing.
 */
package unnamed;

public interface ActionCallback2 {
	void invoke();
}
