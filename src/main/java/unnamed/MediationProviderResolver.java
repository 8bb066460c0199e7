/*
 * Maps a mediation name to an AdRevenueData provider constant. A null name yields UNSPECIFIED, and
 * a non-null name that matches no known name yields CUSTOM.
 */
package unnamed;

public final class MediationProviderResolver implements ProviderResolver {
    @Override
    public AdRevenueData resolve(String mediationName) {
        AdRevenueData provider = null;
        if (mediationName != null) {
            // The prefix test runs first, so a name that starts with AppLovinSdk maps to MAX
            // before any exact comparison is made.
            if (StringUtils.startsWith(mediationName, "AppLovinSdk", true)) {
                provider = AdRevenueData.MEDIATION_PROVIDER_MAX;
            } else if (StringUtils.equalsImpl(mediationName, "AdMob", true)) {
                provider = AdRevenueData.MEDIATION_PROVIDER_ADMOB;
            } else if (StringUtils.equalsImpl(mediationName, "MAX", true)) {
                provider = AdRevenueData.MEDIATION_PROVIDER_MAX;
            } else if (StringUtils.equalsImpl(mediationName, "ironSource", true)) {
                provider = AdRevenueData.MEDIATION_PROVIDER_LEVELPLAY;
            } else {
                provider = AdRevenueData.MEDIATION_PROVIDER_CUSTOM;
            }
        }
        // provider is null only when mediationName was null.
        if (provider != null) {
            return provider;
        }
        return AdRevenueData.MEDIATION_PROVIDER_UNSPECIFIED;
    }
}
