/*
 * A lite protobuf message that carries five force settings, of which only the exchange test mode
 * has setters here. The protobuf runtime drives the message through dynamicMethod. That method
 * creates instances and builders, supplies the field-name table and the shared default instance,
 * and lazily builds a single parser. A builder copies its instance on write before setting a
 * value. A bit in bitField0_ records whether the test mode has been set.
 */
package unnamed;

public final class ForceOptions extends com.google.protobuf.GeneratedMessageLite<
        ForceOptions, ForceOptions.Builder> implements LiteMessageOwner {
    private static final ForceOptions DEFAULT_INSTANCE;
    public static final int FORCE_CAMPAIGN_ID_FIELD_NUMBER = 1;
    public static final int FORCE_COUNTRY_FIELD_NUMBER = 2;
    public static final int FORCE_COUNTRY_SUBDIVISION_FIELD_NUMBER = 3;
    public static final int FORCE_EXCHANGE_TEST_MODE_FIELD_NUMBER = 4;
    public static final int FORCE_GEO_KEY_FIELD_NUMBER = 5;
    /**
     * Holds presence bits for the fields. Here only 0x00000008 is used, marking the exchange test
     * mode as set.
     */
    private int bitField0_;
    private int forceExchangeTestMode_;
    private String forceCampaignId_ = "";
    private String forceCountry_ = "";
    private String forceCountrySubdivision_ = "";
    private String forceGeoKey_ = "";
    /**
     * Volatile so that the parser built under the lock in GET_PARSER is seen fully built by other
     * threads.
     */
    private static volatile MessageParser<ForceOptions> PARSER;

    @Override
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ForceOptions();
            }
            case NEW_BUILDER: {
                return new ForceOptions.Builder(null);
            }
            case BUILD_MESSAGE_INFO: {
                // Names the backing fields in the order the runtime reads them alongside the
                // message info.
                Object[] objects = {
                        "bitField0_",
                        "forceCampaignId_",
                        "forceCountry_",
                        "forceCountrySubdivision_",
                        "forceExchangeTestMode_",
                        "forceGeoKey_",
                };
                String info = "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the common path reads the field without locking, and the
                // second check inside the lock stops two threads from each building a parser.
                MessageParser<ForceOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (ForceOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            // Reports the message as always initialized, because it declares no required fields to
            // check.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            // Nothing is stored, since the initialized state is fixed at 1.
            case SET_MEMOIZED_IS_INITIALIZED: {
                break;
            }
            default: {
                Unsupported.fail();
                break;
            }
        }
        return null;
    }

    /**
     * Builder for {@link ForceOptions}.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<ForceOptions, Builder> implements LiteMessageOwner {
        public Builder() {
            super(ForceOptions.getDefaultInstance());
        }

        /**
         * The tag is ignored; this constructor exists so that NEW_BUILDER can call it with null.
         */
        public Builder(BuilderTag tag) {
            this();
        }

        /**
         * Sets the force_exchange_test_mode field.
         *
         * @param value The value to set
         * @return This builder
         */
        public Builder setForceExchangeTestModeBuilder(int value) {
            // Copies the builder's instance before mutating it, so a message that is shared or
            // already built is not changed.
            copyOnWrite();
            ForceOptions.setForceExchangeTestModeStatic(instance, value);
            return this;
        }
    }

    static {
        // Creates the default instance and registers it before any builder or parser asks for it.
        ForceOptions defaultInstance = new ForceOptions();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ForceOptions.class, defaultInstance);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ForceOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setForceExchangeTestModeStatic(ForceOptions instance, int value) {
        instance.setForceExchangeTestMode(value);
    }

    /**
     * Sets the force_exchange_test_mode field and marks it as present.
     *
     * @param value The forceExchangeTestMode to set.
     */
    public final void setForceExchangeTestMode(int value) {
        // Setting the value also sets the presence bit. For example, bitField0_ goes from 0 to 8,
        // so hasForceExchangeTestMode returns true even when the value is 0.
        bitField0_ |= 0x00000008;
        forceExchangeTestMode_ = value;
    }

    /**
     * @return Whether the forceExchangeTestMode field is set.
     */
    public boolean hasForceExchangeTestMode() {
        return ((bitField0_ & 0x00000008) != 0);
    }

}
