/*
 * Implementations transform a ScopedContext; toResult runs this through the current context's
 * interceptor and opens a scope.
 */
package unnamed;

public interface Resolvable {
    ScopedContext transform(ScopedContext scopedContext);

    default Result4 toResult() {
        return ScopedContext.current().applyInterceptor(this).openScope();
    }
}
