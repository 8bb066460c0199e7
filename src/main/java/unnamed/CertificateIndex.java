/*
 * Finds the issuing certificate of a given X.509 certificate within a fixed pool. The constructor
 * groups the pool by subject principal. transform picks the group whose subject equals the
 * certificate's issuer. It then returns the first member whose public key verifies the
 * certificate's signature, or null if no group or no key matches. Equality and hash code depend
 * only on this grouping.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIndex implements CertificateMapper {
    public final Map<X500Principal, Set<X509Certificate>> certificatesBySubject;

    /**
     * A repeated certificate collapses within its subject's set, and certificates that share a
     * subject keep their input order, which decides which candidate transform tries first.
     */
    public CertificateIndex(X509Certificate... certificates) {
        X500Principal subject;
        Map<X500Principal, Set<X509Certificate>> bySubject = new LinkedHashMap<>();
        for (X509Certificate certificate : certificates) {
            subject = certificate.getSubjectX500Principal();
            Set<X509Certificate> sameSubject = bySubject.get(subject);
            if (sameSubject == null) {
                sameSubject = new LinkedHashSet<>();
                bySubject.put(subject, sameSubject);
            }
            sameSubject.add(certificate);
        }
        this.certificatesBySubject = bySubject;
    }

    @Override // unnamed.CertificateMapper
    public X509Certificate transform(X509Certificate cert) {
        X500Principal signer;
        signer = cert.getIssuerX500Principal();
        Iterable<X509Certificate> iterable = this.certificatesBySubject.get(signer);
        if (iterable == null) {
            return null;
        }
        // The first candidate whose public key verifies the signature is the issuer.
        for (X509Certificate it : iterable) {
            // Any exception from verify, such as a wrong key or an unsupported algorithm, just
            // moves on to the next candidate.
            try {
                cert.verify(it.getPublicKey());
                return it;
            } catch (Exception e) {
            }
        }
        return null;
    }

    @Override
    public int hashCode() {
        return this.certificatesBySubject.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this || ((other instanceof CertificateIndex) && ObjectUtils.areEqual(((CertificateIndex) other).certificatesBySubject, this.certificatesBySubject))) {
            return true;
        }
        return false;
    }
}
