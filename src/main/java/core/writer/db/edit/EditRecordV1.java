/*
 * Defines a stored edit position per file in the edit_record_v1 table: the character index in the
 * text, a piece of nearby content and a time. Because the path is the id column, the table holds
 * at most one record per path.
 */
package core.writer.db.edit;

import android.text.TextUtils;

import core.writer.db.BaseEntity;
import core.xmate.db.annotation.Column;
import core.xmate.db.annotation.Table;

import java.io.File;

@Table(name = EditRecordV1.TABLE)
public class EditRecordV1 extends BaseEntity {
    public static final int VER = 1;
    public static final int LENGTH_NEAR_CONTENT = 32;

    public static final String TABLE = "edit_record_v1";

    // columns
    public static final String COLUMN_PATH = "path";
    public static final String COLUMN_TEXT_INDEX = "text_index";
    public static final String COLUMN_NEAR_CONTENT = "near_content";
    public static final String COLUMN_TIME = "time";

    @Column(name = COLUMN_PATH, isId = true)
    private String path;
    /**
     * textIndex and time are primitives, so their NOT NULL never fails; nearContent may be null.
     */
    @Column(name = COLUMN_TEXT_INDEX, property = "NOT NULL")
    private int textIndex;
    @Column(name = COLUMN_NEAR_CONTENT)
    private String nearContent;
    @Column(name = COLUMN_TIME, property = "NOT NULL")
    private long time;

    /**
     * Returns null instead of a File when the path is null or empty, so callers must check the
     * result before using it.
     */
    public File getFile(){
        return !TextUtils.isEmpty(path) ? new File(path) : null;
    }

    public String getPath() {
        return path;
    }

    public EditRecordV1 setPath(String path) {
        this.path = path;
        return this;
    }

    public int getTextIndex() {
        return textIndex;
    }

    public EditRecordV1 setTextIndex(int textIndex) {
        this.textIndex = textIndex;
        return this;
    }

    public String getNearContent() {
        return nearContent;
    }

    public EditRecordV1 setNearContent(String nearContent) {
        this.nearContent = nearContent;
        return this;
    }

    public long getTime() {
        return time;
    }

    public EditRecordV1 setTime(long time) {
        this.time = time;
        return this;
    }
}
