/*
 * Resolves a raw provider string and returns a fixed lowercase name for three known providers.
 */
package unnamed;

import java.util.Locale;

public final class MediationProviderNames {

    public static final String toProviderName(final MediationProvider provider, final String raw) {
        return switch (provider.resolve(raw)) {
            case MEDIATION_PROVIDER_MAX -> "max";
            case MEDIATION_PROVIDER_LEVELPLAY -> "levelplay";
            case MEDIATION_PROVIDER_ADMOB -> "admob";
            // Otherwise the raw text, lowercased locale-independently.
            default -> raw.toLowerCase(Locale.ROOT);
        };
    }
}
