/*
 * Builds query strings in the Google Drive file search syntax by chaining condition methods on one
 * mutable StringBuilder. Each where method formats a clause and passes it to appendCondition.
 * appendCondition joins clauses with " and " in call order and returns the same builder, so calls
 * chain until build reads the text out.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DriveQueryBuilder {
    public final StringBuilder query = new StringBuilder();
    /**
     * The MIME clause constants are formatted once at class load and shared by every builder.
     */
    public static final String folderMimeQuery = String.format("mimeType = '%s'", Arrays.copyOf(new Object[]{"application/vnd.google-apps.folder"}, 1));
    public static final String docMimeQuery = String.format("mimeType = '%s'", Arrays.copyOf(new Object[]{"application/vnd.google-apps.document"}, 1));
    public static final String zipMimeQuery = String.format("mimeType = '%s'", Arrays.copyOf(new Object[]{"application/zip"}, 1));
    public static final String combinedMimeQuery;
    public static final DriveQueryBuilder.Companion Companion;

    public final DriveQueryBuilder whereFolder() {
        return this.appendCondition(folderMimeQuery);
    }

    public final DriveQueryBuilder whereNotTrashed() {
        return this.appendCondition("trashed = false");
    }

    public final DriveQueryBuilder whereParentIs(final String parentId) {
        parentId.getClass();
        return this.appendCondition(String.format("'%s' in parents", Arrays.copyOf(new Object[]{parentId}, 1)));
    }

    /**
     * The separator is added only when text already exists, so the first clause gets none. For
     * example, whereNotTrashed then whereParentIs("abc") yields "trashed = false and 'abc' in
     * parents".
     */
    public final DriveQueryBuilder appendCondition(final String condition) {
        condition.getClass();
        if (this.query.length() > 0) {
            this.query.append(" and ");
        }
        this.query.append(condition);

        return this;
    }

    /**
     * build does not clear the buffer, so later appends extend the same query.
     */
    public final String build() {
        return this.query.toString();
    }

    static {
        Companion = new DriveQueryBuilder.Companion((DefaultConstructorMarker)null);
        combinedMimeQuery = String.format("", Arrays.copyOf(new Object[]{docMimeQuery, folderMimeQuery}, 2));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
