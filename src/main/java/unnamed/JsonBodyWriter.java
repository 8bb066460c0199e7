/*
 * Media content that writes one body object as UTF-8 JSON through a writer from the factory. When
 * a callback name is set, writeTo puts the body as the value of a single field with that name
 * inside an object. The writer is flushed at the end.
 */
package unnamed;

import java.io.OutputStream;

public class JsonBodyWriter extends MediaContent {
    public final JsonFactory2 writerFactory;
    public final Object body;
    public String jsonpCallback;

    public JsonBodyWriter(JsonFactory2 writerFactory, Object body) {
        super("application/json; charset=UTF-8");
        this.writerFactory = Checks2.requireValue(writerFactory);
        this.body = Checks2.requireValue(body);
    }

    @Override
    public void writeTo(OutputStream outputStream) {
        JsonValueWriter writer = writerFactory.createWriter(outputStream, getCharset());
        if (jsonpCallback != null) {
            writer.beginObject();
            writer.writeName(jsonpCallback);
        }
        writer.writeObject(body);
        if (jsonpCallback != null) {
            writer.endObject();
        }
        writer.flush();
    }

    /**
     * Returns this for chaining; passing null turns the wrapping off.
     */
    public JsonBodyWriter setJsonpCallback(String jsonpCallback) {
        this.jsonpCallback = jsonpCallback;
        return this;
    }
}
