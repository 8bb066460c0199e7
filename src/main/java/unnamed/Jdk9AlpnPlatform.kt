/*
 * Supplies ALPN through SSLSocket's application-protocol API. The companion decides support once,
 * when it is first loaded. Instances write the offered protocol names into a socket's SSL
 * parameters and later read back the negotiated name.
 */
package unnamed

import javax.net.ssl.SSLSocket

open class Jdk9AlpnPlatform : Platform() {
    companion object {
        val isSupported: Boolean

        init {
            val specVersion = System.getProperty("java.specification.version")
            val jdkMajor = if (specVersion != null) NumberParser2.parseInt(specVersion) else null
            // A parsed spec version of 9 or more means support. Without a number, support is
            // probed by looking up getApplicationProtocol reflectively.
            isSupported = if (jdkMajor != null) {
                jdkMajor >= 9
            } else {
                try {
                    SSLSocket::class.java.getMethod("getApplicationProtocol")
                    true
                } catch (method: NoSuchMethodException) {
                    false
                }
            }
        }

        fun buildIfSupported(): Jdk9AlpnPlatform? {
            return if (isSupported) Jdk9AlpnPlatform() else null
        }
    }

    override fun configureProtocols(socket: SSLSocket, hostname: String?, list: kotlin.collections.List<Protocol2?>) {
        val sslParameters = socket.sslParameters
        val names = Platform.alpnProtocolNames(list)
        sslParameters.setApplicationProtocols(names.toTypedArray())
        socket.setSSLParameters(sslParameters)
    }

    override fun selectedProtocol(socket: SSLSocket): String? {
        val socket = try {
            socket.applicationProtocol
        } catch (unsupportedOperation: UnsupportedOperationException) {
            return null
        }
        // Both null and an empty string mean no protocol was chosen, and are reported as null.
        return if (socket == null || socket == "") null else socket
    }
}
