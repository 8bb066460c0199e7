/*
 * Single-method callback that returns a yes-or-no answer when invoked.
 */
package unnamed;

public interface Condition3 {

    boolean invoke();
}
