/*
 * Immutable value of seven options: the owners for impressions, video events and media events, the
 * impression and creative types, custom reference data, and whether verification scripts are
 * isolated. equals, hashCode and toString all use the same seven fields, so two instances built
 * from equal arguments compare equal and hash alike.
 */
package unnamed;

public final class OmidOptions {
    public final OmidImpressionType impressionType;
    public final OmidOwner mediaEventsOwner;
    public final OmidOwner impressionOwner;
    public final OmidCreativeType creativeType;
    public final String customReferenceData;
    public final OmidOwner videoEventsOwner;
    public final boolean isolateVerificationScripts;

    public final OmidImpressionType getImpressionType() {
        return this.impressionType;
    }

    public final boolean isIsolateVerificationScripts() {
        return this.isolateVerificationScripts;
    }

    /**
     * Owner and type fields are compared by identity with != and ==. Only customReferenceData goes
     * through Objects2.areEqual, and the boolean is checked first because it is the cheapest test.
     */
    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof OmidOptions)) {
            return false;
        }

        OmidOptions omid = (OmidOptions)other;

        if(this.isolateVerificationScripts != omid.isolateVerificationScripts) {
            return false;
        }

        if(this.impressionOwner != omid.impressionOwner) {
            return false;
        }

        if(this.videoEventsOwner != omid.videoEventsOwner) {
            return false;
        }

        if(!Objects2.areEqual(this.customReferenceData, omid.customReferenceData)) {
            return false;
        }

        if(this.impressionType != omid.impressionType) {
            return false;
        }

        if(this.creativeType != omid.creativeType) {
            return false;
        }

        return this.mediaEventsOwner == omid.mediaEventsOwner;
    }

    public final OmidCreativeType getCreativeType() {
        return this.creativeType;
    }

    public final OmidOwner getVideoEventsOwner() {
        return this.videoEventsOwner;
    }

    /**
     * A 31-multiplier fold in the order isolateVerificationScripts, impressionOwner,
     * videoEventsOwner, customReferenceData, impressionType, creativeType, mediaEventsOwner, where
     * null fields add 0. Boolean.hashCode gives 1231 for true and 1237 for false, and overflow
     * wraps. Reordering the fields would change every hash but not equality.
     */
    @Override
    public int hashCode() {
        int base = Boolean.hashCode(this.isolateVerificationScripts) * 0x1F;
        int hashcode = 0;
        int combined = (((((base + (this.impressionOwner == null ? 0 : this.impressionOwner.hashCode())) * 0x1F + (this.videoEventsOwner == null ? 0 : this.videoEventsOwner.hashCode())) * 0x1F + (this.customReferenceData == null ? 0 : this.customReferenceData.hashCode())) * 0x1F + (this.impressionType == null ? 0 : this.impressionType.hashCode())) * 0x1F + (this.creativeType == null ? 0 : this.creativeType.hashCode())) * 0x1F;
        // mediaEventsOwner is added after the final multiply, so it is the only field not scaled
        // by 31.
        if(this.mediaEventsOwner != null) {
            hashcode = this.mediaEventsOwner.hashCode();
        }

        return combined + hashcode;
    }

    public final String getCustomReferenceData() {
        return this.customReferenceData;
    }

    /**
     * Lists the fields in constructor order and prints null fields as "null".
     */
    @Override
    public String toString() {
        boolean isolateScripts = this.isolateVerificationScripts;
        OmidOwner impressionowner = this.impressionOwner;
        OmidOwner videoeventsowner = this.videoEventsOwner;
        String customreferencedata = this.customReferenceData;
        OmidImpressionType impressiontype = this.impressionType;
        OmidCreativeType creativetype = this.creativeType;
        OmidOwner mediaeventsowner = this.mediaEventsOwner;
        StringBuilder builder = new StringBuilder();
        builder.append("OmidOptions(isolateVerificationScripts=");
        builder.append(isolateScripts);
        builder.append(", impressionOwner=");
        builder.append(impressionowner);
        builder.append(", videoEventsOwner=");
        builder.append(videoeventsowner);
        builder.append(", customReferenceData=");
        builder.append(customreferencedata);
        builder.append(", impressionType=");
        builder.append(impressiontype);
        builder.append(", creativeType=");
        builder.append(creativetype);
        builder.append(", mediaEventsOwner=");
        builder.append(mediaeventsowner);
        builder.append(")");
        return builder.toString();
    }

    public final OmidOwner getImpressionOwner() {
        return this.impressionOwner;
    }

    /**
     * Stores the arguments as given with no null checks; hashCode and toString both handle null
     * fields.
     */
    public OmidOptions(boolean isolateVerificationScripts, OmidOwner impressionOwner, OmidOwner videoEventsOwner, String customReferenceData, OmidImpressionType impressionType, OmidCreativeType creativeType, OmidOwner mediaEventsOwner) {
        this.isolateVerificationScripts = isolateVerificationScripts;
        this.impressionOwner = impressionOwner;
        this.videoEventsOwner = videoEventsOwner;
        this.customReferenceData = customReferenceData;
        this.impressionType = impressionType;
        this.creativeType = creativeType;
        this.mediaEventsOwner = mediaEventsOwner;
    }
}
