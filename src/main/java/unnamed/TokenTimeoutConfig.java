/*
 * Protocol Buffers lite message with one int field, field number 3, named as a token timeout in
 * milliseconds. Presence is tracked in bit 0 of bitField0_, so hasTokenTimeoutMs can tell an unset
 * field from an explicit 0. The protobuf runtime reaches the class through dynamicMethod, which
 * creates instances and builders, describes the field layout, and hands out the shared default
 * instance and a lazily built parser.
 */
package unnamed;

public final class TokenTimeoutConfig extends
        com.google.protobuf.GeneratedMessageLite<
                TokenTimeoutConfig, TokenTimeoutConfig.Builder> implements
        LiteMessageOwner {

    private int bitField0_;
    public static final int GET_TOKEN_TIMEOUT_MS_FIELD_NUMBER = 3;
    private int getTokenTimeoutMs_;

    public boolean hasTokenTimeoutMs() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public int getTokenTimeoutMs() {
        return getTokenTimeoutMs_;
    }

    public static TokenTimeoutConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TokenTimeoutConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    TokenTimeoutConfig, TokenTimeoutConfig.Builder> implements
            LiteMessageOwner {
        public Builder() {
            super(getDefaultInstance());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TokenTimeoutConfig();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The runtime binds these field names by reflection in the order listed, so
                // renaming or reordering the fields breaks message handling.
                Object[] objects = new Object[] {
                        "bitField0_",
                        "getTokenTimeoutMs_",
                };
                String info = "";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again under it, so only one parser is built even when threads race.
                MessageParser<TokenTimeoutConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (TokenTimeoutConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Memoized initialization is fixed: the get request always returns 1, and the set
                // request does nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Any MethodToInvoke value not handled above falls through to Unsupported.fail.
        Unsupported.fail();
        return null;
    }

    private static final TokenTimeoutConfig DEFAULT_INSTANCE;
    static {
        // The default instance is registered with the runtime while the class loads, so lookups by
        // class find it before any message is built.
        TokenTimeoutConfig defaultInstance = new TokenTimeoutConfig();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                TokenTimeoutConfig.class, defaultInstance);
    }

    private static volatile MessageParser<TokenTimeoutConfig> PARSER;
}
