/*
 * Adds no members to ModeAdapterHolder; it only declares a final generic subtype that cannot be
 * extended further.
 */
package unnamed;

public final class GenericWrapper<T> extends ModeAdapterHolder<T> {

}
