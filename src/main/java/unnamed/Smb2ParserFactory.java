/*
 * Recognises packets by a four-byte protocol id and wraps the whole byte array, unparsed, in
 * EncryptedSessionData.
 */
package unnamed;

public class Smb2ParserFactory implements SmbResponseParser<EncryptedSessionData> {
   // Matches the 0xFD 'S' 'M' 'B' protocol id.
   @Override
   public boolean supports(byte[] packetBytes) {
      // The length check comes first so that arrays shorter than four bytes return false instead
      // of throwing.
      return packetBytes.length >= 4 && packetBytes[0] == -3 && packetBytes[1] == 83 && packetBytes[2] == 77 && packetBytes[3] == 66;
   }

   @Override
   public EncryptedSessionData read(byte[] packetBytes) {
      return new EncryptedSessionData(packetBytes);
   }
}
