/*
 * Picks TLS connection specs for successive connection attempts from one ordered list. Each
 * selectConnectionSpec call scans from startIndex for the first spec compatible with the socket,
 * applies it and moves startIndex past it, so the next attempt tries a later spec. The selector
 * also records whether another compatible spec remains, and shouldRetry combines that with the
 * exception type to decide whether a fallback attempt is worth making. The expected order is
 * select, then shouldRetry after a failure, then select again.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import okhttp3.ConnectionSpec;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {
    /**
     * True when a compatible spec exists after the one last selected; shouldRetry reads it.
     */
    public boolean hasFallbackCandidate;
    /**
     * Set by shouldRetry and passed to apply$okhttp on the next selection.
     */
    public boolean isFallback;
    public final List<ConnectionSpec> connectionSpecs;
    /**
     * Only ever increases, so specs before it are never offered again by this instance.
     */
    public int startIndex;

    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        Objects.requireNonNull(connectionSpecs);
        this.connectionSpecs = connectionSpecs;
    }

    public final boolean hasCompatibleSpec(SSLSocket socket) {
        int index = this.startIndex;
        int size = this.connectionSpecs.size();
        while (index < size) {
            if (this.connectionSpecs.get(index).isCompatible(socket)) {
                return true;
            }
            index++;
        }
        return false;
    }

    public final ConnectionSpec selectConnectionSpec(SSLSocket socket) throws UnknownServiceException {
        ConnectionSpec spec;
        Objects.requireNonNull(socket);
        int size = this.connectionSpecs.size();
        int index = this.startIndex;
        while (true) {
            if (index >= size) {
                spec = null;
                break;
            }
            spec = this.connectionSpecs.get(index);
            if (spec.isCompatible(socket)) {
                // Example: with specs [A, B, C] where only B and C are compatible, the first call
                // skips A, returns B and sets startIndex to 2.
                this.startIndex = index + 1;
                break;
            }
            index++;
        }
        // When no spec is compatible, the call throws UnknownServiceException listing isFallback,
        // the specs and the socket's enabled protocols; startIndex stays unchanged.
        if (spec == null) {
            StringBuilder message = new StringBuilder().append("Unable to find acceptable protocols. isFallback=").append(this.isFallback).append(", modes=").append(this.connectionSpecs).append(", supported protocols=");
            String[] enabledProtocols = socket.getEnabledProtocols();
            Objects.requireNonNull(enabledProtocols);
            throw new UnknownServiceException(message.append(Arrays.toString(enabledProtocols)).toString());
        }
        // Runs after startIndex has advanced, so only later specs count; in the example above, C
        // makes this true.
        this.hasFallbackCandidate = hasCompatibleSpec(socket);
        spec.apply$okhttp(socket, this.isFallback);
        return spec;
    }

    public final boolean shouldRetry(IOException e) {
        Objects.requireNonNull(e);
        this.isFallback = true;
        // Returns true only for an SSLException that is not a ProtocolException, an
        // InterruptedIOException, a handshake failure caused by a CertificateException or an
        // SSLPeerUnverifiedException, and only when a later compatible spec exists. isFallback is
        // set even when the result is false.
        return this.hasFallbackCandidate && !(e instanceof ProtocolException) && !(e instanceof InterruptedIOException) && ((!(e instanceof SSLHandshakeException) || !(e.getCause() instanceof CertificateException)) && !(e instanceof SSLPeerUnverifiedException) && (e instanceof SSLException));
    }
}
