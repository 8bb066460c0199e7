/*
 * Encodes an SMB2 CREATE request, which opens or creates a file on a share. The constructor
 * replaces missing options with defaults. writeBody then emits the fixed fields, the UTF-16 file
 * name and, when present, the create contexts aligned to 8 bytes, with their offsets and lengths.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class Smb2CreateRequest extends Smb2Message {

  public final SmbPath fileName;
  public final Set<AccessMask2> accessMasks;
  public final List<CreateContext> contexts;
  public final CreateDisposition createDisposition;
  public final TokenImpersonationLevel impersonationLevel;
  public final OplockLevel oplockLevel;

  public final Set<ShareCapability> shareAccessModes;
  public final Set<CreateOptions> fileAttributes;
  public final Set<ShareAccess> createOptions;

  public Smb2CreateRequest(
      Session6 session,
      long sessionId,
      long treeId,
      TokenImpersonationLevel impersonationLevel,
      Set<AccessMask2> accessMasks,
      Set<ShareCapability> shareAccessModes,
      Set<ShareAccess> createOptions,
      CreateDisposition createDisposition,
      Set<CreateOptions> fileAttributes,
      SmbPath fileName,
      OplockLevel oplockLevel,
      List<CreateContext> contexts) {
    // 57 is the CREATE structure size, which counts one byte of the variable name buffer.
    super(57, session, Smb2Command.SMB2_CREATE, sessionId, treeId);

    // Null options fall back to Identification impersonation, FILE_OPEN_IF, no oplock, empty sets
    // and no contexts. accessMasks and fileName are kept as given; writeBody calls
    // fileName.getPath(), so fileName must be set.
    this.impersonationLevel =
        EnumWithValue.Utils.orDefault(impersonationLevel, TokenImpersonationLevel.Identification);
    this.accessMasks = accessMasks;

    this.shareAccessModes = EnumWithValue.Utils.orEmptySet(shareAccessModes, ShareCapability.class);

    this.createOptions = EnumWithValue.Utils.orEmptySet(createOptions, ShareAccess.class);

    this.createDisposition =
        EnumWithValue.Utils.orDefault(createDisposition, CreateDisposition.FILE_OPEN_IF);

    this.fileAttributes = EnumWithValue.Utils.orEmptySet(fileAttributes, CreateOptions.class);

    this.fileName = fileName;
    this.oplockLevel = oplockLevel == null ? OplockLevel.SMB2_OPLOCK_LEVEL_NONE : oplockLevel;
    this.contexts = contexts == null ? Collections.emptyList() : contexts;
  }

  @Override
  public void writeBody(ByteSource4 buffer) {
    buffer.writeUInt16(structureSize);
    // Security flags byte, written as 0.
    buffer.writeByte((byte) 0);
    buffer.writeByte((byte) (int) this.oplockLevel.getValue());
    buffer.writeUInt32(this.impersonationLevel.getValue());

    // Two reserved 8-byte fields follow the impersonation level.
    buffer.writeReserved(8);
    buffer.writeReserved(8);

    // The option sets are written as 32-bit bitmasks, with the disposition value between them, in
    // this fixed order.
    buffer.writeUInt32(EnumWithValue.Utils.toBitmask(this.accessMasks));

    buffer.writeUInt32(EnumWithValue.Utils.toBitmask(this.shareAccessModes));

    buffer.writeUInt32(EnumWithValue.Utils.toBitmask(this.createOptions));

    buffer.writeUInt32(this.createDisposition.getValue());

    buffer.writeUInt32(EnumWithValue.Utils.toBitmask(this.fileAttributes));

    byte[] fileNameBytes;
    String path = this.fileName.getPath();
    // The file name follows the header and the fixed part of the request.
    int nameOffset = structureSize + 63;
    // With a structure size of 57 the name offset is 120. A null, empty or whitespace-only path is
    // sent with length 0, yet one zero byte is still written as the name buffer.
    if (path != null && path.trim().length() != 0) {
      fileNameBytes = StringEncoder.encodeUtf16(path);
      buffer.writeUInt16(nameOffset);
      buffer.writeUInt16(fileNameBytes.length);
    } else {
      buffer.writeUInt16(nameOffset);
      buffer.writeUInt16(0);
      fileNameBytes = new byte[1];
    }

    int createContextOffset = 0;
    int createContextLength = 0;
    int paddingLength = 0;
    byte[] contextBytes = null;
    if (!this.contexts.isEmpty()) {
      ByteSource4 outputBuffer = new ByteSource4();
      CreateContext.writeAll(outputBuffer, this.contexts);
      contextBytes = outputBuffer.toByteArray();
      createContextLength = contextBytes.length;
      // Example: a 6-byte name at offset 120 ends at 126 and is rounded up to 128 with 2 padding
      // bytes. The one-byte blank name ends at 121 and needs 7 padding bytes.
      int rawOffset = nameOffset + fileNameBytes.length;
      // Contexts start on an 8-byte boundary.
      createContextOffset = rawOffset + 7 & -8;
      paddingLength = createContextOffset - rawOffset;
    }

    // Both fields stay 0 without contexts, and then nothing follows the name.
    buffer.writeUInt32(createContextOffset);
    buffer.writeUInt32(createContextLength);
    buffer.writeRawBytes(fileNameBytes);

    // Padding sits between the name and the contexts so that the contexts land on the offset
    // announced above.
    if (contextBytes != null) {
      buffer.writeReserved(paddingLength);
      buffer.writeRawBytes(contextBytes);
    }
  }
}
