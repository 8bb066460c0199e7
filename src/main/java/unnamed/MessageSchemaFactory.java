/*
 * Builds message schemas from the information a ResolverFactory gives for a class. createSchema
 * checks the class and fetches its MessageSource. When isDone is true, it builds a schema from the
 * source's message type; otherwise createMessageInfo builds a full schema. That full schema
 * receives the extension registry only when the source's syntax is not PROTO3.
 */
package unnamed;

public final class MessageSchemaFactory {
    public final ResolverFactory schemaFactory;

    /**
     * Uses the shared ProtoMessageInfoFactory instance.
     */
    public MessageSchemaFactory() {
        this(defaultSchemaFactory());
    }

    public MessageSchemaFactory(ResolverFactory schemaFactory) {
        this.schemaFactory = com.google.protobuf.static_.new__3(schemaFactory, "messageInfoFactory");
    }

    /**
     * Every value other than PROTO3 counts as legacy.
     */
    public static boolean isLegacySyntax(MessageSource messageSource) {
        switch (messageSource.getMessageInfo()) {
            case PROTO3:
                return false;
            default:
                return true;
        }
    }

    public static ResolverFactory defaultSchemaFactory() {
        return ProtoMessageInfoFactory.getInstance();
    }

    public static boolean isFullRuntimeSupported(Class<?> cls) {
        // The base message class is read, but every class is accepted.
        Class<?> baseMessageClass = MessageTypes.baseMessageClass;
        return true;
    }

    public <T> com.google.protobuf.transient_<T> createSchema(Class<T> cls) {
        com.google.protobuf.implements_.instanceof__2(cls);
        if (isFullRuntimeSupported(cls)) {
            MessageSource messageSource = this.schemaFactory.create(cls);
            if (messageSource.isDone()) {
                return com.google.protobuf.interface_.super__2(com.google.protobuf.implements_.b(),
                        ExtensionRegistryHolder.getInstance(), messageSource.getMessageType());
            }
            return createMessageInfo(cls, messageSource);
        }
        ArgumentChecks.fail("Full runtime messages are not supported by this schema factory: ".concat(cls.getName()));
        return null;
    }

    /**
     * The registry is passed only for legacy syntax; for PROTO3, null is passed in its place.
     */
    public static <T> com.google.protobuf.transient_<T> createMessageInfo(Class<T> cls, MessageSource messageSource) {
        return com.google.protobuf.volatile_.g(cls, messageSource, InstanceHolder.getInstance(), ProtocolDefaults.getDefault(),
                com.google.protobuf.implements_.b(),
                isLegacySyntax(messageSource) ? ExtensionRegistryHolder.getInstance() : null,
                ExtensionRegistryHolder2.getExtensionRegistry());
    }
}
