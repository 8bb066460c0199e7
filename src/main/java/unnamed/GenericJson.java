/*
 * Extends DataMap with an optional JsonCodec. When a codec is set, toString and toPrettyString
 * serialise the map through it; otherwise both fall back to DataMap's toString. set and clone
 * narrow their return types so that chained calls keep the GenericJson type.
 */
package unnamed;

import java.io.IOException;

public class GenericJson extends DataMap implements Cloneable {
    private JsonCodec jsonFactory;

    public final JsonCodec getFactory() {
        return this.jsonFactory;
    }

    public final void setFactory(JsonCodec jsonFactory) {
        this.jsonFactory = jsonFactory;
    }

    @Override
    public String toString() {
        if (this.jsonFactory != null) {
            try {
                return this.jsonFactory.toJson(this);
            } catch (IOException e) {
                // The codec's IOException is rethrown unchecked, because toString cannot declare
                // it.
                throw Throwables.wrapAsRuntimeException(e);
            }
        } else {
            return super.toString();
        }
    }

    public String toPrettyString() {
        if (this.jsonFactory != null) {
            return this.jsonFactory.toPrettyJson(this);
        }
        return super.toString();
    }

    @Override
    public GenericJson set(String fieldName, Object value) {
        return (GenericJson) super.set(fieldName, value);
    }

    @Override
    public GenericJson clone() {
        return (GenericJson) super.clone();
    }
}
