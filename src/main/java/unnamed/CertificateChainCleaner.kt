/*
 * Rebuilds a TLS peer chain into a path from the first certificate toward a trusted certificate.
 * Each round asks certificateMapper for a trusted counterpart of the newest certificate in the
 * result; failing that, it takes the issuer from the remaining peer certificates. It returns once
 * a self-signed trusted certificate is appended, or when no issuer is left but a trusted
 * certificate was met; otherwise it throws SSLPeerUnverifiedException.
 */
package unnamed

import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayDeque
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.internal.tls.CertificateChainCleaner as CertificateCleanerBase

class CertificateChainCleaner(private val certificateMapper: CertificateMapper) : CertificateCleanerBase() {
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        val queue = ArrayDeque(chain)

        val result = mutableListOf<Certificate>()
        // An empty chain makes removeFirst throw NoSuchElementException.
        result.add(queue.removeFirst())
        var foundTrustedCertificate = false

        // At most nine rounds run; a chain still open after them is rejected as too long.
        followIssuerChain@ for (c in 0 until 9) {
            val toVerify = result[result.size - 1] as X509Certificate
            val trustedCert = certificateMapper.transform(toVerify)

            if (trustedCert != null) {
                // Append the trusted cert unless it is the lone certificate itself.
                if (result.size > 1 || toVerify != trustedCert) {
                    result.add(trustedCert)
                }

                if (verifySignature(trustedCert, trustedCert)) {
                    return result // The self-signed cert is a root CA. We're done.
                }

                foundTrustedCertificate = true
                continue@followIssuerChain
            }

            // Find the first cert in the queue that signed our current cert.
            val iterator = queue.iterator()
            while (iterator.hasNext()) {
                val signingCert = iterator.next() as X509Certificate
                if (verifySignature(toVerify, signingCert)) {
                    // Taking the signer out of the queue keeps the same certificate from being
                    // matched twice.
                    iterator.remove()
                    result.add(signingCert)
                    continue@followIssuerChain
                }
            }

            // If we reached here, no other certificate signed the current cert.
            if (foundTrustedCertificate) {
                return result
            }

            throw SSLPeerUnverifiedException("Failed to find a trusted cert that signed $toVerify")
        }

        throw SSLPeerUnverifiedException("Certificate chain too long: $result")
    }

    private fun verifySignature(toVerify: X509Certificate, signingCert: X509Certificate): Boolean {
        // The name comparison rejects cheaply before the signature check; a failed verify surfaces
        // as GeneralSecurityException and counts as no match.
        if (toVerify.issuerDN != signingCert.subjectDN) return false
        return try {
            toVerify.verify(signingCert.publicKey)
            true
        } catch (e: GeneralSecurityException) {
            false
        }
    }

    override fun equals(other: Any?): Boolean = (other === this) ||
        (other is CertificateChainCleaner && other.certificateMapper == certificateMapper)

    override fun hashCode(): Int = certificateMapper.hashCode()

    companion object
}
