/*
 * Exposes an in-memory ByteBuffer as an asynchronous producer of fetch results; the nested Factory
 * builds one from a buffer and a resolver, and it ignores the module definition.
 */
package unnamed;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

public final class BufferLoader implements AsyncProducer {

  public final ByteBuffer buffer;
  public final UrlResolver dispatcher;

  public static final class Factory implements AsyncProducer.Factory<ByteBuffer> {

    @Override
    public AsyncProducer create(
        ByteBuffer buffer, 
        UrlResolver dispatcher, 
        ModuleDefinition definition 
    ) {
      return new BufferLoader(buffer, dispatcher);
    }
  }

  public BufferLoader(ByteBuffer buffer, UrlResolver dispatcher) {
    super();
    this.buffer = buffer;
    this.dispatcher = dispatcher;
  }

  @Override 
  public Object produce(Continuation<? super FetchResult> cont) {
    // Returns the result at once without using the continuation; the stream and the metadata both
    // draw on the same buffer, and the source is marked as memory.
    return new SourceFetchResult(
        SourceFactory.create(
            SourceStreams.asStream(ByteBufferSources.asSource(buffer)),
            dispatcher.resolve(),
            new BufferMetadata(buffer)),
        null,
        DataSource2.MEMORY);
  }
}
