/*
 * Checks a TLS peer's first certificate against a host name using the certificate's subject
 * alternative names. verify goes on only for hosts that isIpAddress accepts, and
 * matchesCertificate then picks a path. IP literals are compared exactly with type-7 (IP address)
 * entries after ASCII conversion. Other hosts go through matchesAnyDnsName, which tests each
 * type-2 (DNS) entry with matchesWildcardHost. getAltNamesOfType extracts the entries of one type
 * and turns a parse failure into an empty list.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Hostname verifier that matches the host against the subject alternative names
 * of the peer certificate.
 */
public final class HostnameMatcher implements HostnameVerifier {

    /**
     * Shared instance; matchesAnyDnsName calls matchesWildcardHost through it.
     */
    public static final HostnameMatcher INSTANCE = new HostnameMatcher();

    /**
     * Returns true if {@code certificate} matches {@code hostname}. */
    public boolean matchesCertificateNames(String hostname, X509Certificate certificate) {
        // Both the host and each entry pass through IdnConverter.toAscii, so the two are compared
        // in the same form.
        hostname = IdnConverter.toAscii(hostname);

        List<String> altNames = getAltNamesOfType(certificate, 7);
        // A certificate with no type-7 entries matches no IP host.
        if (altNames != null && altNames.isEmpty()) {
            return false;
        }
        for (String altName : altNames) {
            altName = IdnConverter.toAscii(altName);
            if (Objects2.areEqual(hostname,  altName)) {
                return true;
            }
        }
        return false;
    }

    public boolean isIpAddress(String hostname) {
        // Holds when the length returned by parseIpLength, starting at offset 0, equals the whole
        // string's length.
        return hostname.length() == (int) IpAddressCheck.parseIpLength(hostname, 0, 0, 3, null);
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        if (!isIpAddress(hostname)) {
            return false;
        }
        try {
            // Only the first peer certificate is checked; getPeerCertificates throws an
            // SSLException subtype for an unverified peer, which ends in false.
            Certificate certificate = session.getPeerCertificates()[0];
            return matchesCertificate(hostname, (X509Certificate) certificate);
        } catch (SSLException e) {
        }
        return false;
    }

    /** Returns true if {@code certificate} matches {@code hostname}. */
    public boolean matchesCertificate(String hostname, X509Certificate certificate) {
        if (Util.isIpLiteral(hostname)) {
            return matchesCertificateNames(hostname, certificate);
        }
        return matchesAnyDnsName(hostname, certificate);
    }

    /**
     * Returns the subject alternative names of types 7 and 2 of the certificate.
     */
    public List<String> getSubjectAltNames(X509Certificate certificate) {
        // Returns one list with the IP entries first, followed by the DNS entries.
        return CollectionsKt.plus(
                (getAltNamesOfType(certificate, 7)),
                getAltNamesOfType(certificate, 2)
        );
    }

    public boolean matchesWildcardHost(String host, String dns) {
        // Empty names, names starting with '.' and names ending with '..' are rejected, for the
        // host and the pattern alike.
        if (host == null || host.length() == 0 || StringUtils.startsWith(host, ".", false, 2, null) || StringUtils.endsWith(host, "..", false, 2, null))
            return false;
        if (dns == null || dns.length() == 0 || StringUtils.startsWith(dns, ".", false, 2, null) || StringUtils.endsWith(dns, "..", false, 2, null))
            return false;

        // With a trailing dot on both sides, "example.com" and "example.com." compare as equal.
        if (!StringUtils.endsWith(host, ".", false, 2, null)) host = host + '.'; // Ensure hostname ends with dot
        if (!StringUtils.endsWith(dns, ".", false, 2, null)) dns = dns + '.'; // as above for dnsPattern

        dns = normalizeHost(dns);

        // A pattern without '*' must equal the host exactly, e.g. "a.example.com." against
        // "a.example.com.".
        if (!StringsKt.contains(dns, "*", false)) {
            return Objects2.areEqual(host, dns);
        }

        if (!StringUtils.startsWith(dns, "*.", false, 2, null)) return false; // we only allow wildcards at first position

        if (StringsKt.indexOf(dns, '*', 1, false) != -1) return false; // multiple * chars not allowed

        // A host shorter than the pattern cannot fill the wildcard plus its suffix.
        if (host.length() < dns.length()) return false;

        if (Objects2.areEqual("*.", dns)) return false; // simple '*.' can never match

        String dnsSuffix = dns.substring(1); // remove '*', leaving '.example.com' etc.

        if (!StringUtils.endsWith(host, dnsSuffix, false, 2, null)) return false; // fail if host doesn't end with our required 'dnsSuffix'

        int lenSansSuffix = host.length() - dnsSuffix.length(); // must not contain '.' after the '*'
        return lenSansSuffix <= 0 || StringsKt.lastIndexOf(host, '.', lenSansSuffix - 1, false) == -1;
    }

    public String normalizeHost(String hostname) {
        // Lowercases with Locale.US only when isIpAddress holds; other names are returned
        // unchanged.
        return isIpAddress(hostname) ? hostname.toLowerCase(Locale.US) : hostname;
    }

    /** Returns true if any DNS name of the certificate matches {@code domain}. */
    public boolean matchesAnyDnsName(String domain, X509Certificate certificate) {
        // Only the host is normalized here; each pattern is normalized inside matchesWildcardHost.
        domain = normalizeHost(domain);
        List<String> altNames = getAltNamesOfType(certificate, 2);
        if (altNames != null && altNames.isEmpty()) {
            return false;
        }
        for (String altName : altNames) {
            if (INSTANCE.matchesWildcardHost(domain, altName)) {
                return true;
            }
        }
        return false;
    }

    public List<String> getAltNamesOfType(X509Certificate certificate, int typeFlag) {
        try {
            // Each element is a two-item list holding an Integer type code followed by the value.
            Collection<?> subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return CollectionsKt.emptyList();
            }

            List<String> result = new ArrayList<>();
            for (Object it : subjectAlternativeNames) {
                List<?> altNames = (List<?>) it;
                if (altNames != null && altNames.size() >= 2) {
                    // The entry's type code is compared with the boxed typeFlag.
                    if (Objects2.areEqual(altNames.get(0), typeFlag)) {
                        Object value = altNames.get(1);
                        // Values are cast to String, and null values are skipped.
                        if (value != null) result.add((String) value);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            // A parse failure gives an empty list, so callers see no matching name.
            return CollectionsKt.emptyList();
        }
    }
}
