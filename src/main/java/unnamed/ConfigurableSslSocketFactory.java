/*
 * SSLSocketFactory that builds its own SSLContext for a chosen protocol ("TLS" by default) and
 * passes every socket and cipher-suite call to the factory that context produces. The context is
 * initialised with one DelegatingTrustManager, which reads the outer trustAll flag on every check.
 * Calling setTrustAll therefore changes later handshakes without rebuilding the context. All
 * mutable state is read and written under the instance lock. initContext, which the constructor
 * runs, must complete before any socket call, because delegate is null until then.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class ConfigurableSslSocketFactory extends SSLSocketFactory {

    public KeyManager[] keyManagers;
    /**
     * Null until initContext assigns the socket factory of the current sslContext; each later
     * initContext call replaces it.
     */
    public SSLSocketFactory delegate = null;
    /**
     * Always held as a private copy; setProtocols and getProtocols clone on the way in and out.
     */
    public String[] protocols = null;
    public boolean trustAll = false;
    public SecureRandom secureRandom;
    public SSLContext sslContext;
    public TrustManager[] trustManagers;

    // Skips certificate checks while trusting all.
    public class DelegatingTrustManager implements X509TrustManager {
        public X509TrustManager defaultTrustManager;

        /**
         * Uses the platform default algorithm, and init with a null KeyStore loads the system
         * default trust store; the first manager returned is cast to X509TrustManager, so a
         * different type would throw ClassCastException here.
         */
        public DelegatingTrustManager() throws KeyStoreException, NoSuchAlgorithmException {
            this.defaultTrustManager = null;
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            this.defaultTrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Reads the flag through the synchronized getter, so the outer instance lock is taken
            // for each check.
            if (ConfigurableSslSocketFactory.this.isTrustAll()) {
                return;
            }
            this.defaultTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (ConfigurableSslSocketFactory.this.isTrustAll()) {
                return;
            }
            this.defaultTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Reports the default issuers even while trusting all, because only the check methods
            // consult the flag.
            return this.defaultTrustManager.getAcceptedIssuers();
        }
    }

    public ConfigurableSslSocketFactory() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
        this("TLS");
    }

    /**
     * Applies the current keyManagers, trustManagers and secureRandom; after changing any of those
     * public fields, call it again so the delegate reflects them.
     */
    public final synchronized void initContext() throws KeyManagementException {
        this.sslContext.init(this.keyManagers, this.trustManagers, this.secureRandom);
        this.delegate = this.sslContext.getSocketFactory();
    }

    public ConfigurableSslSocketFactory(String protocol) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
        this.sslContext = SSLContext.getInstance(protocol);
        this.keyManagers = null;
        // The trust manager must exist before initContext, which hands this array to
        // SSLContext.init.
        this.trustManagers = new TrustManager[]{new DelegatingTrustManager()};
        // A null SecureRandom and null key managers let SSLContext.init fall back to its own
        // defaults.
        this.secureRandom = null;
        initContext();
    }

    @Override
    public synchronized String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    public String[] getProtocols() {
        synchronized (this) {
            String[] strArr = this.protocols;
            if (strArr != null) {
                // Returns a clone so a caller cannot change the stored array, and returns null
                // when no protocols were set.
                return strArr.clone();
            }
            return null;
        }
    }

    @Override
    public synchronized String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    public synchronized boolean isTrustAll() {
        return this.trustAll;
    }

    public synchronized void setProtocols(String... strArr) {
        if (strArr == null) {
            this.protocols = null;
        } else {
            this.protocols = strArr.clone();
        }
    }

    public synchronized void setTrustAll(boolean trustAll) {
        this.trustAll = trustAll;
    }

    public synchronized boolean isHostnameAllowed(String hostname, SSLSocket sSLSocket) {
        if (this.trustAll) {
            return true;
        }
        String[] strArr = this.protocols;
        if (strArr != null) {
            return Arrays.asList(strArr).contains(hostname);
        }
        return true;
    }

    @Override
    public synchronized Socket createSocket() throws IOException {
        return this.delegate.createSocket();
    }

    @Override
    public synchronized Socket createSocket(InetAddress inetAddress, int port) throws IOException {
        return this.delegate.createSocket(inetAddress, port);
    }

    @Override
    public synchronized Socket createSocket(InetAddress inetAddress, int port, InetAddress localAddress, int localPort) throws IOException {
        return this.delegate.createSocket(inetAddress, port, localAddress, localPort);
    }

    @Override
    public synchronized Socket createSocket(String host, int port) throws IOException {
        return this.delegate.createSocket(host, port);
    }

    @Override
    public synchronized Socket createSocket(String host, int port, InetAddress inetAddress, int localPort) throws IOException {
        return this.delegate.createSocket(host, port, inetAddress, localPort);
    }

    @Override
    public synchronized Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return this.delegate.createSocket(socket, host, port, autoClose);
    }
}
