/*
 * Supplies FileFactory's resolver hook with the resolver held by DefaultFormatter.INSTANCE.
 */
package unnamed;

public final class DependencyProvider implements FileFactory.ResolverHook {
   @Override
   public FileResolver createResolver() {
      return DefaultFormatter.INSTANCE.getResolver();
   }
}
