/*
 * Answers HTTP authentication challenges with Basic credentials from java.net.Authenticator.
 * transform chooses proxy or server mode from a 407 status and tries each Basic challenge in
 * order, resolving the target address through the route's DNS or the default given at
 * construction. It returns a copy of the request with the matching authorization header, or null
 * when no challenge yields credentials.
 */
package unnamed;

import java.net.Authenticator;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.SocketAddress;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProxyAuthenticator implements ResultTransformer {
    public final DnsResolver dns;

    public ProxyAuthenticator(DnsResolver dns, int mask, DefaultConstructorMarker marker) {
        // This is the Kotlin default-argument constructor: when bit 0 of mask is set,
        // DnsResolver.systemResolver replaces the dns argument.
        this((mask & 1) != 0 ? DnsResolver.systemResolver : dns);
    }

    @Override
    public Request transform(Route route, Response response) {
        List<AuthParams> challenges = response.getChallenges();
        Request request = response.getRequest();
        HostPort url = request.getHostPort();
        boolean proxyAuth;
        // Only 407 selects proxy authentication. Any other code, such as 401, is treated as a
        // server challenge.
        if (response.getCode() == 407) {
            proxyAuth = true;
        } else {
            proxyAuth = false;
        }

        Proxy proxy;
        // With no route or no proxy, Proxy.NO_PROXY is used. Its type is DIRECT, so resolveAddress
        // then looks up the URL host.
        if (route == null || (proxy = route.getProxy()) == null) {
            proxy = Proxy.NO_PROXY;
        }

        for (AuthParams challenge : challenges) {
            // The scheme comparison ignores case, so "basic" also matches, and all other schemes
            // are skipped.
            if (StringDecoder.equalsIgnoreCase("Basic", challenge.getScheme(), true)) {
                DnsProvider provider;
                DnsResolver resolver;
                // The route's own DNS is preferred, with the resolver given at construction as the
                // fallback.
                if (route == null || (provider = route.getDnsProvider()) == null || (resolver = provider.getDns()) == null) {
                    resolver = this.dns;
                }

                PasswordAuthentication authentication;
                if (proxyAuth) {
                    SocketAddress address = proxy.address();
                    // Proxy mode requires the proxy address to be an InetSocketAddress, because
                    // its host name and port are reported to the Authenticator.
                    InetSocketAddress socketAddress = (InetSocketAddress) address;
                    authentication = Authenticator.requestPasswordAuthentication(socketAddress.getHostName(),
                            resolveAddress(proxy, url, resolver), socketAddress.getPort(), url.getProtocol(),
                            challenge.getRealm(), challenge.getScheme(), url.getUrl(),
                            Authenticator.RequestorType.PROXY);
                } else {
                    String host = url.getHost();
                    authentication = Authenticator.requestPasswordAuthentication(host,
                            resolveAddress(proxy, url, resolver), url.getPort(), url.getProtocol(),
                            challenge.getRealm(), challenge.getScheme(), url.getUrl(),
                            Authenticator.RequestorType.SERVER);
                }

                // A null authentication moves the loop on to the next challenge. Only the first
                // challenge that yields credentials produces a request.
                if (authentication != null) {
                    String headerName = proxyAuth ? "Proxy-Authorization" : "Authorization";
                    String userName = authentication.getUserName();
                    char[] password = authentication.getPassword();
                    // The password char array becomes a String and is encoded with the challenge's
                    // charset into the Basic header value.
                    String credential = BasicAuthHeaders.credentials(userName, new String(password), challenge.getCharset());
                    return request.newBuilder().header(headerName, credential).build();
                }
            }
        }

        return null;
    }

    public final InetAddress resolveAddress(Proxy proxy, HostPort url, DnsResolver dns) {
        Proxy.Type type = proxy.type();
        // A direct connection uses the first address DNS returns for the URL host. Otherwise the
        // proxy's own address is used, which is null when that address is unresolved.
        if (type == Proxy.Type.DIRECT) {
            return CollectionsUtil.first(dns.resolve(url.getHost()));
        }

        SocketAddress address = proxy.address();
        InetAddress inetAddress = ((InetSocketAddress) address).getAddress();
        return inetAddress;
    }

    public ProxyAuthenticator(DnsResolver dns) {
        this.dns = dns;
    }
}
