/*
 * Protobuf-lite message that holds a name string and a ByteString config payload. The lite runtime
 * drives it through dynamicMethod, asking it for new instances, builders, message info built from
 * the two field names, the shared default instance and a parser created on first use. The static
 * initializer builds and registers the default instance, and Builder starts from it. The fields
 * are exposed through getters only.
 */
package unnamed;

public final class NamedConfig extends com.google.protobuf.GeneratedMessageLite<NamedConfig, NamedConfig.Builder> implements unnamed.LiteMessageOwner {
    /**
     * Wire field numbers for name and config.
     */
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int CONFIG_FIELD_NUMBER = 2;

    public NamedConfig() {
        this.name_ = "";
        this.config_ = unnamed.ByteString.EMPTY;
    }

    private String name_;
    private unnamed.ByteString config_;

    public String getName() {
        return this.name_;
    }

    public unnamed.ByteString getConfig() {
        return this.config_;
    }


    public static NamedConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared default instance, also used as the parser's prototype and as the builder's starting
     * point.
     */
    private static final NamedConfig DEFAULT_INSTANCE;

    static {
        // Registering the default instance makes it known to the lite runtime for this class.
        DEFAULT_INSTANCE = new NamedConfig();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(NamedConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NamedConfig();
            case NEW_BUILDER:
                return new NamedConfig.Builder(null);
            case BUILD_MESSAGE_INFO:
                // The runtime matches these strings against the private field names, so they must
                // stay in step with name_ and config_.
                Object[] objects = new Object[]{"name_", "config_"};
                String info = "";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The parser is created lazily with double-checked locking on the class; because
                // PARSER is volatile, a published parser is seen fully constructed.
                MessageParser<NamedConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (NamedConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, and SET requests are ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other method makes Unsupported.fail() run; null is returned only if that
                // call returns.
                Unsupported.fail();
                return null;
        }
    }

    private static volatile MessageParser<NamedConfig> PARSER;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NamedConfig, Builder> implements unnamed.LiteMessageOwner {
        public Builder() {
            super(NamedConfig.getDefaultInstance());
        }

        /**
         * Constructor that takes a marker, used by NEW_BUILDER with null; it just delegates to the
         * no-argument constructor.
         */
        public Builder(unnamed.GotoSwitchHolder marker) {
            this();
        }
    }
}
