/*
 * Marker interface, generic in C, that declares no methods.
 */
package unnamed;

public interface ConfigProvider<C> {
}
