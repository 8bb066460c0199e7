/*
 * Provider that also reports a Class through getType.
 */
package unnamed;

public interface TypedProvider extends BaseProvider {
    Class<?> getType();
}
