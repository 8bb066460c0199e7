/*
 * Adds const and lateinit flags to ReflectiveFunction, with an empty nested factory interface.
 */
package unnamed;

public interface PropertyDescriptor2<V> extends ReflectiveFunction<V>
{
	boolean isConst();
	boolean isLateinit();

	interface PropertyDescriptorFactory<V> extends KFunctionLike<V>
	{
	}
}
