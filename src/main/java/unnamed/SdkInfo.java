/*
 * Protobuf-lite message with sixteen fields describing the SDK, the game and the mediation setup,
 * plus a nested Builder. Each Builder setter copies on write, then calls a static helper that runs
 * the message's own setter on the builder's instance. Those setters null-check strings, store the
 * value and, for nine of the fields, set a bit in bitField0_. dynamicMethod answers the protobuf
 * runtime's requests for new instances, builders, message info, the default instance, a parser and
 * the initialized flag.
 */
package unnamed;

/**
 * DEFAULT_INSTANCE, created in the static block, is the all-default prototype that newBuilder and
 * Builder() start from.
 */
public final class SdkInfo extends com.google.protobuf.GeneratedMessageLite<SdkInfo, SdkInfo.Builder> implements
        LiteMessageOwner {
    private static final SdkInfo DEFAULT_INSTANCE;

    /**
     * Wire field numbers 1 to 16, in the same order as the backing fields declared below and the
     * names listed for BUILD_MESSAGE_INFO.
     */
    public static final int SDK_VERSION_FIELD_NUMBER = 1;
    public static final int SDK_VERSION_NAME_FIELD_NUMBER = 2;
    public static final int GAME_ID_FIELD_NUMBER = 3;
    public static final int TEST_FIELD_NUMBER = 4;
    public static final int PLATFORM_FIELD_NUMBER = 5;
    public static final int MEDIATION_PROVIDER_FIELD_NUMBER = 6;
    public static final int CUSTOM_MEDIATION_NAME_FIELD_NUMBER = 7;
    public static final int MEDIATION_VERSION_FIELD_NUMBER = 8;
    public static final int OMID_PARTNER_VERSION_FIELD_NUMBER = 9;
    public static final int OMID_VERSION_FIELD_NUMBER = 10;
    public static final int SDK_DEVELOPMENT_PLATFORM_FIELD_NUMBER = 11;
    public static final int SCAR_VERSION_NAME_FIELD_NUMBER = 12;
    public static final int OFFERWALL_VERSION_FIELD_NUMBER = 13;
    public static final int IS_FID_AVAILABLE_FIELD_NUMBER = 14;
    public static final int MEDIATION_ADAPTER_VERSION_FIELD_NUMBER = 15;
    public static final int AD_QUALITY_SDK_VERSION_FIELD_NUMBER = 16;

    /**
     * Bits set by the setters that mark a field: 1 customMediationName, 2 mediationVersion, 4
     * omidPartnerVersion, 8 omidVersion, 16 sdkDevelopmentPlatform, 64 offerwallVersion, 128
     * isFidAvailable, 256 mediationAdapterVersion, 512 adQualitySdkVersion. Bits are only OR-ed in
     * and never cleared, so a field stays marked after any later set.
     */
    private int bitField0_;
    private int sdkVersion_;
    /**
     * String fields start non-null. Every string setter below throws NullPointerException on null
     * before storing anything, so none of them can leave a field null.
     */
    private String sdkVersionName_ = "";
    private String gameId_ = "";
    private boolean test_;
    private int platform_;
    private int mediationProvider_;
    private String customMediationName_ = "";
    private String mediationVersion_ = "";
    private String omidPartnerVersion_ = "";
    private String omidVersion_ = "";
    private String sdkDevelopmentPlatform_ = "";
    private String scarVersionName_ = "";
    private String offerwallVersion_ = "";
    private boolean isFidAvailable_;
    private String mediationAdapterVersion_ = "";
    private String adQualitySdkVersion_ = "";

    /**
     * The static helpers give Builder a route to the setters of its instance; each forwards its
     * argument unchanged.
     */
    public static void setMediationProvider(final SdkInfo info, final AdRevenueData provider) {
        info.setMediationProviderValue(provider);
    }

    public static void applyCustomMediationName(final SdkInfo info, final String value) {
        info.setCustomMediationName(value);
    }

    public static void applyMediationVersion(final SdkInfo info, final String value) {
        info.setMediationVersion(value);
    }

    public static void applyOmidPartnerVersion(final SdkInfo info, final String value) {
        info.setOmidPartnerVersion(value);
    }

    public static void applyOmidVersion(final SdkInfo info, final String value) {
        info.setOmidVersion(value);
    }

    public static void applySdkDevelopmentPlatform(final SdkInfo info, final String value) {
        info.setSdkDevelopmentPlatform(value);
    }

    public static void applySdkVersionName(final SdkInfo info, final String value) {
        info.setSdkVersionName(value);
    }

    public static void applyOfferwallVersion(final SdkInfo info, final String value) {
        info.setOfferwallVersion(value);
    }

    public static void applyIsFidAvailable(final SdkInfo info, final boolean value) {
        info.setIsFidAvailable(value);
    }

    public static void applyMediationAdapterVersion(final SdkInfo info, final String value) {
        info.setMediationAdapterVersion(value);
    }

    public static void applyAdQualitySdkVersion(final SdkInfo info, final String value) {
        info.setAdQualitySdkVersion(value);
    }

    public static void applyGameId(final SdkInfo info, final String value) {
        info.setGameId(value);
    }

    public static void applyTest(final SdkInfo info, final boolean value) {
        info.setTest(value);
    }

    /**
     * The builder starts as a copy of DEFAULT_INSTANCE, so any field left unset reads its default.
     */
    public static SdkInfo.Builder newBuilder() {
        return ((SdkInfo.Builder) DEFAULT_INSTANCE.createBuilder());
    }

    /**
     * Only the enum's number is stored and no bit is marked; a null value throws
     * NullPointerException at getNumber.
     */
    private void setMediationProviderValue(final AdRevenueData value) {
        this.mediationProvider_ = value.getNumber();
    }

    public static SdkInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void applySdkVersion(final SdkInfo info, final int value) {
        info.setSdkVersion(value);
    }

    public static void applyPlatform(final SdkInfo info, final Platform platform) {
        info.setPlatform(platform);
    }

    /**
     * forNumber yields null for a stored number with no matching constant, and that case maps to
     * UNRECOGNIZED, so callers never receive null.
     */
    public AdRevenueData getMediationProvider() {
        final AdRevenueData result = AdRevenueData.forNumber(this.mediationProvider_);
        return result != null ? result : AdRevenueData.UNRECOGNIZED;
    }

    /**
     * Protobuf-lite runtime hook chosen by MethodToInvoke; arg0 and arg1 are not read by any
     * branch here.
     */
    @Override
    public final Object dynamicMethod(final MethodToInvoke type, final Object arg0,
                                      final Object arg1) {
        switch (type) {
            case NEW_MUTABLE_INSTANCE: {
                return new SdkInfo();
            }
            case NEW_BUILDER: {
                // The marker constructor just runs Builder(), so the null marker is harmless.
                return new SdkInfo.Builder((BuilderMarker) null);
            }
            case BUILD_MESSAGE_INFO: {
                // Backing field names, bitField0_ first and then one per field number from 1 to 16
                // in order. The runtime resolves them reflectively, so each entry must match a
                // declared field name exactly.
                final Object[] objectArray = {
                        "bitField0_",
                        "sdkVersion_",
                        "sdkVersionName_",
                        "gameId_",
                        "test_",
                        "platform_",
                        "mediationProvider_",
                        "customMediationName_",
                        "mediationVersion_",
                        "omidPartnerVersion_",
                        "omidVersion_",
                        "sdkDevelopmentPlatform_",
                        "scarVersionName_",
                        "offerwallVersion_",
                        "isFidAvailable_",
                        "mediationAdapterVersion_",
                        "adQualitySdkVersion_"
                };
                final String s = "";
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        s,
                        objectArray);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: volatile PARSER is read once without the lock. Under the
                // lock, only the first caller that still finds it null creates the parser, and
                // every later call returns that cached one.
                final MessageParser mfp = PARSER;
                if (mfp != null) {
                    return mfp;
                }
                synchronized (SdkInfo.class) {
                    if (PARSER == null) {
                        final MessageParser ffp = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = ffp;
                    }
                    return PARSER;
                }
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports the message as initialized (1) without checking any field;
                // SET_MEMOIZED_IS_INITIALIZED has nothing to store and returns null.
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Any MethodToInvoke value not handled above reaches Unsupported.fail(), then null is
        // returned.
        Unsupported.fail();
        return null;
    }

    private static volatile MessageParser<SdkInfo> PARSER;

    static {
        // The default instance is built and registered with the runtime when the class loads, so
        // DEFAULT_INSTANCE is set before newBuilder or getDefaultInstance can read it.
        final SdkInfo sdkInfo = new SdkInfo();
        DEFAULT_INSTANCE = sdkInfo;
        registerDefaultInstance(SdkInfo.class,
                sdkInfo);
    }

    public final void setAdQualitySdkVersion(final String value) {
        // getClass() is the null check: a null value throws before bitField0_ or the field change,
        // leaving the message untouched.
        value.getClass();
        this.bitField0_ |= 512;
        this.adQualitySdkVersion_ = value;
    }

    public final void setCustomMediationName(final String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.customMediationName_ = value;
    }

    public final void setGameId(final String value) {
        // This setter and those for sdkVersionName, platform, sdkVersion and test only store the
        // value and mark no bit.
        value.getClass();
        this.gameId_ = value;
    }

    public final void setIsFidAvailable(final boolean value) {
        this.bitField0_ |= 128;
        this.isFidAvailable_ = value;
    }

    public final void setMediationAdapterVersion(final String value) {
        value.getClass();
        this.bitField0_ |= 256;
        this.mediationAdapterVersion_ = value;
    }

    public final void setMediationVersion(final String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.mediationVersion_ = value;
    }

    public final void setOfferwallVersion(final String value) {
        value.getClass();
        this.bitField0_ |= 64;
        this.offerwallVersion_ = value;
    }

    public final void setOmidPartnerVersion(final String value) {
        value.getClass();
        this.bitField0_ |= 4;
        this.omidPartnerVersion_ = value;
    }

    public final void setOmidVersion(final String value) {
        value.getClass();
        this.bitField0_ |= 8;
        this.omidVersion_ = value;
    }

    public final void setPlatform(final Platform value) {
        // A null platform throws NullPointerException at getNumber; only the enum's number is
        // kept.
        this.platform_ = value.getNumber();
    }

    public final void setSdkDevelopmentPlatform(final String value) {
        value.getClass();
        this.bitField0_ |= 16;
        this.sdkDevelopmentPlatform_ = value;
    }

    public final void setSdkVersion(final int value) {
        this.sdkVersion_ = value;
    }

    public final void setSdkVersionName(final String value) {
        value.getClass();
        this.sdkVersionName_ = value;
    }

    public final void setTest(final boolean value) {
        this.test_ = value;
    }

    /**
     * Each setter calls copyOnWrite first, so the change never reaches DEFAULT_INSTANCE or a
     * message already returned by build(). It then delegates to the matching static helper and
     * returns this for chaining.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SdkInfo, SdkInfo.Builder>
            implements LiteMessageOwner {
        public Builder() {
            super(SdkInfo.getDefaultInstance());
        }

        /**
         * Used by dynamicMethod's NEW_BUILDER with a null marker, which is ignored.
         */
        public Builder(BuilderMarker marker) {
            this();
        }

        public SdkInfo.Builder setAdQualitySdkVersion(final String value) {
            this.copyOnWrite();
            applyAdQualitySdkVersion(this.instance,
                    value);
            return this;
        }

        public SdkInfo.Builder setCustomMediationName(final String value) {
            this.copyOnWrite();
            applyCustomMediationName(this.instance,
                    value);
            return this;
        }

        public SdkInfo.Builder setGameId(final String value) {
            this.copyOnWrite();
            applyGameId(this.instance,
                    value);
            return this;
        }

        public SdkInfo.Builder setIsFidAvailable(final boolean value) {
            this.copyOnWrite();
            applyIsFidAvailable(this.instance,
                    value);
            return this;
        }

        public SdkInfo.Builder setMediationAdapterVersion(final String value) {
            this.copyOnWrite();
            applyMediationAdapterVersion(this.instance,
                    value);
            return this;
        }

        public SdkInfo.Builder setMediationProvider(final AdRevenueData value) {
            this.copyOnWrite();
            SdkInfo.setMediationProvider(this.instance,
                    value);
            return this;
        }

        /**
         * A read needs no copyOnWrite; it reflects every setter called on this builder so far.
         */
        public AdRevenueData getMediationProvider() {
            return this.instance.getMediationProvider();
        }

        public SdkInfo.Builder setMediationVersion(final String value) {
            this.copyOnWrite();
            applyMediationVersion(this.instance,
                    value);
            return this;
        }

        public SdkInfo.Builder setOfferwallVersion(final String value) {
            this.copyOnWrite();
            applyOfferwallVersion(this.instance,
                    value);
            return this;
        }

        public SdkInfo.Builder setOmidPartnerVersion(final String value) {
            this.copyOnWrite();
            applyOmidPartnerVersion(this.instance,
                    value);
            return this;
        }

        public SdkInfo.Builder setOmidVersion(final String value) {
            this.copyOnWrite();
            applyOmidVersion(this.instance,
                    value);
            return this;
        }

        public SdkInfo.Builder setPlatform(final Platform value) {
            this.copyOnWrite();
            applyPlatform(this.instance,
                    value);
            return this;
        }

        public SdkInfo.Builder setSdkDevelopmentPlatform(final String value) {
            this.copyOnWrite();
            applySdkDevelopmentPlatform(this.instance,
                    value);
            return this;
        }

        public SdkInfo.Builder setSdkVersion(final int value) {
            this.copyOnWrite();
            applySdkVersion(this.instance,
                    value);
            return this;
        }

        public SdkInfo.Builder setSdkVersionName(final String value) {
            this.copyOnWrite();
            SdkInfo.applySdkVersionName(this.instance,
                    value);
            return this;
        }

        public SdkInfo.Builder setTest(final boolean value) {
            this.copyOnWrite();
            applyTest(this.instance,
                    value);
            return this;
        }
    }
}
