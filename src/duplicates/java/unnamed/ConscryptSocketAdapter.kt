/*
 * Adapts Conscrypt SSL sockets to SslProtocolHandler through Conscrypt's static API. It turns on
 * session tickets, sets the ALPN protocols and reads back the one that was negotiated.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

/** Socket adapter for Conscrypt sockets: enables session tickets and sets the ALPN protocols. */
internal class ConscryptSocketAdapter : SslProtocolHandler {

  override fun isSupported(sslSocket: SSLSocket) = Conscrypt.isConscrypt(sslSocket)

  override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol2>) {
    // Sockets that are not Conscrypt sockets are left unchanged.
    if (isSupported(sslSocket)) {
      Conscrypt.setUseSessionTickets(sslSocket, true)
      Conscrypt.setApplicationProtocols(sslSocket, PlatformSupport.alpnProtocolNames(protocols).toTypedArray())
    }
  }

  override val isAvailable: Boolean get() = ConscryptSecurityProvider.isAvailable

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return if (isSupported(sslSocket)) {
      Conscrypt.getApplicationProtocol(sslSocket)
    } else null
  }

  companion object {
    val factory: SocketDelegateFactory = object : SocketDelegateFactory {
      override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        // isAvailable is checked first, so Conscrypt.isConscrypt is called only when the provider
        // is available. createDelegate ignores the socket and returns a fresh adapter.
        return ConscryptSecurityProvider.isAvailable && Conscrypt.isConscrypt(sslSocket)
      }

      override fun createDelegate(sslSocket: SSLSocket): SslProtocolHandler {
        return ConscryptSocketAdapter()
      }
    }
  }
}
