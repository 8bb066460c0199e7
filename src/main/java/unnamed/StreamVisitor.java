/*
 * Writer that encodes each value by converting it to canonical form and encoding it into this same
 * stream. It handles a single attribute, an array of attributes, or the source of each associated
 * object.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class StreamVisitor extends AsnWriter {
    public StreamVisitor(OutputStream out) {
        super(out);
    }

    @Override
    public void visitAttribute(Asn1Primitive attrValues0, boolean tagged) throws IOException {
        // A single attribute keeps the caller's tagged flag.
        attrValues0.toCanonical().encode(this, tagged);
    }

    @Override
    public StreamVisitor getSelf() {
        return this;
    }

    @Override
    public void visitAttributes(Asn1Primitive[] attributes) throws IOException {
        Asn1Primitive[] array = attributes;
        int length = attributes.length;

        for(int i = 0; i < length; ++i) {
            Asn1Primitive attribute = array[i];
            // Elements of the array are always encoded tagged, whatever visitAttribute would pass.
            attribute.toCanonical().encode(this, true);
        }

    }

    @Override
    public void visitInterfaces(SourceProvider[] associatedObjects) throws IOException {
        SourceProvider[] array = associatedObjects;
        int length = associatedObjects.length;

        for(int i = 0; i < length; ++i) {
            SourceProvider object = array[i];
            // Each provider contributes only its source value, which is encoded tagged like the
            // attribute array.
            object.getSource().toCanonical().encode(this, true);
        }

    }
}
