/*
 * Extends the Microsoft STS OAuth2 strategy. When the authority config reports
 * usesWindowsNetIssuer, the issuer cache identifier becomes the fixed host login.windows.net;
 * otherwise the base class derives it from the token endpoint.
 */
package unnamed

import com.microsoft.identity.common.java.providers.microsoft.microsoftsts.MicrosoftStsOAuth2Strategy
import com.microsoft.identity.common.java.providers.oauth2.OAuth2StrategyParameters

class WindowsNetStsStrategy(
    parameters: OAuth2StrategyParameters,
    private val settings: AuthorityConfig,
    private val authority: AuthRequestContext,
) : MicrosoftStsOAuth2Strategy(settings, parameters) {
    override fun getIssuerCacheIdentifierFromTokenEndpoint(): String {
        return if (settings.usesWindowsNetIssuer()) "login.windows.net"
        else super.getIssuerCacheIdentifierFromTokenEndpoint()
    }

    companion object
}
