/*
 * Normalizes each ASN.1 object before encoding it into this same stream, so the DL substream is
 * the stream itself. Arrays of objects or wrappers are encoded in order, each with the flag set to
 * true.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class ValueWriter3 extends ASN1OutputStream {
    public ValueWriter3(OutputStream out) {
        super(out);
    }

    @Override
    public void encodeObject(EncodableObject object, boolean flag) throws IOException {
        object.normalize().encode(this, flag);
    }

    @Override
    public ValueWriter3 getDLSubStream() {
        return this;
    }

    @Override
    public void encodeObjects(EncodableObject[] objects) throws IOException {
        for (EncodableObject object : objects)
            object.normalize().encode(this, true);
    }

    @Override
    public void writeSequence(ValueWrapper[] wrappers) throws IOException {
        for (ValueWrapper wrapper : wrappers)
            wrapper.toEncodableObject().normalize().encode(this, true);
    }
}
