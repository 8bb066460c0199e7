/*
 * Decides once, at class load, whether the running JVM's SSLSocket supports ALPN. When it does, it
 * sets the protocols a socket offers and reads back the one the handshake picked. The Factory
 * hands out an instance only when support was detected, so callers get null rather than a platform
 * whose socket calls would fail.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class AlpnPlatform extends BasePlatform {
    public static final Factory Companion = new Factory(null);
    public static final boolean alpnSupported;

    static {
        // ALPN is available from Java 9 on, or where SSLSocket exposes getApplicationProtocol
        String property = System.getProperty("java.specification.version");
        Integer version;
        if (property != null) {
            version = NumberParsing.toIntOrNull(property);
        } else {
            version = null;
        }
        boolean supported = false;
        // A parsed version below 9 counts as unsupported without probing. The reflection probe
        // below runs only when the property is missing or didn't parse to an integer.
        if (version != null) {
            if (version.intValue() >= 9) {
                supported = true;
            }
        } else {
            try {
                // If the method is absent, NoSuchMethodException leaves supported false.
                SSLSocket.class.getMethod("getApplicationProtocol", (Class<?>[]) null);
                supported = true;
            } catch (NoSuchMethodException e) {
            }
        }
        alpnSupported = supported;
    }

    public static final boolean isAlpnSupported() {
        return alpnSupported;
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AlpnPlatform create() {
            if (isSupported()) {
                return new AlpnPlatform();
            }
            // Null tells the caller that ALPN is unavailable on this JVM.
            return null;
        }

        public final boolean isSupported() {
            return AlpnPlatform.isAlpnSupported();
        }

        public Factory() {
        }
    }

    @Override // unnamed.BasePlatform
    public void configureAlpn(SSLSocket sslSocket, String hostname, List<Route2> protocols) {
        SSLParameters sslParameters = sslSocket.getSSLParameters();
        // The order of names from buildProtocolNames is kept when the list is turned into the
        // array.
        sslParameters.setApplicationProtocols(BasePlatform.Companion.buildProtocolNames(protocols).toArray(new String[0]));
        sslSocket.setSSLParameters(sslParameters);
    }

    @Override // unnamed.BasePlatform
    public String selectedProtocol(SSLSocket sslSocket) {
        String applicationProtocol;
        boolean empty;
        try {
            applicationProtocol = sslSocket.getApplicationProtocol();
            // Null and an empty string both mean no protocol was agreed, and both are reported as
            // null.
            empty = applicationProtocol == null ? true : KotlinStubsKt.objectsEqual(applicationProtocol, "");
        } catch (UnsupportedOperationException e) {
            // SSLSocket implementations without ALPN throw here, which is reported as no protocol.
            return null;
        }
        if (empty) {
            return null;
        }
        return applicationProtocol;
    }
}
