/*
 * Computes MD5-hex digest-authentication values from a ResourceNames. computeSecret hashes
 * namespace, prefix and key into a secret. computeResponse combines that secret with a hash of the
 * resource code and display name. Parts are joined with colons before hashing.
 */
package unnamed;

import org.slf4j.LoggerFactory;

public class DigestAuthHelper {

    public static final Logger3 LOG = LoggerFactory.getLogger(DigestAuthHelper.class);

    public String computeResponse(final ResourceNames credentials, final String qop) {
        final String ha2 = hashPair(credentials.getResource().code, credentials.getDisplayName());
        final String qopValue = credentials.getHref();
        final String nonce = credentials.getLocalName();

        final String response;
        // The second argument is the secret. With no href, the result is MD5 of
        // secret:localName:ha2. With href "auth", it is MD5 of
        // secret:localName:status:label:href:ha2. Any other href goes to failWith.
        if (qopValue == null) {
            response = hashJoined(qop, credentials.getLocalName(), ha2);
        } else if ("auth".equals(qopValue)) {
            response = hashJoined(qop, nonce, credentials.getStatus(), credentials.getLabel(), credentials.getHref(), ha2);
        } else {
            ArgumentChecks4.failWith("This method does not support a qop '", qopValue, "'");
            response = null;
        }
        return response;
    }

    /**
     * Example: ("a", "b") hashes "a:b"; a null element is concatenated as the text null.
     */
    public String hashJoined(final String... values) {
        String hashed = "";
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                hashed += ":";
            }
            hashed += values[i];
        }
        return HashUtils.md5Hex(hashed);
    }

    public String hashPair(final String v1, final String v2) {
        return HashUtils.md5Hex(v1 + ":" + v2);
    }

    public String hashTriple(final String v1, final String v2, final String v3) {
        return HashUtils.md5Hex(v1 + ":" + v2 + ":" + v3);
    }

    public String computeSecret(final ResourceNames credentials, final String privateKey) {
        LOG.debug("user:" + credentials.getNamespace() + ":realm:" + credentials.getPrefix());
        // A null key is hashed as an empty third part.
        final String nonce = privateKey == null ? "" : privateKey;
        final String secret = hashTriple(credentials.getNamespace(), credentials.getPrefix(), nonce);
        return computeResponse(credentials, secret);
    }

}
