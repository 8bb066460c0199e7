/*
 * A concrete final subclass of AbstractBase that adds no members.
 */
package unnamed;

public final class DefaultActivityHost extends AbstractBase {
}
