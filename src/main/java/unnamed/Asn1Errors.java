/*
 * Throws an ASN1ParsingException whose message ends with the given object and which keeps the
 * given cause.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ParsingException;

public final class Asn1Errors {
   public static void throwParseFailure(Object o, Throwable cause) {
      throw new ASN1ParsingException("IOException converting stream to byte array: " + o, cause);
   }
}
