/*
 * Base adapter whose write and read delegate to writeValue and readValue, always passing false for
 * nullSafe; subclasses implement only those two methods.
 */
package unnamed;

import java.io.IOException;

public abstract class BridgeTypeAdapter<T> extends JsonParser3<T> {
  @Override
  public void write(T value, JsonGenerator writer) throws IOException {
    writeValue(value, writer, false);
  }

  @Override
  public T read(JsonParser2 reader) {
    return readValue(reader, false);
  }

  public abstract T readValue(JsonParser2 reader, boolean nullSafe);

  public abstract void writeValue(T value, JsonGenerator writer, boolean nullSafe) throws IOException;
}
