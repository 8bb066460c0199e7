/*
 * resolve adds this wrapper to the current ScopedContext and opens its scope.
 */
package unnamed;

public interface Wrapper2 {
   ScopedContext wrap(ScopedContext context);

   default ResourceHandle resolve() {
      return ScopedContext.current().with(this).openScope();
   }
}
