/*
 * Defines a protobuf-lite message with a packed list of ProtoItem numbers, a custom tag string, a
 * ProtoItem type stored by number, and a oneof value that is either a string or an int. The static
 * apply helpers forward to the instance setters. The Builder calls copyOnWrite before each setter,
 * so the message it wraps is copied before it is changed. dynamicMethod answers the protobuf
 * runtime's requests for new instances, builders, schema info, the default instance and the
 * parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class CustomTagSpec extends
        GeneratedMessageLite<CustomTagSpec,
                CustomTagSpec.Builder> implements
        LiteMessageOwner {
    /**
     * Bit 1 marks customTagType as set; setCustomTagType is the only setter here that sets it.
     */
    private int bitField0_;
    /**
     * Holds ProtoItem.getNumber() rather than the enum constant, so any int value can be stored.
     */
    private int type_;
    public static final int TAG_TYPE_FIELD_NUMBER =
            1;
    private com.google.protobuf.Internal.IntList tagType_ = emptyIntList();

    /**
     * Maps a stored number back to a ProtoItem, returning UNRECOGNIZED instead of null when
     * forNumber has no constant for it.
     */
    private static final com.google.protobuf.Internal.ListAdapter.Converter<Integer, unnamed.ProtoItem> tagType_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<Integer, unnamed.ProtoItem>() {
                @Override
                public unnamed.ProtoItem convert(Integer from) {
                    unnamed.ProtoItem result = unnamed.ProtoItem.forNumber(from);
                    return result == null ? unnamed.ProtoItem.UNRECOGNIZED : result;
                }
            };
    public static final int CUSTOM_TAG_TYPE_FIELD_NUMBER =
            2;
    private String customTagType_ = "";
    public static final int INT_VALUE_FIELD_NUMBER =
            4;
    public static final int STRING_VALUE_FIELD_NUMBER =
            3;
    public static final int TYPE_FIELD_NUMBER =
            5;
    /**
     * Tells which oneof member value_ holds: 0 for none, 3 for the string and 4 for the int,
     * matching their field numbers.
     */
    private int valueCase_ = 0;
    private java.lang.Object value_;
    private int tagTypeMemoizedSerializedSize;
    private static final CustomTagSpec DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER request; it is volatile so that the double-checked read sees
     * a fully built parser.
     */
    private static volatile MessageParser<CustomTagSpec> PARSER;

    static {
        CustomTagSpec defaultInstance = new CustomTagSpec();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering the default instance lets the runtime find it by class.
        registerDefaultInstance(CustomTagSpec.class, defaultInstance);
    }

    public static void applyType(CustomTagSpec spec,
                          ProtoItem s) {
        spec.setType(s);
    }

    public static void applyCustomTagType(CustomTagSpec spec,
                                   String s) {
        spec.setCustomTagType(s);
    }

    public static Builder newBuilder() {
        return ((CustomTagSpec.Builder) DEFAULT_INSTANCE
                .createBuilder());
    }

    public static CustomTagSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void applyStringValue(CustomTagSpec spec,
                                 String s) {
        spec.setStringValue(s);
    }

    public static void applyIntValue(CustomTagSpec spec,
                              int i) {
        spec.setIntValue(i);
    }

    public final void setCustomTagType(String s) {

        // getClass() throws NullPointerException on a null argument before any field changes.
        s.getClass();
        this.bitField0_ |= 1;
        this.customTagType_ = s;
    }

    public final void setIntValue(int i) {
        // Setting one oneof member replaces the other: setStringValue("a") followed by
        // setIntValue(7) leaves valueCase_ at 4 and value_ at 7.
        valueCase_ = 4;
        value_ = i;
    }

    public final void setStringValue(String s) {

        s.getClass();
        valueCase_ = 3;
        value_ = s;
    }

    public final void setType(ProtoItem s) {

        type_ = s.getNumber();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                         Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CustomTagSpec();
            }
            case NEW_BUILDER: {
                return new Builder(null);
            }
            case BUILD_MESSAGE_INFO: {
                // The runtime locates fields reflectively by these names, so they must match the
                // field declarations above.
                Object[] objects = new Object[] { "value_", "valueCase_", "bitField0_", "tagType_", "customTagType_", "type_" };
                String info = "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                MessageParser<CustomTagSpec> parser = PARSER;
                if (parser == null) {
                    MessageParser<CustomTagSpec> lockedParser;
                    // The second check under the class lock means only one parser is created and
                    // published.
                    synchronized (CustomTagSpec.class) {
                        lockedParser = PARSER;
                        if (lockedParser == null) {
                            lockedParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = lockedParser;
                        } else {
                            return lockedParser;
                        }
                    }
                    return lockedParser;
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports the message as initialized.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                Unsupported.fail();
                break;
            }
        }
        return null;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<CustomTagSpec,
                    CustomTagSpec.Builder> implements
            LiteMessageOwner {
        public Builder() {
            super(CustomTagSpec.getDefaultInstance());
        }

        /**
         * The argument is ignored; it lets dynamicMethod build a Builder by passing null.
         */
        public Builder(MessageInfoSwitchMap marker) {
            this();
        }

        public Builder setCustomTagType(String s) {
            // copyOnWrite gives the builder its own instance before the helper changes it.
            copyOnWrite();
            applyCustomTagType(instance, s);
            return this;
        }

        public Builder setIntValue(int i) {
            copyOnWrite();
            applyIntValue(instance, i);
            return this;
        }

        public Builder setStringValue(String s) {
            copyOnWrite();
            applyStringValue(instance, s);
            return this;
        }

        public Builder setType(ProtoItem s) {
            copyOnWrite();
            applyType(instance, s);
            return this;
        }

    }
}
