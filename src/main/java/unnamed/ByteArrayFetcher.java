/*
 * Wraps an in-memory byte array as a fetch result. The nested factory builds a fetcher from the
 * array and a resolver. produce copies the bytes into a new buffer and returns it as a source on
 * the resolver's file system, tagged with the memory data source.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ByteArrayFetcher implements AsyncProducer {
    public final byte[] bytes;
    public final UrlResolver source;

    @Override
    public Object produce(Continuation<? super FetchResult> continuation) {
        // A fresh buffer is filled on each call, and the bytes field itself is left as it is.
        Buffer2 buffer = new Buffer2();
        buffer.write(bytes);
        return new SourceFetchResult(
                FileLoader2.sourceWithDefaults(
                        buffer,
                        source.getFileSystem(),
                        null,
                        4,
                        null),
                null,
                DataSource2
                        .MEMORY);
    }

    public ByteArrayFetcher(byte[] bytes, UrlResolver source) {
        this.bytes = bytes;
        this.source = source;
    }

    public static final class Factory implements AsyncProducer.Factory<byte[]> {
        @Override
        public AsyncProducer create(byte[] data, UrlResolver imagePool, ModuleDefinition override) {
            return new ByteArrayFetcher(data, imagePool);
        }
    }
}
