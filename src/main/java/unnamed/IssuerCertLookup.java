/*
 * Indexes CA certificates by subject name so that a certificate's issuer can be found. validate
 * looks up the certificates whose subject equals the given certificate's issuer name and tries
 * each one's public key against its signature. It returns null when no subject matches or no key
 * verifies. Equality and hashing delegate to the index map.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;
import kotlin.jvm.internal.Intrinsics;

public final class IssuerCertLookup implements CertificateValidator {
    public final Map<X500Principal, Set<X509Certificate>> certsBySubject;

    public IssuerCertLookup(X509Certificate... caCerts) {
        caCerts.getClass();
        // LinkedHashMap and LinkedHashSet keep the order of the constructor arguments, so among
        // several certificates with the same subject, the earliest one that verifies wins.
        // Duplicates by equals collapse into one entry.
        Map<X500Principal, Set<X509Certificate>> certsBySubject = new LinkedHashMap<>();
        for (X509Certificate x509Certificate : caCerts) {
            X500Principal x500Principal = x509Certificate.getSubjectX500Principal();
            x500Principal.getClass();
            Set<X509Certificate> orPut = certsBySubject.get(x500Principal);
            if (orPut == null) {
                orPut = new LinkedHashSet<>();
                certsBySubject.put(x500Principal, orPut);
            }
            orPut.add(x509Certificate);
        }
        this.certsBySubject = certsBySubject;
    }

    public boolean equals(Object other) {
        return other == this || ((other instanceof IssuerCertLookup) && Intrinsics.areEqual(((IssuerCertLookup) other).certsBySubject, this.certsBySubject));
    }

    // Returns the first certificate of the issuer whose public key verifies the given certificate.
    @Override // unnamed.CertificateValidator
    public X509Certificate validate(X509Certificate cert) {
        cert.getClass();
        // No CA with a subject equal to the issuer name gives null at once, without trying any
        // key.
        Set<X509Certificate> setOrEmpty = this.certsBySubject.get(cert.getIssuerX500Principal());
        if (setOrEmpty == null) {
            return null;
        }
        Iterator<X509Certificate> it = setOrEmpty.iterator();
        while (it.hasNext()) {
            X509Certificate valid = it.next();
            try {
                cert.verify(valid.getPublicKey());
                return valid;
            } catch (Exception unused) {
                continue;
            }
        }
        return null;
    }

    public int hashCode() {
        return this.certsBySubject.hashCode();
    }
}
