/*
 * Defines a protobuf-lite message with four byte-string fields, numbered 1 to 4, each starting as
 * ByteString.EMPTY. The protobuf runtime drives the class through dynamicMethod. That method
 * creates instances and builders, supplies the list of field names, returns the shared default
 * instance and lazily builds a single parser. A static block registers DEFAULT_INSTANCE with
 * GeneratedMessageLite when the class loads, and the Builder starts from that same default
 * instance.
 */
package unnamed;

public final class AdUnits extends com.google.protobuf.GeneratedMessageLite<AdUnits, AdUnits.Builder> implements LiteMessageOwner {

    public static final int REWARDED_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString rewarded_ = com.google.protobuf.ByteString.EMPTY;

    public static final int INTERSTITIAL_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString interstitial_ = com.google.protobuf.ByteString.EMPTY;

    public static final int BANNER_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString banner_ = com.google.protobuf.ByteString.EMPTY;

    public static final int TOKEN_ID_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString tokenId_ = com.google.protobuf.ByteString.EMPTY;

    private int bitField0_;

    public static AdUnits getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AdUnits();
            }

            case NEW_BUILDER: {
                return new Builder((GoToSwitchMap) null);
            }

            case BUILD_MESSAGE_INFO: {
                // The runtime resolves these strings against the declared fields, so each entry
                // must match a field name exactly, and renaming a field means renaming its entry
                // here.
                Object[] params = new Object[]{"bitField0_", "rewarded_", "interstitial_", "banner_", "tokenId_"};
                String info = "";
                return newMessageInfo(DEFAULT_INSTANCE, info, params);
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }

            case GET_PARSER: {
                MessageParser<AdUnits> parser = PARSER;
                // Double-checked locking: the volatile PARSER is read first without a lock, and
                // only a null result enters the class lock, where it is read again so two racing
                // threads still create just one parser.
                if (parser == null) {
                    synchronized (AdUnits.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<AdUnits>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }

            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports every instance as initialized without checking any field, so
                // SET_MEMOIZED_IS_INITIALIZED below has nothing to record.
                return (byte) 1;
            }

            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }

            default: {
                Unsupported.fail();
                return null;
            }

        }
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AdUnits, Builder> implements LiteMessageOwner {
        public Builder() {
            super(AdUnits.getDefaultInstance());
        }

        public Builder(GoToSwitchMap marker) {
            this();
        }
    }

    /**
     * Static initializers run in textual order, so this field is set before the static block below
     * registers it and is never null there.
     */
    private static final AdUnits DEFAULT_INSTANCE = new AdUnits();
    private static volatile MessageParser<AdUnits> PARSER;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(AdUnits.class, DEFAULT_INSTANCE);
    }
}
