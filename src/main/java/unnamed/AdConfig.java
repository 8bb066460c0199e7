/*
 * Protobuf-lite message holding one optional TokenTimeoutConfig under field number 6. The
 * framework drives it through transient__2, which answers each method kind with a fresh instance
 * or builder, the message-info field names, the shared default instance, or a parser created once
 * on demand. The static initializer builds DEFAULT_INSTANCE before any of these calls can hand it
 * out. getAdOperations hides an unset field behind the nested type's default.
 */
package unnamed;

public final class AdConfig extends com.google.protobuf.public_<AdConfig, AdConfig.Builder> implements LiteMessageOwner {
    public static final int AD_OPERATIONS_FIELD_NUMBER = 6;
    private static final AdConfig DEFAULT_INSTANCE;
    private static volatile MessageParser<AdConfig> PARSER;
    private int bitField0_;
    private TokenTimeoutConfig adOperations_;

    @Override
    public final Object transient__2(com.google.protobuf.public_.goto_ method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AdConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"bitField0_", "adOperations_"};
                return com.google.protobuf.public_.l(DEFAULT_INSTANCE,
                        "", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile PARSER is read once without the lock, then
                // read again under the class lock, so concurrent first callers create only one
                // parser.
                MessageParser<AdConfig> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (AdConfig.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new com.google.protobuf.public_.new_<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1 whatever the field values, and the matching set request below
                // stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                Unreachable.fail();
                return null;
        }
    }

    public static final class Builder extends com.google.protobuf.public_.for_<AdConfig, Builder> implements LiteMessageOwner {
        public Builder() {
            super(AdConfig.getDefaultInstance());
        }
    }

    public TokenTimeoutConfig getAdOperations() {
        TokenTimeoutConfig tokenTimeoutConfig = this.adOperations_;
        // A null field means unset, so callers get TokenTimeoutConfig's default instead of null.
        return tokenTimeoutConfig == null ? TokenTimeoutConfig.defaultInstance() : tokenTimeoutConfig;
    }

    static {
        AdConfig adConfig = new AdConfig();
        DEFAULT_INSTANCE = adConfig;
        com.google.protobuf.public_.u(AdConfig.class, adConfig);
    }

    public static AdConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AdConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
