/*
 * Recognizes SMB1 headers but refuses to parse them. supports checks the header, while read always
 * fails through rejectSmb1 with SMB1NotSupportedException.
 */
package unnamed;

import com.hierynomus.mssmb.SMB1NotSupportedException;

public class Smb1Handler implements FormatReader {
   public DataSourceBase rejectSmb1(byte[] data) throws SMB1NotSupportedException {
      throw new SMB1NotSupportedException();
   }

   // Matches the SMB1 header magic 0xFF 'S' 'M' 'B'
   @Override
   public boolean supports(byte[] headerBytes) {
      // The length check comes first, so shorter arrays return false instead of indexing out of
      // bounds.
      return headerBytes.length >= 4 && headerBytes[0] == -1 && headerBytes[1] == 83 && headerBytes[2] == 77 && headerBytes[3] == 66;
   }

   @Override
   public SmbBufferBound read(byte[] data) throws SMB1NotSupportedException {
      this.rejectSmb1(data);
      // Unreachable, because rejectSmb1 throws.
      return null;
   }
}
