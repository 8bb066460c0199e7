package unnamed;

/**
 * Mutable record of a synced item's offset, size, modification time and deleted and hidden flags.
 * Only size and hidden have getters.
 */
public class SyncRecord implements CustomMarker {
  public long offset;
  public long size;
  public long modified;
  public boolean deleted;
  public boolean hidden;

  public SyncRecord(long offset, long size, long modified, boolean deleted, boolean hidden) {
    this.offset = offset;
    this.size = size;
    this.modified = modified;
    this.deleted = deleted;
    this.hidden = hidden;
  }

  public boolean isHidden() {
    return this.hidden;
  }

  public long getSize() {
    return this.size;
  }
}
