/*
 * Decodes a referral entry from the buffer and picks one of two field layouts by referralType.
 * String fields are located through offsets measured from dataOffset.
 */
package unnamed;

import java.util.ArrayList;

public class NameListDecoder extends DfsReferral {
   @Override
   public void decode(SmbWriteBuffer buffer, int dataOffset) {
      this.length = buffer.readSize();
      if (EqualityChecks.Companion.areEqual(this.referralType, DfsReferral.Type.NameListReferral)) {
         this.firstValues = this.readStringAt(buffer, dataOffset, buffer.readUShort());
         int count = buffer.readUShort();
         int namesOffset = buffer.readUShort();
         this.names = new ArrayList<>(count);
         // The names sit elsewhere in the buffer. The position is saved, count strings are read,
         // and the position is restored so later reads resume after the fixed fields.
         int savedPosition = buffer.position();
         buffer.setPosition(dataOffset + namesOffset);

         for(int i = 0; i < count; ++i) {
            this.names.add(buffer.readString(Charsets4.nameCharset));
         }

         buffer.setPosition(savedPosition);
      } else {
         this.secondValues = this.readStringAt(buffer, dataOffset, buffer.readUShort());
         this.thirdValues = this.readStringAt(buffer, dataOffset, buffer.readUShort());
         this.fourthValues = this.readStringAt(buffer, dataOffset, buffer.readUShort());
         buffer.skip(16);
      }

   }
}
