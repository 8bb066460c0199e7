/*
 * Extends the Microsoft STS OAuth2 strategy, keeping the parameters, authority configuration and
 * request collaborators it is given in public fields. Its one override changes the issuer cache
 * identifier: a legacy authority gets the fixed host login.windows.net, and any other defers to
 * the superclass.
 */
package unnamed;

import com.microsoft.identity.common.java.providers.microsoft.microsoftsts.MicrosoftStsOAuth2Strategy;
import com.microsoft.identity.common.java.providers.oauth2.OAuth2StrategyParameters;

public final class WindowsNetAuthStrategy extends MicrosoftStsOAuth2Strategy {
    public final OAuth2StrategyParameters parameters;
    public final StsAuthorityConfig environment;
    public final AuthHttpContext httpClient;
    public final AuthContext serializer;
    public final OAuthRequestContext clock;
    public final AuthRequestConfig providerCache;
    public final String logTag;
    public final String authorityHost;

    public WindowsNetAuthStrategy(
            final OAuth2StrategyParameters parameters,
            final StsAuthorityConfig environment,
            final AuthHttpContext httpClient,
            final AuthContext serializer,
            final OAuthRequestContext clock,
            final AuthRequestConfig providerCache
    ) {
        // The superclass receives only environment and parameters; the other collaborators live
        // solely in this instance's fields.
        super(environment, parameters);
        this.parameters = parameters;
        this.environment = environment;
        this.httpClient = httpClient;
        this.serializer = serializer;
        this.clock = clock;
        this.providerCache = providerCache;
        // The log tag is the simple class name, "WindowsNetAuthStrategy".
        this.logTag = WindowsNetAuthStrategy.class.getSimpleName();
        this.authorityHost = "login.windows.net";
    }

    @Override
    public String getIssuerCacheIdentifierFromTokenEndpoint() {
        // Every legacy authority gets the same identifier, whatever its token endpoint.
        if (environment.isLegacyAuthority()) {
            return authorityHost;
        } else {
            return super.getIssuerCacheIdentifierFromTokenEndpoint();
        }
    }
}
