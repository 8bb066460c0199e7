package unnamed;

import java.io.OutputStream;

/**
 * An {@link AbstractDataSource} that writes a value as JSON, optionally wrapped in an object
 * under the callback name.
 */
public class JsonOutput extends AbstractDataSource {
  public final JsonCodec mapper;
  public final Object value;
  public String callback;

  /**
   * Constructs a new instance with the supplied parameters.
   *
   * @param mapper The mapper to use for object serialization.
   * @param value The value object to serialize.
   */
  public JsonOutput(JsonCodec mapper, Object value) {
    super("application/json; charset=UTF-8");
    // mapper and value must both be non-null; callback may stay null.
    this.mapper = NullChecks.checkNotNull(mapper);
    this.value = NullChecks.checkNotNull(value);
  }

  @Override
  public void writeTo(OutputStream dest) {
    JsonStreamWriter2 writer = this.mapper.writerFor(dest, this.getCharset());

    // With a callback the output becomes {"callback": value}. Without one, only the bare value is
    // written.
    if (this.callback != null) {
      writer.beginObject();
      writer.writeName(this.callback);
    }

    writer.write(this.value);
    if (this.callback != null) {
      writer.endObject();
    }
    // Flushes so that buffered JSON reaches dest; this method does not close the stream.
    writer.flush();
  }

  /**
   * Sets the callback.
   *
   * @param callback the callback to use.
   * @return <tt>this</tt>
   */
  public JsonOutput setCallback(String callback) {
    this.callback = callback;
    return this;
  }
}
