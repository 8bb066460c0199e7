/*
 * Answers authentication challenges with credentials obtained from java.net.Authenticator. A 407
 * response is treated as a proxy challenge and any other code as a server challenge. The
 * response's challenges are walked in order. The first Basic challenge for which the Authenticator
 * supplies a PasswordAuthentication yields a copy of the original request with the encoded
 * credential added as a header. resolveProxyAddress supplies the InetAddress handed to the
 * Authenticator with each request.
 */
package unnamed

import java.net.Authenticator
import java.net.Authenticator.RequestorType
import java.net.HttpURLConnection.HTTP_PROXY_AUTH
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * Answers HTTP Basic challenges with credentials obtained from [Authenticator].
 */
class ProxyAuthenticator(
    private val dns: DnsResolver = DnsResolver.SYSTEM,
) : RequestFilter {
    override fun authenticate(
        listener: Listener3?,
        response: Response2
    ): ApiRequestBuilder? {
        val challenges = response.challenges()
        val responseRequest = response.request
        val url = responseRequest.url
        val proxyAuthorization = response.code == HTTP_PROXY_AUTH
        // With no listener the request is treated as direct, which makes resolveProxyAddress
        // resolve the URL host instead.
        val proxy = listener?.proxy ?: Proxy.NO_PROXY
        for (challenge in challenges) {
            // The scheme comparison ignores case, so "basic" also matches; every other scheme is
            // skipped.
            if (!"Basic".equals(challenge.scheme, ignoreCase = true)) continue
            // A DNS resolver from the listener's config takes precedence over the one given to the
            // constructor.
            val dns = listener?.config?.dns ?: this.dns
            val credential: String?
            if (proxyAuthorization) {
                // For proxy challenges the host and port passed to the Authenticator come from the
                // proxy socket rather than from the URL.
                val address = proxy.address() as InetSocketAddress
                val auth = Authenticator.requestPasswordAuthentication(
                    address.hostName,
                    resolveProxyAddress(proxy, url, dns),
                    address.port,
                    url.protocol(),
                    challenge.realm,
                    challenge.scheme,
                    url.toUrl(),
                    RequestorType.PROXY
                )
                // A null result falls through to the next challenge; if no challenge yields
                // credentials the method returns null.
                if (auth != null) {
                    credential = BasicAuth.encodeCredentials(
                        auth.userName,
                        String(auth.password), challenge.charset
                    )
                    return responseRequest.newBuilder()
                        .header("Proxy-Authorization", credential)
                        .build()
                }
            } else {
                val auth = Authenticator.requestPasswordAuthentication(
                    url.host,
                    resolveProxyAddress(proxy, url, dns),
                    url.port,
                    url.protocol(),
                    challenge.realm,
                    challenge.scheme,
                    url.toUrl(),
                    RequestorType.SERVER
                )
                if (auth != null) {
                    credential = BasicAuth.encodeCredentials(
                        auth.userName,
                        String(auth.password), challenge.charset
                    )
                    return responseRequest.newBuilder()
                        .header("Authorization", credential)
                        .build()
                }
            }
        }
        return null
    }

    /**
     * For a DIRECT proxy, returns the first address DNS gives for the URL host; otherwise returns
     * the proxy socket's address.
     */
    fun resolveProxyAddress(
        proxy: Proxy, url: HttpUrlBuilder,
        dns: DnsResolver
    ): InetAddress {
        if (proxy.type() === Proxy.Type.DIRECT) {
            return dns.lookup(url.host).first()
        } else {
            val proxyAddress = proxy.address() as InetSocketAddress
            return proxyAddress.address
        }
    }
}
