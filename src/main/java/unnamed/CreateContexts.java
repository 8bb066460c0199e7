/*
 * Decodes a message body from the reader in one fixed field order into public fields, then offers
 * a lookup over the decoded context list. readBody fills the fields; findRequestContext and the
 * getters only read them. contexts starts empty and is replaced only when the body declares a
 * positive context length, so findRequestContext returns null until such a body has been read.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class CreateContexts extends SmbMessage2 {
  public Set<ShareAccess> shareAccess;
  public FileId extraInfo;
  public Level level;
  public WindowsFileTime leaseKey;

  public WindowsFileTime parentLeaseKey;
  public WindowsFileTime durableHandleId;
  public WindowsFileTime appInstanceId;
  public int creationFlags;
  public List<ContextEntry> contexts;
  public OplockLevel oplockLevel;

  public CreateContexts() {
    this.oplockLevel = OplockLevel.SMB2_OPLOCK_LEVEL_NONE;
    // An empty list, not null, lets findRequestContext loop safely when readBody never replaces
    // it.
    this.contexts = Collections.<ContextEntry>emptyList();
  }

  @Override
  public void readBody(SmbWriteBuffer reader) {
    reader.skipStructureSize();

    // Masking with 255 turns the signed byte into 0..255 (byte -1 becomes 255) before lookup, and
    // unknown values fall back to SMB2_OPLOCK_LEVEL_NONE.
    oplockLevel = ValueEnum.EnumLookup.fromValue(reader.readByte() & 255, OplockLevel.class, OplockLevel.SMB2_OPLOCK_LEVEL_NONE);
    creationFlags = reader.readByte() & 255;
    // An unmatched level value yields null.
    level = ValueEnum.EnumLookup.fromValue(reader.readLong(), Level.class, null);
    durableHandleId = UuidCodec.readLongValue(reader);
    parentLeaseKey = UuidCodec.readLongValue(reader);
    leaseKey = UuidCodec.readLongValue(reader);
    appInstanceId = UuidCodec.readLongValue(reader);
    // Sixteen bytes are passed over unread; every later field depends on these skips staying in
    // this position.
    reader.skip(8);
    reader.skip(8);
    shareAccess = ValueEnum.EnumLookup.fromFlags(reader.readLong(), ShareAccess.class);
    reader.align(4);
    extraInfo = FileId.read(reader);

    final long contextsOffset = reader.readLong();
    final long contextsLength = reader.readLong();

    if (contextsLength > 0) {
      // The offset is added to the header size, so with a header size of 64 and an offset of 88
      // parsing starts at 152; both values are cast to int.
      contexts = ContextEntry.parseList(reader, getHeader().getSize() + (int) contextsOffset, (int) contextsLength);
    }
  }

  /**
   * Matches on name bytes by content via Arrays.equals and converts only the first match; returns
   * null when none matches.
   */
  public LeaseContextResponse findRequestContext() {
    for (ContextEntry context : contexts)
      if (Arrays.equals(context.getName(), LeaseContext.contextName))
        return LeaseContextResponse.fromCreateContext(context);

    return null;
  }

  public OplockLevel getOplockLevel() {
    return this.oplockLevel;
  }

  public Set<ShareAccess> getShareAccess() {
    return this.shareAccess;
  }

  public FileId getExtraInfo() {
    return this.extraInfo;
  }
}
