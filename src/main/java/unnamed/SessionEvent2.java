/*
 * Protobuf lite message with a Timestamp, a session timestamp and a foreground session duration,
 * the last two as longs. Builders change their message through the static helpers, which call the
 * instance setters. dynamicMethod answers the runtime's requests for new instances, builders,
 * field layout, the shared default instance and the parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

public final class SessionEvent2 extends GeneratedMessageLite<SessionEvent2, SessionEvent2.SessionEventBuilder> implements LiteMessageOwner {
    /**
     * Field numbers on the wire; the field list in BUILD_MESSAGE_INFO names the fields in this
     * same 1, 2, 3 order.
     */
    public static final int SESSION_DURATION_IN_FOREGROUND_FIELD_NUMBER = 3;
    public static final int SESSION_TIMESTAMP_FIELD_NUMBER = 2;
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    /**
     * Bit 0 records that timestamp_ was set; only setTimestamp sets it.
     */
    private int bitField0_;
    private long sessionDurationInForeground_;
    private long sessionTimestamp_;
    private Timestamp timestamp_;
    /**
     * Shared default instance, registered with the protobuf runtime in the static block and used
     * as the prototype for builders and the parser.
     */
    private static final SessionEvent2 DEFAULT_INSTANCE = new SessionEvent2();
    /**
     * Created lazily under double-checked locking; volatile makes the published parser visible to
     * other threads.
     */
    private static volatile MessageParser<SessionEvent2> PARSER;

    public static void setSessionDuration(SessionEvent2 sessionEvent2, long j) {
        sessionEvent2.setSessionDurationInForeground(j);
    }

    public static SessionEvent2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SessionEventBuilder newBuilder() {
        return (SessionEventBuilder) DEFAULT_INSTANCE.protected__2();
    }

    public static SessionEvent2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setTimestampOf(SessionEvent2 sessionEvent2, Timestamp timestamp) {
        sessionEvent2.setTimestamp(timestamp);
    }

    public static void setSessionTimestampOf(SessionEvent2 sessionEvent2, long j) {
        sessionEvent2.setSessionTimestamp(j);
    }

    public Timestamp getTimestamp() {
        Timestamp timestamp = this.timestamp_;
        // An unset timestamp reads as the default Timestamp, never as null.
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    public final void setSessionDurationInForeground(long j) {
        this.sessionDurationInForeground_ = j;
    }

    public final void setSessionTimestamp(long j) {
        this.sessionTimestamp_ = j;
    }

    public final void setTimestamp(Timestamp timestamp) {
        if (timestamp != null) {
            this.timestamp_ = timestamp;
            this.bitField0_ |= 1;
            return;
        }
        // A null timestamp is rejected, so bit 0 is never set without a value.
        throw new NullPointerException();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionEvent2();
            case NEW_BUILDER:
                return new SessionEventBuilder(null);
            case BUILD_MESSAGE_INFO:
                // The object array lists bitField0_ followed by the fields; its order must stay
                // aligned with the message info the runtime reads.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "timestamp_", "sessionTimestamp_", "sessionDurationInForeground_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser<SessionEvent2> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (SessionEvent2.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                Unsupported.fail();
                return null;
        }
    }

    static {
        registerDefaultInstance(SessionEvent2.class, DEFAULT_INSTANCE);
    }

    public static final class SessionEventBuilder extends GeneratedMessageLite.Builder<SessionEvent2, SessionEventBuilder> implements LiteMessageOwner {
        /**
         * The marker argument is ignored; this delegates to the no-argument constructor.
         */
        public SessionEventBuilder(SessionEventAccess marker) {
            this();
        }

        public SessionEventBuilder() {
            super(SessionEvent2.defaultInstance());
        }

        public SessionEventBuilder setTimestampValue(Timestamp value) {
            // strictfp__2 runs before each change is applied to implements__2.
            strictfp__2();
            SessionEvent2.setTimestampOf(implements__2, value);
            return this;
        }

        public SessionEventBuilder setSessionTimestampValue(long value) {
            strictfp__2();
            SessionEvent2.setSessionTimestampOf(implements__2, value);
            return this;
        }

        public SessionEventBuilder setSessionDuration(long value) {
            strictfp__2();
            SessionEvent2.setSessionDuration(implements__2, value);
            return this;
        }
    }
}
