/*
 * Contract that creates a MessageSource for a given class.
 */
package unnamed;

public interface ResolverFactory {
    MessageSource create(Class<?> cls);
}
