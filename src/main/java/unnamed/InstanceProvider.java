/*
 * Supplies an object of type T for a requested class, which may be T or any subtype.
 */
package unnamed;

public interface InstanceProvider<T> {
    T getInstance(Class<? extends T> cls);
}
