package unnamed;

import java.io.IOException;

/**
 * {@code JsonMap} that allows pretty JSON printing.
 *
 */
public class JsonMap extends GenericData implements Cloneable {

  private JsonFactory2 jsonFactory;

  @Override
  public JsonMap clone() {
    return (JsonMap) super.clone();
  }

  /** Returns the JSON factory of this map. */
  public final JsonFactory2 getFactory() {
    return jsonFactory;
  }

  @Override
  public JsonMap set(String fieldName, Object value) {
    return (JsonMap) super.set(fieldName, value);
  }

  /** Sets the JSON factory of this map. */
  public final void setFactory(JsonFactory2 jsonFactory) {
    this.jsonFactory = jsonFactory;
  }

  /** Returns the JSON-formatted string representation of this map. */
  public String toPrettyString() {
    // Without a factory this falls back to GenericData's plain string form instead of JSON.
    if (jsonFactory != null) {
      return jsonFactory.toPrettyString(this);
    }
    return super.toString();
  }

  @Override
  public String toString() {
    if (jsonFactory != null) {
      // toString cannot throw checked exceptions, so a factory IOException is rethrown unchecked.
      try {
        return jsonFactory.toString(this);
      } catch (IOException e) {
        throw ExceptionUtils2.toRuntimeException(e);
      }
    }
    return super.toString();
  }
}
