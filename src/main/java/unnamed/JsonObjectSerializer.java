/*
 * Serializes ReadOnlyJsonObject through a map serializer built by DescriptorBuilder from
 * SharedInstanceHolder.instance and SerializerHolder.INSTANCE, and wraps decoded maps back into
 * ReadOnlyJsonObject. Both directions first pass the decoder or encoder through JsonCodecChecks.
 * The nested descriptor forwards every query to that map serializer's descriptor, except the name,
 * which is fixed to the JsonObject serial name.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

public final class JsonObjectSerializer implements ArrayCodec<ReadOnlyJsonObject> {
    /**
     * Shared singleton; the serializer holds no per-instance state.
     */
    public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();

    @Override
    public ParameterizedElement getDescriptor() {
        return descriptor;
    }

    /**
     * Static fields initialize in source order, so descriptor is still null while INSTANCE is
     * constructed; nothing reads it then, and getDescriptor reads it only when called.
     */
    public static final ParameterizedElement descriptor = JsonObjectDescriptor.INSTANCE;

    @Override
    public ReadOnlyJsonObject deserialize(Value decoder) {
        decoder.getClass();
        JsonCodecChecks.checkDecoder(decoder);
        // A new map serializer is built on each call, and getClass rejects a null decoder before
        // the checks. The decoded result is cast raw to Map and wrapped.
        return new ReadOnlyJsonObject((Map) DescriptorBuilder.mapSerializer(DescriptorBuilder.serializer(SharedInstanceHolder.instance), SerializerHolder.INSTANCE).deserialize(decoder));
    }

    @Override
    public void serialize(ValueSink encoder, ReadOnlyJsonObject value) {
        encoder.getClass();
        value.getClass();
        JsonCodecChecks.checkEncoder(encoder);
        // Mirrors deserialize: the same map serializer is rebuilt per call and writes the value
        // through the checked encoder, after null checks on both arguments.
        DescriptorBuilder.mapSerializer(DescriptorBuilder.serializer(SharedInstanceHolder.instance), SerializerHolder.INSTANCE).serialize(encoder, value);
    }

    public static final class JsonObjectDescriptor implements ParameterizedElement {
        public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();

        /**
         * Returned by getName in place of the delegate's own name.
         */
        public static final String serialName = "kotlinx.serialization.json.JsonObject";
        /**
         * Built once when the descriptor singleton is created; every method except getName returns
         * what this delegate returns.
         */
        public final ParameterizedElement delegate = DescriptorBuilder.mapSerializer(DescriptorBuilder.serializer(SharedInstanceHolder.instance), SerializerHolder.INSTANCE).getDescriptor();

        @Override
        public ParameterizedElement getElementDescriptor(int i) {
            return this.delegate.getElementDescriptor(i);
        }

        @Override
        public ResultBase getTypeInfo() {
            return this.delegate.getTypeInfo();
        }

        @Override
        public String getName() {
            return serialName;
        }

        @Override
        public boolean hasFlag(int i) {
            return this.delegate.hasFlag(i);
        }

        @Override
        public int getSize() {
            return this.delegate.getSize();
        }

        @Override
        public List<Annotation> getAnnotations() {
            return this.delegate.getAnnotations();
        }

        @Override
        public String getNameAt(int i) {
            return this.delegate.getNameAt(i);
        }

        @Override
        public boolean isInline() {
            return this.delegate.isInline();
        }

        @Override
        public boolean isDeprecated() {
            return this.delegate.isDeprecated();
        }

        @Override
        public List<Annotation> getAnnotationsAt(int i) {
            return this.delegate.getAnnotationsAt(i);
        }

        @Override
        public int indexOf(String name) {
            // Rejects a null name with NullPointerException before delegating.
            name.getClass();
            return this.delegate.indexOf(name);
        }
    }
}
