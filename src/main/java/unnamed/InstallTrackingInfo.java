/*
 * Protobuf-lite message for an install-tracking record: a URL string (field 1), click and install
 * times as longs (fields 2 and 3), and an instant-experience flag (field 4). A default instance is
 * created and registered once when the class loads. dynamicMethod is the single dispatch through
 * which the protobuf runtime asks for new instances, builders, field layout, the default instance
 * and the shared parser. Builder starts from that default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class InstallTrackingInfo extends GeneratedMessageLite<InstallTrackingInfo, InstallTrackingInfo.Builder> implements LiteMessageOwner {
    public static final int CLICK_TIME_FIELD_NUMBER = 2;
    public static final int INSTALL_TIME_FIELD_NUMBER = 3;
    public static final int INSTANT_EXPERIENCE_LUNCH_FIELD_NUMBER = 4;
    public static final int URL_FIELD_NUMBER = 1;
    private static final InstallTrackingInfo DEFAULT_INSTANCE;
    private static volatile MessageParser<InstallTrackingInfo> PARSER;
    private long clickTime_;
    private long installTime_;
    private boolean instantExperienceLunch_;
    private String url_ = "";

    static {
        InstallTrackingInfo installTrackingInfo = new InstallTrackingInfo();
        DEFAULT_INSTANCE = installTrackingInfo;
        GeneratedMessageLite.registerDefaultInstance(InstallTrackingInfo.class, installTrackingInfo);
    }

    public static InstallTrackingInfo sharedInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke gotoVar, Object obj, Object obj2) {
        switch (gotoVar) {
            case NEW_MUTABLE_INSTANCE:
                return new InstallTrackingInfo();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                // Field names appear in the same order as field numbers 1 to 4 declared above.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"url_", "clickTime_", "installTime_", "instantExperienceLunch_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER: it is read once without the lock
                // and rechecked inside it, so concurrent first calls store only one parser.
                MessageParser<InstallTrackingInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (InstallTrackingInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Initialization state is fixed at 1, so the SET request below stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                break;
            default:
                // Any other method kind goes to UnsupportedCalls.fail; if that call returns, the
                // method falls through to null.
                UnsupportedCalls.fail();
                break;
        }
        return null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<InstallTrackingInfo, Builder> implements LiteMessageOwner {
        /**
         * The GeneratedMessageSwitchMap argument is ignored; both constructors start the builder
         * from the shared default instance.
         */
        public Builder(GeneratedMessageSwitchMap generatedMessageSwitchMap) {
            this();
        }

        public Builder() {
            super(InstallTrackingInfo.sharedInstance());
        }
    }
}
