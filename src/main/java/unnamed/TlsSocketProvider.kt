/*
 * Android platform variant, built only on Android 10 (API 29) and newer, that configures TLS
 * sockets through socket adapters. Construction keeps only the candidates that report themselves
 * available. Each socket call then uses the first kept adapter that supports the given socket, and
 * does nothing or returns null when none does.
 */
package unnamed

import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class TlsSocketProvider : Platform() {

    companion object {

        /**
         * Evaluated once when the companion initializes; below API 29, buildIfSupported yields
         * null instead of an instance.
         */
        private val SUPPORTED = isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        fun isSupported() = SUPPORTED

        fun buildIfSupported(): Platform? = if (isSupported()) {
            TlsSocketProvider()
        } else null
    }

    private val adapters: List<SslProtocolHandler>

    /**
     * List order sets priority, because lookups take the first match, so the direct adapter wins
     * over the delegating ones.
     */
    init {
        val candidates = listOf(
            TlsSocketAdapterImpl.buildIfSupported(),
            DelegatingTlsProvider(ProviderSource.buildIfSupported()),
            DelegatingTlsProvider(ConscryptSocketAdapter.buildIfSupported()),
            DelegatingTlsProvider(BcAlpnProvider.buildIfSupported()),
        )

        adapters = candidates.filter { it.isAvailable }
    }

    /**
     * Defers to the system network security policy for this host.
     */
    override fun isCleartextTrafficPermitted2(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    override fun configureTlsSocket(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol2>
    ) {
        val adapter = adapters.firstOrNull { it.isSupported(sslSocket) }
        adapter?.configureProtocols(sslSocket, hostname, protocols)
    }

    override fun selectProtocol(sslSocket: SSLSocket): String? {
        val adapter = adapters.firstOrNull { it.isSupported(sslSocket) }
        return adapter?.getSelectedProtocol(sslSocket)
    }

    /**
     * Uses the cleaner from TrustManagerCleaner when it returns one, and otherwise the inherited
     * default.
     */
    override fun buildCertificateChainCleaner(manager: X509TrustManager): CertificateChainCleaner =
        TrustManagerCleaner.get(manager) ?: super.buildCertificateChainCleaner(manager)

}
