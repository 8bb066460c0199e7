/*
 * Declares one conversion that produces a T from an ObjectProvider.
 */
package unnamed;

public interface Converter2<T> {

    T convert(ObjectProvider provider);

}
