/*
 * Supplies ArrayList-specific build operations to a CollectionAdapter for lists whose elements use
 * the given element serializer. The descriptor wraps that serializer's descriptor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.KSerializer;

public final class ArrayListBuilder<E> extends CollectionAdapter<E, List<? extends E>, ArrayList<E>> {
    public final ParameterizedElement descriptor;

    public ArrayListBuilder(KSerializer<E> elementSerializer) {
        super(elementSerializer);
        this.descriptor = new ArrayListTypeRef(elementSerializer.getDescriptor());
    }

    @Override
    public int size(ArrayList<E> builder) {
        builder.getClass();
        return builder.size();
    }

    @Override
    public void setBuilderSize(ArrayList<E> builder, int size) {
        builder.getClass();
        // Only reserves capacity and leaves the size unchanged. Elements still arrive through
        // setElement.
        builder.ensureCapacity(size);
    }

    @Override
    public void setElement(ArrayList<E> builder, int index, E element) {
        builder.getClass();
        // Inserts at the index and shifts later elements. The index must lie between 0 and the
        // current size, or ArrayList throws IndexOutOfBoundsException.
        builder.add(index, element);
    }

    @Override
    public ParameterizedElement getDescriptor() {
        return this.descriptor;
    }

    @Override
    public ArrayList<E> toBuilder(List<? extends E> collection) {
        collection.getClass();
        // An ArrayList input is reused as the same object rather than copied. Any other list is
        // copied.
        return collection instanceof ArrayList ? (ArrayList) collection : new ArrayList<>(collection);
    }

    @Override
    public List<E> buildCollection(ArrayList<E> builder) {
        builder.getClass();
        return builder;
    }

    @Override
    public ArrayList<E> newBuilder() {
        return new ArrayList<>();
    }
}
