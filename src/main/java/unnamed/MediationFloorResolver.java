/*
 * Picks a token timeout for a mediation network from app configuration. The mediation name is
 * mapped to a provider, and the fallback factory is used when there is no info or the lookup gives
 * null. An AdMob provider with a positive network token timeout gets that value as OVERRIDE.
 * Otherwise a positive reward timeout is returned as BASE, and if neither applies the result is
 * 750 as DEFAULT.
 */
package unnamed;

import com.unity3d.ads.MediationInfo;

public final class MediationFloorResolver implements MediationMapper {
    public final InitState contextProvider;
    public final ProviderLookup providerMapper;
    public final PluginInfo fallbackProvider;

    public MediationFloorResolver(InitState contextProvider, PluginInfo fallbackProvider, ProviderLookup providerMapper) {
        contextProvider.getClass();
        fallbackProvider.getClass();
        providerMapper.getClass();
        this.contextProvider = contextProvider;
        this.fallbackProvider = fallbackProvider;
        this.providerMapper = providerMapper;
    }

    public TokenTimeout mapMediation(MediationInfo mediationInfo) {
        AppConfig config = contextProvider.getConfig();
        AdRevenueData source = null;

        if (mediationInfo != null) {
            source = providerMapper.lookup(mediationInfo.getName());
        }
        if (source == null) {
            // The factory result is cast to AdRevenueData, so the fallback must produce one.
            source = (AdRevenueData) fallbackProvider.getFactory().invoke();
        }

        TokenTimeoutConfig secondaryTimeout = config.getSettings().getNetworkSettings().getTokenTimeoutConfig();
        int baseTimeout = config.getRewardConfig().getTimeoutMs();

        // For example, a non-AdMob provider with token timeout 2000 and base 0 skips the override
        // and gets the default 750.
        boolean preferOverride =
                secondaryTimeout.hasTokenTimeoutMs() &&
                        secondaryTimeout.getTokenTimeoutMs() > 0 && source == AdRevenueData.MEDIATION_PROVIDER_ADMOB;

        if (preferOverride)
            return new TokenTimeout(secondaryTimeout.getTokenTimeoutMs(), TimeoutType.OVERRIDE);

        if (baseTimeout > 0)
            return new TokenTimeout(baseTimeout, TimeoutType.BASE);

        return new TokenTimeout(750, TimeoutType.DEFAULT);
    }
}
