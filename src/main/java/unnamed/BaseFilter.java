/*
 * Abstract subclass of FilterCore that adds no members of its own.
 */
package unnamed;

public abstract class BaseFilter extends FilterCore {
}
