package unnamed;

public final class MediationProviderResolver implements ProviderResolver {
    @Override
    public AdRevenueData resolve(String str) {
        AdRevenueData adRevenueData = null;
        if (str != null) {
            // The prefix check runs before the exact names, so any "AppLovinSdk..." string maps to
            // MAX.
            if (StringUtils.startsWith(str, "AppLovinSdk", true)) {
                adRevenueData = AdRevenueData.MEDIATION_PROVIDER_MAX;
            } else if (StringUtils.equalsImpl(str, "AdMob", true)) {
                adRevenueData = AdRevenueData.MEDIATION_PROVIDER_ADMOB;
            } else if (StringUtils.equalsImpl(str, "MAX", true)) {
                adRevenueData = AdRevenueData.MEDIATION_PROVIDER_MAX;
            } else if (StringUtils.equalsImpl(str, "ironSource", true)) {
                adRevenueData = AdRevenueData.MEDIATION_PROVIDER_LEVELPLAY;
            } else {
                // Any other non-null name counts as custom mediation.
                adRevenueData = AdRevenueData.MEDIATION_PROVIDER_CUSTOM;
            }
        }
        if (adRevenueData != null) {
            return adRevenueData;
        }
        // Reached only when the input is null.
        return AdRevenueData.MEDIATION_PROVIDER_UNSPECIFIED;
    }
}
