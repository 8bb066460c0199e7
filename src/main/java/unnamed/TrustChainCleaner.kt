/*
 * Defines how a certificate chain is cleaned for a hostname; get obtains the current Platform's
 * implementation for a trust manager.
 */
package unnamed

import java.security.cert.Certificate
import javax.net.ssl.X509TrustManager

abstract class TrustChainCleaner {
    companion object {
        fun get(trustManager: X509TrustManager): TrustChainCleaner =
            Platform.get().buildCertificateChainCleaner(trustManager)
    }

    abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>
}
