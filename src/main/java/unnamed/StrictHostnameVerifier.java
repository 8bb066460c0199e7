/*
 * Verifies a TLS host name against the subject alternative names of the peer's first certificate.
 * IP-address hosts are compared with type 7 entries after both sides are canonicalised. Other
 * hosts are lowercased and matched against type 2 entries, where a pattern may use one leading
 * "*." wildcard. Non-ASCII hosts and sessions whose certificates cannot be read are rejected, and
 * the subject's common name is never consulted.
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

public final class StrictHostnameVerifier implements HostnameVerifier {
	public static final StrictHostnameVerifier INSTANCE = new StrictHostnameVerifier();

	@Override
	public boolean verify(final String host, final SSLSession session) {
		if (isAscii(host)) {
			try {
				// Index 0 is the peer's own certificate, ahead of any chain certificates.
				// SSLPeerUnverifiedException is an SSLException, so unverified sessions land in
				// the catch.
				final Certificate cert = session.getPeerCertificates()[0];
				return matchesHost(host, (X509Certificate) cert);
			} catch (SSLException ignored) {
			}
		}
		// Non-ASCII hosts and sessions without a readable peer certificate fail
		return false;
	}

	public final List<String> getSubjectAltNames(X509Certificate cert, int type) {
		try {
			final Collection<List<?>> col = cert.getSubjectAlternativeNames();
			if (col == null) {
				return Lists.emptyList();
			}

			List<String> elements = new ArrayList<>();
			// Each entry is a list of [Integer type, value]. Null or short entries and entries of
			// other types are skipped, and a parse failure yields an empty list.
			for (final List<?> e : col) {
				if (e == null || e.size() < 2) {
					continue;
				}

				if (!KotlinStubsKt.objectsEqual(e.get(0), type)) {
					continue;
				}

				final Object o = e.get(1);
				if (o != null) {
					elements.add((String) o);
				}
			}
			return elements;
		} catch (final CertificateParsingException ex) {
			return Lists.emptyList();
		}
	}

	public final boolean matchesWildcard(String hostname, String pattern) {
		if (hostname == null || hostname.length() == 0 ||
				StringDecoder.startsWith(hostname, ".",
						false, 2, null) || StringDecoder.endsWith(hostname, "..",
				false, 2, null)) {
			return false;
		}

		if (pattern == null || pattern.length() == 0 ||
				StringDecoder.startsWith(pattern, ".",
						false, 2, null) || StringDecoder.endsWith(pattern, "..",
				false, 2, null)) {
			return false;
		}

		// A trailing dot is appended to both sides so that "example.com" matches "example.com.".
		String host = hostname;
		if (!StringDecoder.endsWith(host, ".",
				false, 2, null))
			host += ".";
		pattern = normalizeHost(!StringDecoder.endsWith(pattern, ".",
				false, 2, null) ? pattern + "." : pattern);

		if (!StringsKt.contains(pattern, "*",
				false)) {
			return KotlinStubsKt.objectsEqual(host, pattern);
		}
		// Only a single leading "*." wildcard is accepted
		if (StringDecoder.startsWith(pattern, "*.",
				false, 2, null) && StringsKt.indexOf(pattern, '*', 1,
				false) == -1) {
			// The host must be at least as long as the pattern, so the wildcard covers at least
			// one character.
			if (host.length() < pattern.length()) {
				return false;
			}

			if (KotlinStubsKt.objectsEqual("*.", pattern)) {
				return false;
			}

			final String suffix = pattern.substring(1);
			if (!StringDecoder.endsWith(host, suffix,
					false, 2, null)) {
				return false;
			}

			final int length = host.length() - suffix.length();
			return length <= 0 || StringsKt.lastIndexOf(host, '.',
					length - 1, false) == -1;
		}
		return false;
	}

	/**
	 * Decide whether the string is plain ASCII, i.e. its UTF-8 size equals its length.
	 *
	 * @param hostname Hostname to check
	 * @return `true` if it is ASCII only
	 */
	public final boolean isAscii(final String hostname) {
		return hostname.length() == (int) Utf8Util.size(hostname,
				0, 0, 3, null);
	}

	public final String normalizeHost(String original) {
		// Lowercasing with Locale.US avoids locale-specific mappings such as the Turkish dotless
		// i.
		return isAscii(original) ? original.toLowerCase(Locale.US) : original;
	}

	public final boolean matchesHost(final String hostname,
								final X509Certificate cert) {
		final boolean isIp = HttpUtilKt.isIpAddress(hostname);

		if (isIp) {
			return matchesAltNames(hostname, cert);
		} else {
			return matchesDnsNames(hostname, cert);
		}
	}

	public final boolean matchesAltNames(String hostname, X509Certificate cert) {
		// Both the host and each entry go through canonicalizeHost, so like forms are compared.
		hostname = HostAddresses.canonicalizeHost(hostname);

		final List<String> elements = getSubjectAltNames(cert, 7);

		if (elements != null && elements.isEmpty()) {
			return false;
		}

		for (final String name : elements) {
			final String candidate =
					HostAddresses.canonicalizeHost(name);

			if (KotlinStubsKt.objectsEqual(hostname, candidate)) {
				return true;
			}
		}
		return false;
	}

	public final boolean matchesDnsNames(String hostname, X509Certificate cert) {
		// Only the host is normalised here; matchesWildcard lowercases each pattern itself.
		hostname = normalizeHost(hostname);

		final List<String> elements = getSubjectAltNames(cert, 2);

		if (elements != null && elements.isEmpty()) {
			return false;
		}

		for (final String name : elements) {
			if (StrictHostnameVerifier.INSTANCE.matchesWildcard(
					hostname, name)) {
				return true;
			}
		}
		return false;
	}

	public final List<String> getAllSubjectNames(final X509Certificate cert) {
		final List<String> names = getSubjectAltNames(cert, 7);
		final List<String> dns = getSubjectAltNames(cert, 2);
		// IP-address entries come first, followed by DNS names.
		return CollectionsKt.plus(names, dns);
	}
}
