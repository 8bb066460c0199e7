/*
 * Serializes a single fixed value as a structure with no elements. The descriptor is built lazily
 * from the serial name and the current annotations list; deserialize checks that the input holds
 * no elements and returns the stored value, and serialize writes only an empty structure.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlinx.serialization.SerializationException;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class ObjectSerializer<T> implements ArrayCodec<T>
{
    public final T value;
    /**
     * Read only when the descriptor is first built, so reassigning it after getDescriptor has run
     * has no effect.
     */
    public List<? extends Annotation> annotations;
    public final LazyValue descriptor;
    
    /**
     * getClass is used as a null check, so a null name or value throws here.
     */
    public ObjectSerializer(final String s, final T value) {
        s.getClass();
        value.getClass();
        this.value = value;
        this.annotations = CollectionHelpers.emptyList();
        // In PUBLICATION mode concurrent first reads may each build a descriptor, but all callers
        // see the one that is published first.
        this.descriptor = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.PUBLICATION, () -> buildDescriptor(s, this));
    }
    
    public static Unit applyAnnotations(final ObjectSerializer serializer, final ElementRegistry elementRegistry) {
        elementRegistry.getClass();
        elementRegistry.setAnnotations(serializer.annotations);
        return Unit.INSTANCE;
    }
    
    public static ParameterizedElement buildDescriptor(final String s, final ObjectSerializer serializer) {
        return DescriptorBuilder.build(s, AdsState.Failed.INSTANCE, new ParameterizedElement[0], elementRegistry -> applyAnnotations(serializer, elementRegistry));
    }
    
    @Override
    public T deserialize(final Value value) {
        value.getClass();
        final ParameterizedElement descriptor = this.getDescriptor();
        final ElementDecoder child;
        final ElementDecoder elementDecoder = child = value.createFor(descriptor);
        // Decoders that read all elements at once skip the index check and go straight to
        // endStructure.
        if (!elementDecoder.supportsReadAll()) {
            // An object has no elements, so only the end marker is accepted
            final int index = child.readElementCount(this.getDescriptor());
            if (index != -1) {
                throw new SerializationException("Unexpected index " + index);
            }
        }
        final Unit instance = Unit.INSTANCE;
        elementDecoder.endStructure(descriptor);
        // The stored instance is returned whatever the input held, so every successful decode
        // yields the same object.
        return this.value;
    }
    
    @Override
    public ParameterizedElement getDescriptor() {
        return (ParameterizedElement)this.descriptor.getValue();
    }
    
    /**
     * The value is only null-checked; nothing of its state is written.
     */
    @Override
    public void serialize(final ValueSink valueSink, final T t) {
        valueSink.getClass();
        t.getClass();
        valueSink.createFor(this.getDescriptor()).endStructure(this.getDescriptor());
    }
}
