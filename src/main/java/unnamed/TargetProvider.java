/*
 * Exposes a Converter4 target with any type arguments.
 */
package unnamed;

public interface TargetProvider {
   Converter4<?, ?> getTarget();
}
