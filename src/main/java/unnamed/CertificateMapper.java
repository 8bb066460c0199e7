/*
 * Contract for mapping one X509Certificate to another X509Certificate.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateMapper {
    X509Certificate transform(X509Certificate x509Certificate);
}
