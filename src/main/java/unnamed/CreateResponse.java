/*
 * Parses an SMB2 create response from a byte source into public fields: oplock level, a one-byte
 * value, a disposition, four handles, capabilities, a file id and any create contexts. The fixed
 * fields are read strictly in wire order, so every read and skip must stay in place. Context
 * entries sit at an offset counted from the header's start position, so the header must be set
 * before writeBody runs. findContextByTag then scans the parsed contexts.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class CreateResponse extends Smb2Message {
    public FileHandle2 durableFileId;
    public Set<ShareCapability> capabilities;
    /**
     * The shared immutable empty list stays in place when the response carries no contexts.
     */
    public List<CreateContext> contexts = Collections.emptyList();
    public FileId createContext;
    public FileDisposition lease;
    public OplockLevel oplockLevel = OplockLevel.SMB2_OPLOCK_LEVEL_NONE;
    public FileHandle2 persistentFileId;
    public int structureSize;
    public FileHandle2 volatileFileId;
    public FileHandle2 fileId;

    @Override
    public void writeBody(ByteSource4 buffer) {
        // The leading 16-bit field is read and discarded.
        buffer.readUInt16();
        // The byte is masked to 0 to 255 before conversion, with NONE passed as the fallback.
        this.oplockLevel = zj3.for_.goto__3(buffer.readByte() & 255, OplockLevel.class, OplockLevel.SMB2_OPLOCK_LEVEL_NONE);
        this.structureSize = buffer.readByte() & 255;
        // Here null is passed as the fallback, so lease can end up null.
        this.lease = zj3.for_.goto__3(buffer.readUInt32(), FileDisposition.class, null);
        this.persistentFileId = HandleReader.read(buffer);
        this.volatileFileId = HandleReader.read(buffer);
        this.fileId = HandleReader.read(buffer);
        this.durableFileId = HandleReader.read(buffer);
        // Two 8-byte fields are skipped without being stored.
        buffer.skip(8);
        buffer.skip(8);
        this.capabilities = zj3.for_.case__3(buffer.readUInt32(), ShareCapability.class);
        buffer.skipBytes(4);
        this.createContext = FileId.read(buffer);
        // Offset and length are unsigned 32-bit values that are cast to int when the contexts are
        // read.
        long offset = buffer.readUInt32();
        long length = buffer.readUInt32();
        if (length > 0) {
            this.contexts = CreateContext.readAll(buffer, getHeader().getStartPosition() + ((int) offset), (int) length);
        }
    }

    /**
     * Returns the first context whose name bytes equal ContextTag.NAME, or null when none match.
     */
    public ContextInfo findContextByTag() {
        for (CreateContext createContext : this.contexts) {
            if (Arrays.equals(createContext.getName(), ContextTag.NAME)) {
                return ContextInfo.from(createContext);
            }
        }
        return null;
    }

    public OplockLevel getOplockLevel() {
        return this.oplockLevel;
    }

    public Set<ShareCapability> getCapabilities() {
        return this.capabilities;
    }

    public FileId getCreateContext() {
        return this.createContext;
    }
}
