/*
 * Microsoft STS OAuth2 strategy that keeps its injected collaborators and changes how the issuer
 * cache identifier is chosen. For a validated authority it always reports the fixed host
 * "login.windows.net"; otherwise it defers to the base strategy's derivation from the token
 * endpoint.
 */
package unnamed;

import com.microsoft.identity.common.java.providers.microsoft.microsoftsts.MicrosoftStsOAuth2Strategy;
import com.microsoft.identity.common.java.providers.oauth2.OAuth2StrategyParameters;

public final class MicrosoftStsStrategy extends MicrosoftStsOAuth2Strategy {
	public final OAuth2StrategyParameters parameters;
	public final AuthorityConfig authorityConfig;
	public final HttpRequestContext tokenStore;
	public final OAuthContext sessionStore;
	public final HttpClientHolder httpClient;
	public final RequestContext clock;
	public final String TAG;
	public final String DEFAULT_ISSUER_HOST;

	public MicrosoftStsStrategy(OAuth2StrategyParameters parameters, AuthorityConfig authorityConfig, HttpRequestContext tokenStore, OAuthContext sessionStore, HttpClientHolder httpClient, RequestContext clock) {
		// Each getClass call throws NullPointerException on a null argument before super runs, so
		// no field is set from a null.
		parameters.getClass();
		authorityConfig.getClass();
		tokenStore.getClass();
		sessionStore.getClass();
		httpClient.getClass();
		clock.getClass();
		super(authorityConfig, parameters);
		this.parameters = parameters;
		this.authorityConfig = authorityConfig;
		this.tokenStore = tokenStore;
		this.sessionStore = sessionStore;
		this.httpClient = httpClient;
		this.clock = clock;
		this.TAG = MicrosoftStsStrategy.class.getSimpleName();
		this.DEFAULT_ISSUER_HOST = "login.windows.net";
	}

	@Override
	public String getIssuerCacheIdentifierFromTokenEndpoint() {
		// When getValidated is true every token endpoint maps to the same default host; when false
		// the parent computes it.
		return this.authorityConfig.getValidated() ? this.DEFAULT_ISSUER_HOST : super.getIssuerCacheIdentifierFromTokenEndpoint();
	}
}
