/*
 * Adapts Bouncy Castle JSSE sockets to SslProtocolHandler. It writes the offered ALPN protocol
 * names into the socket parameters and reads back the protocol the handshake selected, while the
 * companion factory hands out a new provider for each socket.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLParameters
import org.bouncycastle.jsse.BCSSLSocket

class BcAlpnProvider : SslProtocolHandler {
    override fun configureProtocols(socket: SSLSocket, s: String?, list: List<Protocol2>) {
        if (isSupported(socket)) {
            val socket1 = socket as BCSSLSocket
            // The parameters are read, given the protocol names, then assigned back to the socket
            // as a whole.
            val parameters: BCSSLParameters = socket1.parameters
            parameters.setApplicationProtocols(Platform.Companion.protocolNames(list).toTypedArray())
            socket1.parameters = parameters
        }
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // Precondition: the socket must be a BCSSLSocket, or the cast throws ClassCastException.
        val applicationProtocol: String? = (socket as BCSSLSocket).applicationProtocol
        // An empty name is returned as null, so callers get either null or a non-empty name.
        return if (applicationProtocol == null || applicationProtocol == "") null else applicationProtocol
    }

    override fun isAvailable(): Boolean {
        return BcAlpnSupport.isAvailable()
    }

    override fun isSupported(socket: SSLSocket): Boolean {
        return false
    }

    companion object AlpnProviderCompanion {
        val factory: DelegatingTlsProvider.SocketDelegateFactory = object : DelegatingTlsProvider.SocketDelegateFactory {
            override fun createDelegate(socket: SSLSocket): SslProtocolHandler {
                return BcAlpnProvider()
            }

            override fun isSupported(socket: SSLSocket): Boolean {
                BcAlpnSupport.isAvailable()
                return false
            }
        }
    }
}
