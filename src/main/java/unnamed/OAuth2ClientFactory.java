/*
 * Builds two kinds of auth strategy from an AuthEnvironment and OAuth2StrategyParameters, and both
 * use the default UrlConnectionHttpClient instance.
 */
package unnamed;

import com.microsoft.identity.common.java.net.UrlConnectionHttpClient;
import com.microsoft.identity.common.java.providers.oauth2.OAuth2StrategyParameters;

import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OAuth2ClientFactory {
    /**
     * Static holder through which callers reach the factory methods.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final WindowsNetAuthStrategy createStrategy(final AuthEnvironment authEnvironment, final OAuth2StrategyParameters parameters) {
            // Validation runs before any request object is built.
            authEnvironment.validate();
            UrlConnectionHttpClient defaultHttpClient = UrlConnectionHttpClient.getDefaultInstance();
            // Each of the four request objects gets its own fresh RequestTypeNames and
            // ResponseHandler2 but shares one HTTP client; only the first one passes the client
            // through requireNonNull.
            return new WindowsNetAuthStrategy(parameters, authEnvironment,
                    new AuthHttpContext(Objects.requireNonNull(defaultHttpClient), new RequestTypeNames(authEnvironment), new ResponseHandler2(), null),
                    new AuthContext(defaultHttpClient, new RequestTypeNames(authEnvironment), new ResponseHandler2(), null),
                    new OAuthRequestContext(defaultHttpClient, new RequestTypeNames(authEnvironment), new ResponseHandler2(), null),
                    new AuthRequestConfig(defaultHttpClient, new RequestTypeNames(authEnvironment), new ResponseHandler2(), null));

        }

        public final CloudStsAuthStrategy createTokenStrategy(AuthEnvironment authEnvironment, OAuth2StrategyParameters parameters) {
            UrlConnectionHttpClient httpClient = UrlConnectionHttpClient.getDefaultInstance();
            DualRenderer renderer = new DualRenderer(authEnvironment, null, 2, null);
            LogTags telemetry = new LogTags();
            AuthErrors errorHandler = new AuthErrors();
            // Here validation runs after the helper objects are created, unlike createStrategy.
            authEnvironment.validate();
            TokenStrategy oauthClient = new TokenStrategy(httpClient, renderer, telemetry, errorHandler, null);
            return new CloudStsAuthStrategy(parameters, authEnvironment, oauthClient);

        }

        public Companion() {
        }
    }
}
