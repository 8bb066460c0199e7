/*
 * Converts a MediationInfo into a MediationData message. The injected mapper turns the provider
 * name into an AdRevenueData type, and a builder wrapping MediationData's own builder is then
 * filled with that type, the version and the adapter version. A name is added only in one case.
 */
package unnamed;

import com.unity3d.ads.MediationInfo;

public final class MediationInfoMapper implements MediationAdapter {
    public final MediationTypeMapper mapper;

    public MediationInfoMapper(MediationTypeMapper mediationTypeMapper) {
        this.mapper = mediationTypeMapper;
    }

    @Override
    public MediationData map(MediationInfo info) {
        AdRevenueData type = this.mapper.resolve(info.getName());
        MediationDataBuilder.Companion companion = MediationDataBuilder.Companion;
        MediationData.Builder dataBuilder = MediationData.newBuilder();
        MediationDataBuilder builder = companion.create(dataBuilder);
        builder.setType(type);
        // The raw provider name is stored only when the resolved type is
        // MEDIATION_PROVIDER_CUSTOM; any other type carries just the enum value.
        if (type == AdRevenueData.MEDIATION_PROVIDER_CUSTOM) {
            builder.setName(info.getName());
        }
        builder.setVersion(info.getVersion());
        builder.setAdapterVersion(info.getAdapterVersion());
        return builder.build();
    }
}
