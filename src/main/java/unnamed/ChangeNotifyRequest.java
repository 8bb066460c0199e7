/*
 * Builds an SMB2 CHANGE_NOTIFY request for an open handle identified by a FileId. The constructor
 * passes structure size 32 and maxOutputLength to Smb2Packet. encode then writes the body fields
 * in the order of the struct below the class.
 */
package unnamed;

import java.util.Set;

public class ChangeNotifyRequest extends Smb2Packet {

    public final FileId data;
    public final Set<AccessEntry> entries;
    public final Set<WatchMode> filters;

    public ChangeNotifyRequest(
            Session6 session,
            long messageId,
            long tid,
            FileId fileId,
            Set<AccessEntry> flags,
            Set<WatchMode> filters,
            int maxOutputLength) {
        super(32, session, Smb2Command.SMB2_CHANGE_NOTIFY, messageId, tid, maxOutputLength);
        this.data = fileId;
        this.entries = flags;
        this.filters = filters;
    }

    @Override
    public void encode(ByteSource4 byteSource4) {
        byteSource4.writeUint16(structureSize);
        // The bitmask of the WatchMode set is cast to int and written as the 16-bit Flags field.
        byteSource4.writeUint16((int) EnumWithValue.EnumWithValueUtils.toBitmask(filters));
        byteSource4.writeUint32(getOutputBufferLength());
        data.write(byteSource4);
        // The bitmask of the AccessEntry set fills the 32-bit CompletionFilter slot.
        byteSource4.writeUint32(EnumWithValue.EnumWithValueUtils.toBitmask(entries));
        // Ends the body with the trailing Reserved field.
        byteSource4.writeReserved();
    }
}
/*
typedef struct _SMB2_CHANGE_NOTIFY_REQUEST {
  USHORT          StructureSize;
  USHORT          Flags;
  ULONG           OutputBufferLength;
  FILE_ID         FileId;
  ULONG           CompletionFilter;
  ULONG           Reserved;
} SMB2_CHANGE_NOTIFY_REQUEST, *PSMB2_CHANGE_NOTIFY_REQUEST;
 */
