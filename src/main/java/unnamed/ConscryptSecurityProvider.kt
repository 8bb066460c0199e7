/*
 * Supplies TLS setup for a Platform through the Conscrypt provider. SSL contexts come from a
 * provider created with each instance. Conscrypt sockets get session tickets and application
 * protocols set directly, and other sockets are handed to the Platform superclass. The companion
 * decides once, when it is initialised, whether Conscrypt is usable. buildIfSupported returns an
 * instance only in that case, and it is the only way to reach the private constructor.
 */
package unnamed

import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import org.conscrypt.Conscrypt
import org.conscrypt.ConscryptHostnameVerifier

/**
 * A [Platform] backed by Conscrypt. It is only built if Conscrypt is on the classpath, is
 * available, and the [isAtLeastVersion] check is met for the version of Conscrypt in use.
 */
class ConscryptSecurityProvider private constructor() : Platform() {
    /**
     * Each instance makes its own provider, which createSSLContext passes to
     * SSLContext.getInstance.
     */
    private val provider: Provider = Conscrypt.newProvider()

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Conscrypt's static socket calls are used only on sockets it reports as its own; any
        // other socket goes to the superclass.
        return if (Conscrypt.isConscrypt(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else super.getSelectedProtocol(sslSocket)
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket, hostname: String?, protocols: List<@JvmSuppressWildcards Protocol2?>
    ) {
        if (Conscrypt.isConscrypt(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // The protocol list is turned into an array by Platform.concatLengthPrefixed before
            // Conscrypt receives it.
            Conscrypt.setApplicationProtocols(sslSocket, Platform.concatLengthPrefixed(protocols).toTypedArray())
        } else {
            super.configureTlsExtensions(sslSocket, hostname, protocols)
        }
    }

    /**
     * Return a non-null but possibly uninitialized instance of [SSLContext].
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun createSSLContext(): SSLContext {
        return SSLContext.getInstance("TLS", provider)
    }

    override fun newSslSocketFactory(trustManager: X509TrustManager): SSLSocketFactory {
        val context: SSLContext = createSSLContext()
        // Null key managers and a null SecureRandom make the context use its defaults; only the
        // given trust manager is installed.
        context.init(null, arrayOf<TrustManager>(trustManager), null)
        return context.socketFactory
    }

    override fun platformTrustManager(): X509TrustManager? {
        var result: X509TrustManager? = null
        val factory: TrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the runtime's default trust store.
        factory.init(null as KeyStore?)
        val trustManagers: Array<TrustManager> = factory.getTrustManagers()
        // Accepts exactly one X509TrustManager; any other result is logged and null is returned.
        if (trustManagers.size == 1 && trustManagers.get(0) is X509TrustManager) {
            result = trustManagers.get(0) as X509TrustManager
        } else {
            Logger3.log("Unexpected default trust managers: ", Arrays.toString(trustManagers))
        }
        return result
    }

    object PermissiveHostnameVerifier : ConscryptHostnameVerifier {
        override fun verify(hostname: String?, session: SSLSession?): Boolean {
            return true
        }
    }

    companion object Factory {
        /** Whether Conscrypt is on the classpath, available and at least version 2.1.0.  */
        private val conscryptAvailable: Boolean = run {
            try {
                // Loads the Version class without initialising it; if it is missing, the catch
                // blocks turn the error into false.
                Class.forName("org.conscrypt.Conscrypt\$Version", false, Factory::class.java.classLoader)
                return@run Conscrypt.isAvailable() && isAtLeastVersion(2, 1, 0)
            } catch (ignored: NoClassDefFoundError) {
                return@run false
            } catch (ignored: ClassNotFoundException) {
                return@run false
            }
        }
        val isAvailable: Boolean
            /** Returns true if Conscrypt is available in the current runtime.  */
            get() = conscryptAvailable

        /**
         * Checks that `requiredMajor`, `requiredMinor`, and `requiredPatch` are
         * less than or equal to the version of the currently loaded Conscrypt.
         */
        fun isAtLeastVersion(requiredMajor: Int, requiredMinor: Int, requiredPatch: Int): Boolean {
            val version: Conscrypt.Version = Conscrypt.version()
            // Compares major, then minor, then patch: 2.0.9 fails at minor (0 < 1), and 3.0.0
            // passes at major.
            if (version.major() != requiredMajor) {
                return version.major() > requiredMajor
            }
            if (version.minor() != requiredMinor) {
                return version.minor() > requiredMinor
            }
            return version.patch() >= requiredPatch
        }

        fun buildIfSupported(): ConscryptSecurityProvider? {
            // isSupported only mirrors the flag computed when the class was loaded.
            if (isSupported) {
                return ConscryptSecurityProvider()
            }
            return null
        }

        private val isSupported: Boolean
            private get() = isAvailable
    }
}
