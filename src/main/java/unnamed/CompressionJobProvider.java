package unnamed;

public interface CompressionJobProvider extends ContextResolver {
   default CompressionJob getService() {
      return this.requireInstance(CompressionJob.class);
   }
}
