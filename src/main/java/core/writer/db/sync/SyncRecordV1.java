/*
 * Maps one row of the sync_record_v1 table: a path, which is the id column, and a long last_mod
 * value. The empty constructor and chaining setters let rows be filled field by field, and VER
 * marks this layout as version 1.
 */
package core.writer.db.sync;

import core.writer.db.BaseEntity;
import core.xmate.db.annotation.Column;
import core.xmate.db.annotation.Table;

@Table(name = SyncRecordV1.TABLE)
public class SyncRecordV1 extends BaseEntity {
  public static final String TABLE = "sync_record_v1";
  public static final String COLUMN_PATH = "path";
  public static final String COLUMN_LAST_MOD = "last_mod";
  public static final int VER = 1;

  /**
   * As the id column, path identifies the record, so each path has at most one row.
   */
  @Column(name = COLUMN_PATH, isId = true) private String path;
  @Column(name = COLUMN_LAST_MOD) private long lastMod;

  public SyncRecordV1() {
  }

  public SyncRecordV1(String path, long lastMod) {
    this.path = path;
    this.lastMod = lastMod;
  }

  public String getPath() {
    return path;
  }

  public SyncRecordV1 setPath(String path) {
    this.path = path;
    return this;
  }

  public long getLastMod() {
    return lastMod;
  }

  public SyncRecordV1 setLastMod(long lastMod) {
    this.lastMod = lastMod;
    return this;
  }
}
