/*
 * A pipeline factory that wraps whatever its delegate creates for a configuration in a prepackaged
 * pipeline, built from a fixed key, a file and a stream source.
 */
package unnamed;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;

public final class FileCacheFactory implements Pipeline.Factory {

    public final File file;
    public final Callable<InputStream> streamSource;
    public final Pipeline.Factory delegate;
    public final String key;

    public FileCacheFactory(
        String key, File file, Callable<InputStream> streamSource, Pipeline.Factory delegate
    ) {
        // getClass serves as a null check, so a null delegate fails here at construction rather
        // than later in create.
        delegate.getClass();
        this.key = key;
        this.file = file;
        this.streamSource = streamSource;
        this.delegate = delegate;
    }

    @Override
    public Pipeline create(
        Pipeline.Configuration config
    ) {
        config.getClass();
        // The delegate's pipeline is created first, from the same config, and then passed in along
        // with the callback's version.
        return new PrepackagedPipeline(config.context, this.key, this.file, this.streamSource, config.callback.version, this.delegate.create(config));
    }
}
