/*
 * Adds a File converter and two factories, keyed by CardItem and ByteBuffer, to the registry
 * builder and returns the builder that the chained calls produce.
 */
package unnamed;

import java.io.File;
import java.nio.ByteBuffer;

public final class ConverterSetup {
    
    public static final ConverterRegistry.Builder configure(
            ConverterRegistry.Builder registryBuilder,
            ComponentRegistry.ComponentBuilder componentBuilder) {
        return registryBuilder.withConverter(new FileAttributeMapper(), io8.new__3(File.class)).
                withFactory(new JarUriFetcher.Factory(), io8.new__3(CardItem.class)).
                withFactory(new BufferLoader.Factory(), io8.new__3(ByteBuffer.class));

    }
    
}
