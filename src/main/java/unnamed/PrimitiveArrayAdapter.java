/*
 * Base for serializers of primitive arrays that avoid boxing, so both per-element hooks throw.
 * Reading goes through readCollection with a ResizableBuffer builder made from createArray's
 * array. Writing opens a structure with the array descriptor and size, passes the whole array to
 * writeArray, then ends it. The descriptor wraps the element codec's descriptor in an ArrayType.
 */
package unnamed;

import java.util.Iterator;

public abstract class PrimitiveArrayAdapter<Element, Array, Builder extends ResizableBuffer<Array>> extends CollectionSerializer<Element, Array, Builder> {
    public final ParameterizedElement descriptor;

    public PrimitiveArrayAdapter(ArrayCodec<Element> elementCodec) {
        super(java.util.Objects.requireNonNull(elementCodec), null);
        descriptor = new ArrayType(elementCodec.getDescriptor());
    }

    @Override
    public final Iterator<Element> iterate(Array array) {
        throw new IllegalStateException("This method lead to boxing and must not be used, use writeContents instead");
    }

    public abstract Array createArray();

    @Override
    public final Array deserialize(Value input) {
        input.getClass();
        return readCollection(input, null);
    }

    @Override
    public final void setElement(Builder builder, int index, Element element) {
        builder.getClass();
        throw new IllegalStateException("This method lead to boxing and must not be used, use Builder.append instead");
    }

    @Override
    public final Array buildCollection(Builder builder) {
        builder.getClass();
        return builder.getArray();
    }

    @Override
    public final ParameterizedElement getDescriptor() {
        return descriptor;
    }

    @Override
    public final void writeTo(ValueSink sink, Array array) {
        sink.getClass();
        int size = sizeOf(array);
        ParameterizedElement desc = this.descriptor;
        ValueWriter4 writer = sink.wrapOrFail(desc, size);
        writeArray(writer, array, size);
        writer.end(desc);
    }

    public abstract void writeArray(ValueWriter4 writer, Array array, int size);

    /**
     * Each builder wraps a fresh array from createArray, so builders share no storage through this
     * method.
     */
    @Override
    public final Builder newBuilder() {
        return (Builder) toBuilder(createArray());
    }

    @Override
    public final int builderSize(Builder builder) {
        builder.getClass();
        return builder.size();
    }

    @Override
    public final void setBuilderSize(Builder builder, int size) {
        builder.getClass();
        builder.setSize(size);
    }
}
