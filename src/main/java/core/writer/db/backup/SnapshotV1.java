/*
 * Defines a snapshot row of a file's content, keyed by path and last-modified time, in the
 * snapshot_v1 table declared with the fts4 option for SQLite full-text search. Its rows are
 * removed by the triggers set on backup_v1, which match on these path and last_mod columns.
 */
package core.writer.db.backup;

import core.writer.db.BaseEntity;
import core.xmate.db.annotation.Column;
import core.xmate.db.annotation.Table;

@Table(name = SnapshotV1.TABLE, using = "fts4")
public class SnapshotV1 extends BaseEntity {
    public static final int VER = 1;

    public static final String TABLE = "snapshot_v1";
    // columns
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_PATH = "path";
    public static final String COLUMN_LAST_MOD = "last_mod";
    public static final String COLUMN_CONTENT = "content";

    /**
     * Unlike the other backup entities, the id here is an int; content is the only column in this
     * table without NOT NULL.
     */
    @Column(name = COLUMN_ID, isId = true)
    private int id;

    @Column(name = COLUMN_PATH, property = "NOT NULL")
    private String path;

    @Column(name = COLUMN_LAST_MOD, property = "NOT NULL")
    private long lastMod;

    @Column(name = COLUMN_CONTENT)
    private String content;

    public int getId() {
        return id;
    }

    public SnapshotV1 setId(int id) {
        this.id = id;
        return this;
    }

    public String getPath() {
        return path;
    }

    public SnapshotV1 setPath(String path) {
        this.path = path;
        return this;
    }

    public long getLastMod() {
        return lastMod;
    }

    public SnapshotV1 setLastMod(long lastMod) {
        this.lastMod = lastMod;
        return this;
    }

    public String getContent() {
        return content;
    }

    public SnapshotV1 setContent(String content) {
        this.content = content;
        return this;
    }
}
