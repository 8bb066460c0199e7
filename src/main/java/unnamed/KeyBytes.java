/*
 * Converts asymmetric keys into DER-encoded key-info bytes. The public path goes through
 * SubjectPublicKeyInfo, and the private path through PrivateKeyInfo with optional attributes. Each
 * step catches its own exceptions, so a failed conversion or encoding yields null rather than an
 * exception.
 */
package unnamed;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class KeyBytes {

    public static byte[] extractPublicKey(AsymmetricKey k) {
        byte[] result = null;
        if (k.isPrivate()) {
            // A private key passed here goes to Errors2.fail and is never encoded; if that call
            // returns, the method returns null.
            Errors2.fail("private key found");
        } else {
            try {
                result = publicKeyInfoToDer(KeyInfoFactory.toSubjectPublicKeyInfo(k));
            } catch (Exception ex) {
                // conversion failed; the result stays null
            }
        }
        return result;
    }

    public static byte[] extractPrivateKey(AsymmetricKey k, Asn1Set atts) {
        byte[] result = null;
        if (k.isPrivate()) {
            try {
                result = privateKeyInfoToDer(PrivateKeyEncoder.toPrivateKeyInfo(k, atts));
            } catch (Exception ex) {
                // conversion failed; the result stays null
            }
        } else {
            // A public key is not encoded here; the result stays null if Errors2.fail returns.
            Errors2.fail("public key found");
        }
        return result;
    }

    public static byte[] privateKeyInfoToDer(PrivateKeyInfo pInfo) {
        byte[] result = null;
        try {
            result = pInfo.getEncoded("DER");
        } catch (Exception ex) {
            // encoding failed; the result stays null
        }
        return result;
    }

    public static byte[] publicKeyInfoToDer(SubjectPublicKeyInfo pInfo) {
        byte[] result = null;
        try {
            result = pInfo.getEncoded("DER");
        } catch (Exception ex) {
            // encoding failed; the result stays null
        }
        return result;
    }
}
