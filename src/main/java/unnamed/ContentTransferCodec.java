/*
 * Service interface for wrapping streams in content transfer encoders and decoders such as base64,
 * quoted-printable, binary and uuencode, plus line-based streams and a charset-named encoder.
 * getInstance finds the implementation at runtime through ProviderFinder, and callers then pass
 * their input or output stream to the method for the encoding they need. The nested enum lists the
 * encodings, each with a name string.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.AccessController;
import java.security.PrivilegedAction;

public interface ContentTransferCodec {
   // Looks up the provider, with privileges when a security manager is installed.
   static ContentTransferCodec getInstance() {
      // With a security manager present, the lookup runs inside doPrivileged, so its permission
      // checks rest on this code's own permissions rather than on those of every caller on the
      // stack.
      if (System.getSecurityManager() != null) {
         return AccessController.doPrivileged(new PrivilegedAction<ContentTransferCodec>() {
            @Override
            public ContentTransferCodec run() {
               return ProviderFinder.find(ContentTransferCodec.class);
            }
         });
      }
      return ProviderFinder.find(ContentTransferCodec.class);
   }

   InputStream wrapBase64Decoder(InputStream input);

   OutputStream wrapBase64Encoder(OutputStream output);

   InputStream wrapBinaryDecoder(InputStream input);

   OutputStream wrapBinaryEncoder(OutputStream output);

   InputStream wrapBit7Decoder(InputStream input);

   OutputStream wrapBitEncoder(OutputStream output, boolean flag);

   LineDecoderStream wrapLineDecoder(InputStream input, boolean flag);

   LineEncoderStream wrapLineEncoder(OutputStream output, boolean flag);

   OutputStream wrapQuotedPrintableEncoder(OutputStream output);

   InputStream wrapQuotedPrintableDecoder(InputStream input);

   OutputStream wrapUuEncoder(OutputStream output);

   InputStream wrapUuDecoder(InputStream input);

   OutputStream wrapEncoderWithCharset(OutputStream output, String name);

   /**
    * Unlike the other methods, this one starts from a byte array instead of wrapping an existing
    * stream.
    */
   InputStream decodeBytes(byte[] bytes);

   enum TransferEncoding {
      BASE_64("base64"),
      B_ENCODER(""),
      Q_ENCODER(""),
      BINARY_ENCODER("binary"),
      BIT7_ENCODER(""),
      BIT8_ENCODER(""),
      QUOTED_PRINTABLE_ENCODER("quoted-printable"),
      UU_ENCODER("uuencode"),
      X_UU_ENCODER("x-uuencode"),
      X_UUE("");

      public final String encodingName;

      TransferEncoding(String encodingName) {
         this.encodingName = encodingName;
      }

      public String getEncodingName() {
         return this.encodingName;
      }
   }
}
