/*
 * Context resolver that fetches its CompressionRequest service by class through requireInstance.
 */
package unnamed;

public interface CompressionJobProvider extends ContextResolver {
   default CompressionRequest getService() {
      return this.requireInstance(CompressionRequest.class);
   }
}
