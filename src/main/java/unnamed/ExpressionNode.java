/*
 * An ExternalObject that serves as its own node and serializes itself as an ObjectSequence.
 */
package unnamed;

public class ExpressionNode extends ExternalObject {

    public ExpressionNode(ObjectSequence expr) {
        super(expr);
    }

    public ExpressionNode(ObjectId name, ReferenceValue match, EncodableObject items, int flags, EncodableObject optional) {
        super(name, match, items, flags, optional);
    }

    public static ExpressionNode wrap(ObjectSequence wrapped) {
        return new ExpressionNode(wrapped);
    }

    @Override
    public EncodableObject asNode() {
        return this;
    }

    @Override
    public ObjectSequence build() {
        // Writes the optional inherited fields only when they are set, in the fixed order
        // identifier, reference, descriptor. It then always appends a TaggedValue carrying
        // encoding and content, whose first argument is true only when encoding is 0.
        ProtoWriter2 writer = new ProtoWriter2(4);
        if(this.identifier != null) {
            writer.add(this.identifier);
        }

        if(this.reference != null) {
            writer.add(this.reference);
        }

        if(super.descriptor != null) {
            writer.add(super.descriptor.asNode());
        }

        writer.add(new TaggedValue(super.encoding == 0, super.encoding, super.content));
        return new EncodedSequence(writer);
    }
}
