/*
 * Reads the next object from an Asn1StreamReader and wraps it in an Asn1Value. read() goes through
 * parse() and then parseFrom, and turns any IOException into an unchecked ASN1ParsingException
 * that keeps the same message and cause.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;

public class Asn1Source implements ValueWrapper, Reader2 {
   public Asn1StreamReader source;

   public Asn1Source(Asn1StreamReader source) {
      this.source = source;
   }

   @Override
   public EncodableObject read() {
      try {
         return this.parse();
      } catch (IOException e) {
         throw new ASN1ParsingException(e.getMessage(), e);
      }
   }

   @Override
   public EncodableObject parse() throws IOException {
      return parseFrom(this.source);
   }

   public static Asn1Value parseFrom(Asn1StreamReader reader) throws IOException {
      return new Asn1Value(reader.readObject());
   }
}
