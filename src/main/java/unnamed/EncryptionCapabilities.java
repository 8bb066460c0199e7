/*
 * Negotiate context that lists encryption ciphers, read and written as a 16-bit count followed by
 * one 16-bit id per cipher.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EncryptionCapabilities extends NegotiateContext {
   public List < CipherId > ciphers;

   public EncryptionCapabilities()
   {
      super(NegotiateContextType.SMB2_ENCRYPTION_CAPABILITIES);
      this.ciphers = new ArrayList < CipherId > ();
   }

   public EncryptionCapabilities(List < CipherId > cipherList)
   {
      super(NegotiateContextType.SMB2_ENCRYPTION_CAPABILITIES);
      this.ciphers = cipherList;
   }

   @Override
   public void readFrom(PacketBuffer buffer, int length)
   {
      // The length argument is unused, and entries are appended to the current list, so a list
      // passed to the constructor grows in place.
      int cipherCount = buffer.readUInt16();
      for(int i = 0; i < cipherCount; i++)
         this.ciphers.add(ValueEnum.Lookup.fromValue(buffer.readUInt16(), CipherId.class, null));
   }

   public List < CipherId > getCiphers()
   {
      return ciphers;
   }

   @Override
   public int writeTo(PacketBuffer buffer)
   {
      // An empty or null list writes nothing and returns 0 after Failures.fail.
      if (ciphers == null || ciphers.isEmpty()) {
         Failures.fail("Cannot serialize an empty or null cipherList");
         return 0;
      }
      else {
         //Bytes ciphercount and cipherids
         buffer.writeUInt16(ciphers.size());
         for (CipherId cipherId : ciphers)
            buffer.writeUInt16((int) cipherId.getValue());
         // Returns the bytes written: two ciphers give 2 + 2*2 = 6.
         return (ciphers.size() * 2) + 2;
      }
   }
}
