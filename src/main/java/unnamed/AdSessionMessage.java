/*
 * Protobuf-lite message carrying session counters, static and dynamic device info, campaign state,
 * an impression-opportunity id and a raw payload. Callers start from newBuilder(). Each Builder
 * setter first calls copyOnWrite, then the matching static setter, which hands the value to a
 * private assign method that rejects null and stores it. The four message-typed fields record
 * presence in bitField0_, while the two ByteString fields keep no presence bit and start empty.
 * The protobuf runtime reaches the schema, default instance and parser through dynamicMethod.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class AdSessionMessage extends GeneratedMessageLite<AdSessionMessage, AdSessionMessage.Builder> implements LiteMessageOwner {
    public static final int CAMPAIGN_STATE_FIELD_NUMBER = 4;
    public static final int DYNAMIC_DEVICE_INFO_FIELD_NUMBER = 3;
    public static final int IMPRESSION_OPPORTUNITY_ID_FIELD_NUMBER = 5;
    /**
     * Created eagerly and registered in the static block so the runtime can look it up by class;
     * it also seeds every Builder and the parser.
     */
    private static final AdSessionMessage DEFAULT_INSTANCE = new AdSessionMessage();
    /**
     * Volatile so that the double-checked creation under GET_PARSER publishes a fully constructed
     * parser to other threads.
     */
    private static volatile MessageParser<AdSessionMessage> PARSER = null;
    public static final int PAYLOAD_FIELD_NUMBER = 6;
    public static final int SESSION_COUNTERS_FIELD_NUMBER = 1;
    public static final int STATIC_DEVICE_INFO_FIELD_NUMBER = 2;
    /**
     * Presence bits are 1 for sessionCounters, 2 for staticDeviceInfo, 4 for dynamicDeviceInfo and
     * 8 for campaignState; setting session counters and campaign state, for example, gives 1 | 8 =
     * 9.
     */
    private int bitField0_;
    private CampaignState campaignState_;
    private DeviceInfo dynamicDeviceInfo_;
    private ByteString impressionOpportunityId_;
    private ByteString payload_;
    private AdLoadMetrics sessionCounters_;
    private AdDataResult staticDeviceInfo_;

    public static final class Builder extends GeneratedMessageLite.Builder<AdSessionMessage, Builder> implements LiteMessageOwner {

        public Builder setCampaignState(CampaignState campaignState) {
            // Gives the builder a private copy before writing, so a message already returned from
            // build(), or the shared default instance it started from, is not altered.
            copyOnWrite();
            AdSessionMessage.setCampaignState(this.instance, campaignState);
            return this;
        }

        public Builder setDynamicDeviceInfo(DeviceInfo deviceInfo) {
            copyOnWrite();
            AdSessionMessage.setDynamicDeviceInfo(this.instance, deviceInfo);
            return this;
        }

        public Builder setImpressionOpportunityId(ByteString impressionOpportunityId) {
            copyOnWrite();
            AdSessionMessage.setImpressionOpportunityId(this.instance, impressionOpportunityId);
            return this;
        }

        public Builder setPayload(ByteString payload) {
            copyOnWrite();
            AdSessionMessage.setPayload(this.instance, payload);
            return this;
        }

        public Builder setSessionCounters(AdLoadMetrics adLoadMetrics) {
            copyOnWrite();
            AdSessionMessage.setSessionCounters(this.instance, adLoadMetrics);
            return this;
        }

        public Builder setStaticDeviceInfo(AdDataResult adDataResult) {
            copyOnWrite();
            AdSessionMessage.setStaticDeviceInfo(this.instance, adDataResult);
            return this;
        }

        public Builder() {
            // Starts from the shared default instance; the first setter's copyOnWrite replaces it
            // with a mutable copy.
            super(AdSessionMessage.getDefaultInstance());
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AdSessionMessage.class, DEFAULT_INSTANCE);
    }

    public AdSessionMessage() {
        // Message-typed fields stay null until set, while both byte fields start as
        // ByteString.EMPTY so they are never null.
        ByteString empty = ByteString.EMPTY;
        this.payload_ = empty;
        this.impressionOpportunityId_ = empty;
    }

    private void assignCampaignState(CampaignState campaignState) {
        // getClass() throws NullPointerException on null, so a null argument fails before any
        // field or bit changes.
        campaignState.getClass();
        this.campaignState_ = campaignState;
        this.bitField0_ |= 8;
    }

    private void assignDynamicDeviceInfo(DeviceInfo deviceInfo) {
        deviceInfo.getClass();
        this.dynamicDeviceInfo_ = deviceInfo;
        this.bitField0_ |= 4;
    }

    private void assignImpressionOpportunityId(ByteString impressionOpportunityId) {
        // No presence bit is kept here, so only the value itself, empty or not, is recorded.
        impressionOpportunityId.getClass();
        this.impressionOpportunityId_ = impressionOpportunityId;
    }

    public final void assignPayload(ByteString payload) {
        payload.getClass();
        this.payload_ = payload;
    }

    private void assignSessionCounters(AdLoadMetrics adLoadMetrics) {
        adLoadMetrics.getClass();
        this.sessionCounters_ = adLoadMetrics;
        this.bitField0_ |= 1;
    }

    private void assignStaticDeviceInfo(AdDataResult adDataResult) {
        adDataResult.getClass();
        this.staticDeviceInfo_ = adDataResult;
        this.bitField0_ |= 2;
    }

    public static AdSessionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setCampaignState(AdSessionMessage adSessionMessage, CampaignState campaignState) {
        adSessionMessage.assignCampaignState(campaignState);
    }

    public static void setDynamicDeviceInfo(AdSessionMessage adSessionMessage, DeviceInfo deviceInfo) {
        adSessionMessage.assignDynamicDeviceInfo(deviceInfo);
    }

    public static void setImpressionOpportunityId(AdSessionMessage adSessionMessage, ByteString impressionOpportunityId) {
        adSessionMessage.assignImpressionOpportunityId(impressionOpportunityId);
    }

    public static void setPayload(AdSessionMessage adSessionMessage, ByteString payload) {
        adSessionMessage.assignPayload(payload);
    }

    public static void setSessionCounters(AdSessionMessage adSessionMessage, AdLoadMetrics adLoadMetrics) {
        adSessionMessage.assignSessionCounters(adLoadMetrics);
    }

    public static void setStaticDeviceInfo(AdSessionMessage adSessionMessage, AdDataResult adDataResult) {
        adSessionMessage.assignStaticDeviceInfo(adDataResult);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Single entry point the lite runtime uses for the schema, new instances, builders, the
        // default instance and the parser.
        switch (methodToInvoke) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always 1: the message has no required fields, so it is always initialized and
                // there is nothing to memoize on SET.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                // The runtime locates fields by these names: bitField0_ comes first, then the
                // fields in field-number order 1 to 6, so renaming or reordering a field breaks
                // serialization.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "sessionCounters_", "staticDeviceInfo_", "dynamicDeviceInfo_", "campaignState_", "impressionOpportunityId_", "payload_"});
            case NEW_MUTABLE_INSTANCE:
                return new AdSessionMessage();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked read is the fast path, and the value is
                // read again under the class lock so only one parser is ever stored.
                MessageParser<AdSessionMessage> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (AdSessionMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                // Any other operation goes to Unsupported.fail(); the null return is only reached
                // if that call returns normally.
                Unsupported.fail();
                return null;
        }
    }
}
