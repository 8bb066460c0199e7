/*
 * Decides whether a certificate chain contains a pinned certificate. Each certificate is hashed
 * with CertificateHasher and the hash is looked up in a fixed set of eight known hashes, built
 * once when the class loads. isPinned walks the chain in order and stops at the first match. An
 * empty chain, or one with no match, yields false. This class does not change the set after the
 * static initializer.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Set;

/**
 * Checks the pin from known certificates.
 */
public final class CertificatePinChecker {
    public static final CertificatePinChecker INSTANCE;
    public static final Set<ByteSequence> KNOWN_PIN_HASHES;
    
    static {
        INSTANCE = new CertificatePinChecker();
        // Each entry is a hex string decoded into a ByteSequence. A computed hash matches only if
        // it equals one of these decoded sequences.
        final ByteSequence[] elements = new ByteSequence[8];
        final ByteSequence.Companion companion = ByteSequence.Companion;
        elements[0] = companion.decodeHex("43bffa19d6ef651451f6841e019931e96f6f2eaeff28ab4b6f1ce4576de2717b");
        elements[1] = companion.decodeHex("49dd353dc2b919a3770645117d0e60c16115e7d1bc259eefe734b00ea434fe5f");
        elements[2] = companion.decodeHex("5c0660a2b164910d8ff589c18e14552e9e0ec237dcefe2cb736d41a4811f81a0");
        elements[3] = companion.decodeHex("63ecefee431d49523bc1136c4e72d0206a477086caf606cd5cf025686c109cf8");
        elements[4] = companion.decodeHex("92c063d67e8f14db71d288e11266ffdaf69cbf115f7bab14f3bc2f68d25e0e30");
        elements[5] = companion.decodeHex("e0254c7fcdc265e2f0f8a428dabb75ab4ae039b4872d62f5ee57f0877d5a8a41");
        elements[6] = companion.decodeHex("ebed6475c2c2d80fcb199f3fe8dd6e6b3ce60b77eb15d4e42c3dec0c6f5b5105");
        elements[7] = companion.decodeHex("ec4ffa1ad0ac88081314b7aaffef6a91f97cd57291bb5ba686c5415f5eb4f6b6");
        KNOWN_PIN_HASHES = SetUtils.setOf(elements);
    }
    
    /**
     * Checks if the specified {@code chain} contains pinned certificates.
     *
     * @param chain the certificate chain to be checked.
     * @return {@code true} if the chain contains pinned certificates, otherwise {@code false}.
     */
    public final boolean isPinned(CertificateChain chain) {
        chain.getClass();
        List<Certificate> certificates = chain.getCertificates();
        // An empty chain returns false without hashing anything.
        if (certificates != null && certificates.isEmpty()) {
            return false;
        }
        for (Certificate element : certificates) {
            final CertificateHasher.Hasher hasher = CertificateHasher.INSTANCE;
            element.getClass();
            // Every element is cast to X509Certificate, so a certificate of any other type throws
            // ClassCastException.
            final ByteSequence hash = hasher.hash((X509Certificate) element);
            // Returns on the first known hash, so later certificates in the chain are not hashed.
            if (KNOWN_PIN_HASHES.contains(hash)) {
                return true;
            }
        }
        return false;
    }
}
