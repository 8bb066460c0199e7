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
    public SSLSocketFactory delegate = null;
    public String[] protocols = null;
    public boolean trustAll = false;
    public SecureRandom secureRandom;
    public SSLContext sslContext;
    public TrustManager[] trustManagers;

    // Skips certificate checks while trusting all or while a host list is set.
    public class DelegatingTrustManager implements X509TrustManager {
        public X509TrustManager defaultTrustManager;

        public DelegatingTrustManager() throws KeyStoreException, NoSuchAlgorithmException {
            this.defaultTrustManager = null;
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("");
            trustManagerFactory.init((KeyStore) null);
            this.defaultTrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
            if (ConfigurableSslSocketFactory.this.isTrustAll() || ConfigurableSslSocketFactory.this.getProtocols() != null) {
                return;
            }
            this.defaultTrustManager.checkClientTrusted(x509CertificateArr, str);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
            if (ConfigurableSslSocketFactory.this.isTrustAll() || ConfigurableSslSocketFactory.this.getProtocols() != null) {
                return;
            }
            this.defaultTrustManager.checkServerTrusted(x509CertificateArr, str);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return this.defaultTrustManager.getAcceptedIssuers();
        }
    }

    public ConfigurableSslSocketFactory() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
        this("TLS");
    }

    public final synchronized void initContext() throws KeyManagementException {
        this.sslContext.init(this.keyManagers, this.trustManagers, this.secureRandom);
        this.delegate = this.sslContext.getSocketFactory();
    }

    public ConfigurableSslSocketFactory(String str) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
        this.sslContext = SSLContext.getInstance(str);
        this.keyManagers = null;
        this.trustManagers = new TrustManager[]{new DelegatingTrustManager()};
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
                return (String[]) strArr.clone();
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
            this.protocols = (String[]) strArr.clone();
        }
    }

    public synchronized void setTrustAll(boolean z) {
        this.trustAll = z;
    }

    public synchronized boolean isHostnameAllowed(String str, SSLSocket sSLSocket) {
        if (this.trustAll) {
            return true;
        }
        String[] strArr = this.protocols;
        if (strArr != null) {
            return Arrays.asList(strArr).contains(str);
        }
        return true;
    }

    @Override
    public synchronized Socket createSocket() throws IOException {
        return this.delegate.createSocket();
    }

    @Override
    public synchronized Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        return this.delegate.createSocket(inetAddress, i);
    }

    @Override
    public synchronized Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        return this.delegate.createSocket(inetAddress, i, inetAddress2, i2);
    }

    @Override
    public synchronized Socket createSocket(String str, int i) throws IOException {
        return this.delegate.createSocket(str, i);
    }

    @Override
    public synchronized Socket createSocket(String str, int i, InetAddress inetAddress, int i2) throws IOException {
        return this.delegate.createSocket(str, i, inetAddress, i2);
    }

    @Override
    public synchronized Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
        return this.delegate.createSocket(socket, str, i, z);
    }
}
