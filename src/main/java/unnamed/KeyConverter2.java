/*
 * Turns BouncyCastle PKCS#8 private-key info and X.509 subject public-key info into java.security
 * key objects; only the private-key method declares IOException.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public interface KeyConverter2 {
   PrivateKey toPrivateKey(PrivateKeyInfo privateKeyInfo) throws IOException;

   PublicKey toPublicKey(SubjectPublicKeyInfo publicKeyInfo);
}
