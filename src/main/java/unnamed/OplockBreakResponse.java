/*
 * Parses an SMB2 oplock break body and uses StructureSize to tell a file oplock break from a lease
 * break. Only the fields of the matching layout are filled, and any other size throws.
 */
package unnamed;

import com.hierynomus.smbj.common.SMBRuntimeException;

public class OplockBreakResponse extends Smb2Message{

    public boolean isLeaseBreak;
    public LeaseKey leaseKey;
    public OplockLevel oplockLevel;
    public FileId fileId;
    public long persistentId;

    @Override
    public void writeBody(ByteSource4 p) {
        int structureSize = p.readStructureSize();
        if (structureSize == 24) {
            isLeaseBreak = false;
            // An unknown level value falls back to SMB2_OPLOCK_LEVEL_NONE instead of failing.
            oplockLevel = EnumWithValue.EnumWithValueUtils.fromValue(p.readByte() & 0xff, OplockLevel.class, OplockLevel.SMB2_OPLOCK_LEVEL_NONE);
            // Skips one byte and then four more, so the file id is read from the correct offset.
            p.skip(1);
            p.skip(4);
            fileId = FileId.read(p);
        } else  if (structureSize == 36) {
            isLeaseBreak = true;
            // In the lease layout, six bytes are skipped before the 16-byte lease key, then a
            // 64-bit value goes into persistentId and the last eight bytes are skipped.
            p.skip(2);
            p.skip(4);
            leaseKey = new LeaseKey(p.readBytes(16));
            persistentId = p.readUInt64();
            p.skip(8);
        } else {
            throw new SMBRuntimeException("Unexpected SMB2_OPLOCK_BREAK response StructureSize: " + structureSize + " (expected 24 for file oplock or 36 for lease break)");
        }
    }
}
