/*
 * Single-method callback that supplies a boolean value each time it is invoked.
 */
package unnamed;

public interface BooleanProvider2 {
    boolean invoke();
}
