/*
 * isThrottled is true only when ContextResolver finds a Checkable that reports itself satisfied.
 */
package unnamed;

public interface ThrottleAware extends ContextResolver {

    default boolean isThrottled() {
        Checkable checkable = (Checkable) ContextResolver.findInstance(this, Checkable.class, null, 2, null);
        return checkable != null && checkable.isSatisfied();
    }
}
