/*
 * Converter that wraps another converter's result in a StreamResource, adding its fixed name, file
 * and stream provider plus the input's name and cache key. The delegate runs first on each convert
 * call, so its pipeline ends up inside the stream resource.
 */
package unnamed;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;

public final class StreamResourceFactory implements Pipeline.Converter2 {
   public final String name;
   public final File file;
   public final Callable<InputStream> streamProvider;
   public final Pipeline.Converter2 delegate;

   public StreamResourceFactory(String name, File file, Callable<InputStream> streamProvider, Pipeline.Converter2 delegate) {
      // Only the delegate is null-checked here.
      delegate.getClass();
      this.name = name;
      this.file = file;
      this.streamProvider = streamProvider;
      this.delegate = delegate;
   }

   @Override
   public Pipeline convert(Pipeline.Input input) {
      input.getClass();
      return new StreamResource(input.name, this.name, this.file, this.streamProvider, input.options.cacheKey, this.delegate.convert(input));
   }
}
