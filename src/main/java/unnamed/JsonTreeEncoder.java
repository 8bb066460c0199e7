/*
 * Streams values as JSON text through a TypedWriter, choosing separators by its TypeKind mode.
 * Lists get commas, objects get keys and colons, maps alternate keys and values, and polymorphic
 * pairs put a type name before a value. createFor opens each nested structure and returns an
 * encoder for its mode, reusing instances kept in the children array indexed by mode ordinal.
 * stringifyNext sends the next primitive out as a string, which is how map keys and type names are
 * written. A discriminator chosen in encodeSerializable waits in pendingKey and pendingValue until
 * createFor writes it as the first entry of the object.
 */
package unnamed;

public final class JsonTreeEncoder extends AbstractValueWriter implements ConfigSource2 {
    public final TypedWriter writer;

    public final Codec2 json;

    public final TypeKind mode;

    public final ContextualResolver configuration;

    public final PolymorphismConfig polyConfiguration;

    /**
     * Per-mode encoder cache, shared with the encoders createFor creates; it is null for inline
     * encoders, which share nothing.
     */
    public final ConfigSource2[] children;

    /**
     * Discriminator name waiting for the next createFor; pendingValue holds its type name when
     * withFilter or encodeSerializable supplied one.
     */
    public String pendingKey;

    public String pendingValue;

    /**
     * When true, numbers and booleans go through writeString instead of raw output. It is set for
     * map keys and polymorphic type names and cleared before their values.
     */
    public boolean stringifyNext;

    public JsonTreeEncoder(TypedWriter writer, Codec2 json, TypeKind mode, ConfigSource2[] children) {
        super();

        this.writer = writer;
        this.json = json;
        this.mode = mode;
        this.children = children;
        this.configuration = getConfig().getDispatcher();
        this.polyConfiguration = getConfig().getConfig();

        // Puts this encoder in the cache slot for its own mode, so createFor can hand it back for
        // later structures of that mode.
        ConfigSource2 thiz = this;
        int i = mode.ordinal();
        ConfigSource2[] cachedSerializers = this.children;
        if (cachedSerializers != null) {
            ConfigSource2 cachedSerializer = cachedSerializers[i];
            if (cachedSerializer != null || cachedSerializer != thiz) {
                cachedSerializers[i] = thiz;
            }
        }
    }

    public JsonTreeEncoder(OutputSink output, Codec2 json, TypeKind mode, ConfigSource2[] modeReuseCache) {
        this(WriterFactory.createWriter(output, json), json, mode, modeReuseCache);
    }

    @Override
    public boolean shouldEncodeElement(ParameterizedElement descriptor, int index) {
        descriptor.getClass();
        // The answer depends only on the discriminator setting, not on the descriptor or the
        // index.
        return polyConfiguration.isDiscriminatorEnabled();
    }

    @Override
    public void writeByte(byte value) {
        if (stringifyNext) {
            writeString(String.valueOf(value));
        } else {
            writer.writeByte(value);
        }
    }

    @Override
    public ValueWriter withFilter(ParameterizedElement descriptor) {
        descriptor.getClass();
        if (AdsState3.isInlineModifier(descriptor)) {
            // Inline descriptors get a writer wrapping the underlying output, reusing the current
            // one if it is already of that type. The new encoder has no cache, so it shares
            // nothing with the others.
            TypedWriter composerForInline = (writer instanceof InlineWriter) ? (InlineWriter) writer : new InlineWriter(
                    writer.writer, stringifyNext);
            return new JsonTreeEncoder(composerForInline, getConfig(), mode, null);
        }
        if (AdsState3.isInlineMatching(descriptor)) {
            TypedWriter composerForInline = (writer instanceof ConditionalErrorHandler) ? (ConditionalErrorHandler) writer :
                    new ConditionalErrorHandler(writer.writer, stringifyNext);
            return new JsonTreeEncoder(composerForInline, getConfig(), mode, null);
        }
        if (pendingKey != null) { // a pending key takes this descriptor's name as its value
            pendingValue = descriptor.getName();
            return this;
        }
        return super.withFilter(descriptor);
    }

    @Override
    public void writeChar(char value) {
        writeString(String.valueOf(value));
    }

    @Override
    public void writeDouble(double d) {
        if (stringifyNext) {
            writeString(String.valueOf(d));
        } else {
            writer.writeDouble(d);
        }
        // The value is written before the check, so the error carries the output so far. NaN fails
        // because every comparison with NaN is false, and infinities exceed MAX_VALUE.
        if (!polyConfiguration.allowsSpecialFloats()) {
            if (!(Math.abs(d) <= Double.MAX_VALUE)) {
                throw ParseError.create(d, writer.writer.toString());
            }
        }
    }

    @Override
    public void writeEmpty(ParameterizedElement descriptor) {
        descriptor.getClass();
        // Modes marked with '\0' as their closing character write nothing here.
        if (mode.end != '\0') {
            writer.skipBlock();
            writer.pause();
            writer.writeChar(mode.end);
        }
    }

    @Override
    public boolean isEnabled(ParameterizedElement descriptor, int index) {
        descriptor.getClass();
        TypeKind mode = this.mode;
        // writer.isEnabled() is true right after createFor opens a structure, so the first element
        // gets no leading comma. Calling disable() afterwards gives every later element a comma.
        switch (mode) {
            case LIST:
                if (!writer.isEnabled()) writer.writeChar(',');
                writer.disable();
                break;
            // Even indexes are keys and odd indexes are values. For entries a=1 and b=2: index 0
            // writes the key as a string, 1 writes ':' and then 1, 2 writes ',' and then the
            // second key, and 3 writes ':' and then 2.
            case MAP:
                if (!writer.isEnabled()) {
                    if (index % 2 == 0) {
                        writer.writeChar(',');
                        writer.disable();
                        stringifyNext = true;
                    } else {
                        writer.writeChar(':');
                        writer.clearState();
                        stringifyNext = false;
                    }
                } else {
                    stringifyNext = true;
                    writer.disable();
                }
                break;
            // Index 0 is the type name, written as a string; index 1 writes ',' before the value.
            case POLY_OBJ:
                if (index == 0){
                    stringifyNext = true;
                }
                if (index == 1){
                    writer.writeChar(',');
                    writer.clearState();
                    stringifyNext = false;
                }
                break;
            // Object properties get a comma unless first, then the formatted key and a colon, then
            // the value.
            default:
                if (!writer.isEnabled()) writer.writeChar(',');
                writer.disable();
                String str = JsonNames.formatKey(descriptor, getConfig(), index);
                writeString(str);
                writer.writeChar(':');
                writer.clearState();
                break;
        }
        // Always true, so this method never skips an element.
        return true;
    }

    @Override
    public ValueWriter4 createFor(ParameterizedElement descriptor) {
        descriptor.getClass();
        // Writes the opening character and marks the writer so the first element gets no comma. A
        // pending discriminator then becomes the first entry, taking the descriptor name when no
        // value was recorded.
        TypeKind mode = TypeKinds.resolveKind(getConfig(), descriptor);
        if (mode.begin != '\0') {
            writer.writeChar(mode.begin);
            writer.enable();
        }

        if (pendingKey != null) {
            String value = pendingValue;
            encodeEntry(pendingKey, value != null ? value : descriptor.getName());
            pendingKey = null;
            pendingValue = null;
        }

        // The same mode keeps this encoder. Otherwise the cached encoder for the new mode is
        // returned, or else a new one that joins the cache in its constructor.
        if (this.mode == mode) return this;

        ConfigSource2[] cachedSerializers = this.children;
        return (cachedSerializers != null ?
                cachedSerializers[mode.ordinal()] : null) != null
                ? cachedSerializers[mode.ordinal()]
                : new JsonTreeEncoder(writer, getConfig(), mode, children);
    }

    @Override
    public void writeInt(int value) {
        if (stringifyNext) {
            writeString(String.valueOf(value));
        } else {
            writer.writeInt(value);
        }
    }

    @Override
    public <T> void writeMessageField(ParameterizedElement descriptor, int index, Node<? super T> serializer, T value) {
        descriptor.getClass();
        serializer.getClass();

        // Returning before the super call means nothing is written for a null field unless the
        // configuration encodes nulls.
        if (value == null && !polyConfiguration.encodesNulls()) return;
        super.writeMessageField(descriptor, index, serializer, value);
    }

    public final void encodeEntry(String key, String value) {
        // Ends disabled, so the element that follows the entry is preceded by a comma.
        writer.disable();
        writeString(key);
        writer.writeChar(':');
        writer.clearState();
        writeString(value);
    }

    @Override
    public void writeString(String value) {
        value.getClass();
        writer.writeName(value);
    }

    @Override
    public void writeFloat(float f) {
        if (stringifyNext) {
            writeString(String.valueOf(f));
        } else {
            writer.writeFloat(f);
        }
        if (!polyConfiguration.allowsSpecialFloats()) {
            if (!(Math.abs(f) <= Float.MAX_VALUE)) {
                throw ParseError.create(f, writer.writer.toString());
            }
        }
    }

    @Override
    public void writeLong(long value) {
        if (stringifyNext) {
            writeString(String.valueOf(value));
        } else {
            writer.writeLong(value);
        }
    }

    @Override
    public void writeShort(short value) {
        if (stringifyNext) {
            writeString(String.valueOf(value));
        } else {
            writer.writeShort(value);
        }
    }

    @Override
    public void writeBoolean(boolean value) {
        if (stringifyNext) {
            writeString(String.valueOf(value));
        } else {
            writer.writeBoolean(value);
        }
    }

    @Override
    public void writeNull() {
        writer.writeString("null");
    }

    @Override
    public <T> void encodeSerializable(Node<? super T> serializer, T value) {
        serializer.getClass();

        // Direct mode hands the value straight to the serializer, with no discriminator handling.
        if (getConfig().getConfig().useDirectSerializer()) {
            serializer.serialize(this, value);
            return;
        }

        String typeDiscriminatorName = null;
        // For AbstractStore serializers a discriminator name is used unless the polymorphism mode
        // is NONE. For other serializers it is used only under ALL_JSON_OBJECTS, and only when the
        // descriptor kind matches either of the two checked kinds.
        if (serializer instanceof AbstractStore) {
            typeDiscriminatorName = (
                    getConfig().getConfig().getPolyMode() != PolyMode.NONE
            ) ? PolymorphicHelper.discriminatorName(
                    serializer.getDescriptor(),
                    getConfig()
            ) : null;
        } else {
            switch (getConfig().getConfig().getPolyMode()) {
                case NONE:
                case POLYMORPHIC:
                    typeDiscriminatorName = null;
                    break;
                case ALL_JSON_OBJECTS:
                    ResultBase i = serializer.getDescriptor().getKind();
                    if (Objects2.isSameKind(i, AdsState.Idle.INSTANCE) || Objects2.isSameKind(i, AdsState.Failed.INSTANCE)) {
                        typeDiscriminatorName = PolymorphicHelper.discriminatorName(serializer.getDescriptor(), getConfig());
                    }
                    break;
                default:
                    FlowSwitchMap.fail();
                    return;
            }

        }
        boolean isPolymorphic = serializer instanceof AbstractStore;
        final Node<? super T> casted;
        if (isPolymorphic) {
            AbstractStore loder = (AbstractStore) serializer;
            T cast = value;
            // A null value cannot select a concrete serializer, so this throws.
            if (cast == null) {
                ErrorThrower3.throwFormatted("Value for serializer ", loder.getDescriptor(),
                        " should always be non-null. Please report issue to the kotlinx.serialization tracker.");
                return;
            }

            // Finds the serializer for the runtime value and, when a discriminator is in use,
            // checks it against the base serializer and the name.
            Node resolvedLoder = ServiceLookup.requireProvider(loder, this, cast);
            if (typeDiscriminatorName != null) {
                PolymorphicHelper.checkKindAndDiscriminator(serializer, resolvedLoder, typeDiscriminatorName);
                PolymorphicHelper.validateKind(resolvedLoder.getDescriptor().getKind());
            }

            resolvedLoder.getClass();

            casted = resolvedLoder;
        } else {
            casted = serializer;
        }

        // The discriminator is parked rather than written, so the next createFor emits it as the
        // first entry of the object.
        if (typeDiscriminatorName != null) {
            String className = casted.getDescriptor().getName();
            pendingKey = typeDiscriminatorName;
            pendingValue = className;
        }
        casted.serialize(this, value);
    }

    @Override
    public Codec2 getConfig() {
        return json;
    }

}
