/*
 * Adapts Android's X509TrustManagerExtensions to OkHttp's certificate chain cleaning. create
 * builds an instance only when the platform accepts the trust manager. clean asks the platform to
 * validate the chain for the hostname and returns the chain the platform builds from it.
 */
package unnamed

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

internal class TrustManagerCleaner(
  val trustManager: X509TrustManager,
  val extensions: X509TrustManagerExtensions
) : okhttp3.internal.tls.CertificateChainCleaner() {
  override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
    @Suppress("UNCHECKED_CAST")
    val mutableChain = (chain as List<X509Certificate>).toTypedArray()
    try {
      val cleanedChain = extensions.checkServerTrusted(mutableChain, "RSA", hostname)
      return cleanedChain
    } catch (e: CertificateException) {
      // A validation failure is rethrown as an SSLPeerUnverifiedException with the original
      // exception kept as its cause.
      val ssl = SSLPeerUnverifiedException(e.message)
      ssl.initCause(e)
      throw ssl
    }
  }

  /**
   * Equality and hashCode both rest on the identity of the wrapped trust manager.
   */
  override fun equals(other: Any?) = other is TrustManagerCleaner && other.trustManager === this.trustManager

  override fun hashCode() = System.identityHashCode(trustManager)

  companion object {
    fun create(trustManager: X509TrustManager): TrustManagerCleaner? {
      val ext = try {
        X509TrustManagerExtensions(trustManager)
      } catch (ignored: IllegalArgumentException) {
        null
      }

      return if (ext != null) {
        TrustManagerCleaner(trustManager, ext)
      } else {
        null
      }
    }
  }
}
