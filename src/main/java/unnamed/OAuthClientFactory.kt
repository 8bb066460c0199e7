/*
 * Builds two OAuth2 strategy objects from an AuthorityConfig and strategy parameters, and both
 * share the default UrlConnectionHttpClient instance. The authorization client wraps that client
 * in four context objects, each with its own LabelSnapshot and ErrorMapper. The token client wraps
 * it once, together with a Session3, a TagHolder and a StorageFactory.
 */
package unnamed

import com.microsoft.identity.common.java.net.UrlConnectionHttpClient
import com.microsoft.identity.common.java.providers.oauth2.OAuth2StrategyParameters
import java.util.Objects

class OAuthClientFactory {
	companion object {
		fun createAuthorizationClient(
			config: AuthorityConfig,
			params: OAuth2StrategyParameters
		): MicrosoftStsStrategy {
			// Validation runs before the HTTP client is fetched or any context is built.
			config.validate()
			val defaultInstance = UrlConnectionHttpClient.getDefaultInstance()
			// Only the first context wraps the client in Objects.requireNonNull, which throws
			// NullPointerException if getDefaultInstance returned null; the other three receive it
			// as is.
			return MicrosoftStsStrategy(
				params,
				config,
				HttpRequestContext(
					Objects.requireNonNull(defaultInstance),
					LabelSnapshot(config),
					ErrorMapper()
				),
				OAuthContext(
					defaultInstance,
					LabelSnapshot(config),
					ErrorMapper()
				),
				HttpClientHolder(
					defaultInstance,
					LabelSnapshot(config),
					ErrorMapper()
				),
				RequestContext(
					defaultInstance,
					LabelSnapshot(config),
					ErrorMapper()
				)
			)
		}

		fun createTokenClient(
			config: AuthorityConfig,
			params: OAuth2StrategyParameters
		): WindowsNetStsStrategy {
			val defaultInstance = UrlConnectionHttpClient.getDefaultInstance()
			val session = Session3(config)
			val tagHolder = TagHolder()
			val storageFactory = StorageFactory()
			// Unlike createAuthorizationClient, validation runs after the session and helpers are
			// constructed, so Session3 receives the config before it is checked.
			config.validate()
			return WindowsNetStsStrategy(
				params,
				config,
				AuthRequestContext(defaultInstance, session, tagHolder, storageFactory)
			)
		}
	}
}
