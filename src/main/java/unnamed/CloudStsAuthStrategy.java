/*
 * Extends the Microsoft STS OAuth2 strategy with a cloud STS config and an authority config, and
 * changes only the issuer cache identifier it reports for the token endpoint. The nested Companion
 * holds no state.
 */
package unnamed;

import com.microsoft.identity.common.java.providers.microsoft.microsoftsts.MicrosoftStsOAuth2Strategy;
import com.microsoft.identity.common.java.providers.oauth2.OAuth2StrategyParameters;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Microsoft STS strategy that can report login.windows.net as the issuer cache identifier.
 */
public final class CloudStsAuthStrategy extends MicrosoftStsOAuth2Strategy {

    public static final Companion Companion = new Companion(null);

    public final CloudStsConfig cloudConfig;
    public final CloudAuthorityConfig authorityConfig;

    public CloudStsAuthStrategy(
            OAuth2StrategyParameters parameters,
            CloudStsConfig cloudConfig,
            CloudAuthorityConfig authorityConfig) {
        // The cloud config serves both as the parent strategy's configuration and as the source of
        // the issuer switch below.
        super(cloudConfig, parameters);
        this.cloudConfig = cloudConfig;
        this.authorityConfig = authorityConfig;
    }

    @Override
    public String getIssuerCacheIdentifierFromTokenEndpoint() {
        // When the config asks for it, the fixed host login.windows.net is returned; otherwise the
        // parent's identifier is used unchanged.
        if (cloudConfig.useWindowsNetIssuer()) {
            return "login.windows.net";
        } else {
            return super.getIssuerCacheIdentifierFromTokenEndpoint();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
