/*
 * Base listener whose callbacks have empty bodies, so a subclass overrides only the stages it
 * needs. The constants, the nested Factory interface and the Companion class add no logic.
 * Factory.create is given the call being observed. NOOP_LISTENER is a shared instance that ignores
 * every event.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

// Base listener with empty callbacks for the stages of a call.
public abstract class PopupEventListener {
    // --- Call lifecycle ---
    public void onCallStart(Task3 call) { }
    /**
     * onCallEnd and onFailure are separate entries, so a subclass tracking outcomes overrides
     * both.
     */
    public void onCallEnd(Task3 call) { }
    public void onFailure(Task3 call, IOException failure) { }

    // --- Cache ---
    public void onCacheHit(Task3 call, Response2 response) { }
    public void onCacheMiss(Task3 call) { }
    public void onCacheConditionalHit(Task3 call, Response2 cachedResponse) { }
    public void onSatisfactionFailure(Task3 call, Response2 response) { }

    // --- Proxy selection and DNS lookup ---
    public void onProxySelectStart(Task3 call, HostPort hostAndPort) { }
    /**
     * proxies is passed as a List, so a single selection can report several proxies.
     */
    public void onProxySelected(Task3 call, HostPort hostAndPort, List<Proxy> proxies) { }
    public void onDnsStart(Task3 call, String domainName) { }
    public void onDnsEnd(Task3 call, String domainName, List<InetAddress> inetAddressList) { }

    // --- Connection ---
    public void onConnectStart(Task3 call, InetSocketAddress inetSocketAddress, Proxy proxy) { }
    /**
     * onConnectFailed receives the same address and proxy as onConnectStart, plus the route and
     * the IOException.
     */
    public void onConnectFailed(Task3 call, InetSocketAddress inetSocketAddress, Proxy proxy, Route route, IOException failure) { }
    public void onConnectEnd(Task3 call, InetSocketAddress inetSocketAddress, Proxy proxy, Route route) { }
    public void onSecureStart(Task3 call) { }
    public void onSecureEnd(Task3 call, ConnectionHandshake handshake) { }

    public void onConnectionAcquired(Task3 call, CertificateChain connection) { }
    public void onConnectionReleased(Task3 call, CertificateChain connection) { }

    // --- Request ---
    public void onRequestStart(Task3 call) { }
    public void onRequestHeadersEnd(Task3 call, ReadRequest request) { }
    public void onRequestBodyStart(Task3 call) { }
    /**
     * byteCount is a long, so bodies above 2^31 bytes can be reported.
     */
    public void onRequestBodyEnd(Task3 call, long byteCount) { }
    public void onRequestFailed(Task3 call, IOException failure) { }

    // --- Response ---
    public void onResponseHeadersStart(Task3 call) { }
    public void onResponseHeadersEnd(Task3 call, Response2 response) { }
    public void onResponseBodyStart(Task3 call) { }
    public void onResponseBodyEnd(Task3 call, long byteCount) { }
    public void onResponseFailed(Task3 call, IOException failure) { }

    public static final Companion COMPANION = new Companion(null);

    /**
     * Overrides nothing, so every event it receives is ignored.
     */
    public static final PopupEventListener NOOP_LISTENER = new PopupEventListener() { };

    public interface Factory {
        /**
         * Returns the listener that will receive the events of the given call.
         */
        PopupEventListener create(Task3 call);
    }

    public static final class Companion {
        public Companion() {}
        public Companion(DefaultConstructorMarker marker) { this(); }
    }
}
