/*
 * Provides the Android TLS platform for API level 29 and up. The constructor builds a fixed list
 * of socket adapters and keeps those that report support. Socket configuration and protocol lookup
 * each go to the first kept adapter whose matchesSocket accepts the socket; when none matches,
 * configureTlsSocket does nothing and selectProtocol returns null. Cleartext checks go to
 * Android's NetworkSecurityPolicy. Certificate chain cleaning uses a trust-manager cleaner when
 * one can be built and otherwise the superclass's default.
 */
package unnamed;

import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AndroidPlatform extends Platform {

    /**
     * Evaluated once at class load; both the isAndroid check and SDK_INT >= 29 must hold.
     */
    public static final boolean SUPPORTED = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;

    public static final AndroidPlatform.Companion Companion = new AndroidPlatform.Companion(
            null);
    /**
     * Fixed after construction and possibly empty, in which case every socket lookup finds no
     * adapter.
     */
    public final List<TlsSocketAdapter> providers;

    public AndroidPlatform() {
        // The array order sets lookup priority, because the loops below stop at the first adapter
        // that matches a socket.
        Iterable<TlsSocketAdapter> candidates = ArrayLists.asList(new TlsSocketAdapter[]{
                DefaultAdapters.INSTANCE.buildIfSupported(),
                new SocketAdapterWrapper(ProviderAdapters.INSTANCE.getProvider()),
                new SocketAdapterWrapper(ConscryptSocketAdapter.COMPANION.buildIfSupported()),
                new SocketAdapterWrapper(BouncyCastleSocketAdapter.INSTANCE.buildIfSupported())});

        // keep only the adapters usable on this device
        List<TlsSocketAdapter> supported = new ArrayList<>();
        for (TlsSocketAdapter adapter : candidates) {
            if (adapter.isSupported()) {
                supported.add(adapter);
            }
        }

        this.providers = supported;
    }

    @Override
    public boolean isCleartextTrafficPermitted2(String hostname) {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override
    public void configureTlsSocket(SSLSocket sslSocket,
                                   String hostname,
                                   List<? extends Route> protocols) {
        TlsSocketAdapter adapter = null;
        // The first matching adapter wins, so an earlier adapter in the list shadows later ones
        // for the same socket.
        for (TlsSocketAdapter candidate : providers) {
            if (candidate.matchesSocket(sslSocket)) {
                adapter = candidate;
                break;
            }
        }

        if (adapter != null) {
            adapter.configureSocket(sslSocket, hostname, protocols);
        }
    }

    @Override
    public String selectProtocol(SSLSocket sslSocket) {
        TlsSocketAdapter adapter = null;
        for (TlsSocketAdapter candidate : providers) {
            if (candidate.matchesSocket(sslSocket)) {
                adapter = candidate;
                break;
            }
        }

        return adapter != null ? adapter.getSelectedProtocol(sslSocket) : null;
    }

    @Override
    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        // A null from buildOrNull falls through to the superclass's cleaner.
        TrustManagerCleaner cleaner = TrustManagerCleaner.Companion.buildOrNull(trustManager);
        if (cleaner != null) {
            return cleaner;
        }
        return super.buildCertificateChainCleaner(trustManager);
    }

    public static final boolean isPlatformSupported() {
        return SUPPORTED;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final boolean isSupported2() {
            return isPlatformSupported();
        }

        /**
         * Returns null instead of a platform when unsupported, so callers must check the result.
         */
        public final Platform buildIfSupported() {
            if (!isSupported2()) {
                return null;
            } else {
                return new AndroidPlatform();
            }
        }

    }
}
