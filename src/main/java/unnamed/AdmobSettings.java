/*
 * Protobuf lite message with one optional ad configuration field. The protobuf runtime drives it
 * through dynamicMethod, which returns new instances, builders, the field layout, the shared
 * default instance and a lazily built parser. The static block creates and registers the default
 * instance when the class loads.
 */
package unnamed;

public final class AdmobSettings extends com.google.protobuf.GeneratedMessageLite<AdmobSettings, AdmobSettings.Builder> implements LiteMessageOwner {
    /**
     * Presence bits, named in the message info so the runtime can reach them alongside admob_.
     */
    private int bitField0_;
    public static final int ADMOB_FIELD_NUMBER = 1;
    private AdConfig admob_;
    private static final AdmobSettings DEFAULT_INSTANCE;
    private static volatile MessageParser<AdmobSettings> PARSER;

    public AdConfig getAdmob() {
        // An unset field reads as the AdConfig default instance rather than null.
        return this.admob_ == null ? AdConfig.defaultInstance() : this.admob_;
    }

    public static AdmobSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared object as getDefaultInstance, not a copy.
     */
    public static AdmobSettings getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AdmobSettings();
            case NEW_BUILDER:
                return new Builder((ProtoSwitchMap4) null);
            case BUILD_MESSAGE_INFO:
                // Field names are resolved reflectively by the protobuf runtime.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "admob_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: PARSER is volatile, so the unlocked read handles the
                // common case. The second read under the class lock lets only one thread create
                // and publish the parser.
                MessageParser<AdmobSettings> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (AdmobSettings.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1, so the message counts as initialized and the set request below
                // has nothing to store.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                Unsupported.fail();
                return null;
        }
    }

    /**
     * Starts every builder from the shared default instance; the ProtoSwitchMap4 argument is
     * ignored and only selects a constructor.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AdmobSettings, AdmobSettings.Builder> implements LiteMessageOwner {
        public Builder() {
            super(AdmobSettings.getDefaultInstance());
        }

        public Builder(ProtoSwitchMap4 protoSwitchMap4) {
            this();
        }
    }

    static {
        AdmobSettings admobSettings = new AdmobSettings();
        DEFAULT_INSTANCE = admobSettings;
        // Registers the default instance with the runtime, keyed by this class.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(AdmobSettings.class, admobSettings);
    }
}
