/*
 * Protocol-buffer lite message carrying four boolean flags, each with a wire field number. Getters
 * read the fields directly; the Builder changes its own copy through copyOnWrite and the static
 * apply helpers, which call the message setters. dynamicMethod answers the runtime's requests for
 * new instances, builders, the default instance, the parser and the initialization flag. One
 * default instance is created and registered when the class loads, and every new Builder starts
 * from it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final  class DeviceIds extends
        GeneratedMessageLite<DeviceIds, DeviceIds.Builder> implements
        LiteMessageOwner {
    /**
     * Field numbers on the wire: idfa 1, idfv 2, fid 3, appsetId 4.
     */
    public static final int APPSET_ID_FIELD_NUMBER = 4;

    /**
     * Flags start false, so the default instance reports false for all four.
     */
    private boolean appsetId_;

    public boolean getAppsetId() {
        return appsetId_;
    }

    /**
     * Changes this instance in place; the Builder reaches it only through applyAppsetId after
     * copyOnWrite, so the shared default instance is not modified that way.
     */
    public final void setAppsetId(boolean value) {

        appsetId_ = value;
    }

    public static final int FID_FIELD_NUMBER = 3;

    private boolean fid_;

    public boolean getFid() {
        return fid_;
    }

    public static final int IDFA_FIELD_NUMBER = 1;

    private boolean idfa_;

    public boolean getIdfa() {
        return idfa_;
    }

    public final void setIdfa(boolean value) {

        idfa_ = value;
    }

    public static final int IDFV_FIELD_NUMBER = 2;

    private boolean idfv_;

    public boolean getIdfv() {
        return idfv_;
    }

    public final void setIdfv(boolean value) {

        idfv_ = value;
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Each runtime request arrives as a MethodToInvoke value; values not handled here fall
        // through to Unsupported.fail.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A fresh message, separate from DEFAULT_INSTANCE, with all flags false.
                return new DeviceIds();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                };
                String info =
                        "";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked creation: the volatile field is read once without the lock and
                // again under the class lock, so only the first thread to take the lock builds the
                // parser and later callers reuse it.
                Parser<DeviceIds> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceIds.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports initialized, and the set request stores nothing, so no
                // initialization state is kept.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        Unsupported.fail();
        return null;
    }

    private static final DeviceIds DEFAULT_INSTANCE;

    static {
        // Registering the default with GeneratedMessageLite by class lets the runtime look it up;
        // this runs once, when the class loads.
        DeviceIds defaultInstance =
                new DeviceIds();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                DeviceIds.class,
                defaultInstance);
    }

    public static DeviceIds getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceIds defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DeviceIds> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<DeviceIds, Builder>
            implements
            LiteMessageOwner {
        public Builder() {
            // Starts from the shared default; copyOnWrite in each setter keeps that instance
            // unchanged.
            super(DeviceIds.defaultInstanceForBuilder());
        }

        public boolean getAppsetId() {
            return instance.getAppsetId();
        }

        public Builder setAppsetId(
                boolean value) {
            // Must come before the change so the write lands on the builder's own copy; for
            // example, new Builder().setIdfa(true) leaves getDefaultInstance().getIdfa() false.
            copyOnWrite();
            applyAppsetId(instance, value);
            return this;
        }

        public boolean getIdfa() {
            return instance.getIdfa();
        }

        public Builder setIdfa(boolean value) {
            copyOnWrite();
            applyIdfa(instance, value);
            return this;
        }

        public boolean getIdfv() {
            return instance.getIdfv();
        }

        public Builder setIdfv(boolean value) {
            copyOnWrite();
            applyIdfv(instance, value);
            return this;
        }
    }

    /**
     * Static bridges from the Builder to the message setters, taking the target message
     * explicitly.
     */
    public static void applyAppsetId(DeviceIds message, boolean input) {
        message.setAppsetId(input);
    }

    public static void applyIdfa(DeviceIds message, boolean input) {
        message.setIdfa(input);
    }

    public static void applyIdfv(DeviceIds message, boolean input) {
        message.setIdfv(input);
    }
}
