/*
 * Holds a snapshot of a file's text. It keeps an id built from the canonical path and the
 * modification time, the name and path, the text in the segmented form produced by
 * TextSegmenter.segment, and four counts taken from the original text. Companion.create builds one
 * from a File and its content. resolveTransformedContent turns the stored text back through
 * TextSegmenter.restore and can memoize the result in a transient field. equals, hashCode and
 * toString cover the nine stored fields and ignore that cache.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileSnapshot {
    public String id;
    public String name;
    public String path;
    /**
     * Filled only by resolveTransformedContent. Being transient, it is skipped by Java
     * serialization, and equals, hashCode and toString also leave it out.
     */
    public transient String cachedTransformed;
    /**
     * Holds the segmented text, not the original; read it through resolveTransformedContent to get
     * readable text back.
     */
    public String transformedContent;
    public long lastModified;
    /**
     * content.length() at creation, so this counts UTF-16 code units, not code points.
     */
    public int charCount;
    public int cjkCount;
    public int langWordCount;
    public int notSignCount;
    public static final FileSnapshot.Companion Companion = new FileSnapshot.Companion(null);

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTransformedContent() {
        return this.transformedContent;
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    public final int getCharCount() {
        return this.charCount;
    }

    public final int getCjkCount() {
        return this.cjkCount;
    }

    public final int getLangWordCount() {
        return this.langWordCount;
    }

    public final int getNotSignCount() {
        return this.notSignCount;
    }

    // Restores the readable text; keeps it cached only when asked to
    public final String resolveTransformedContent(boolean useCache) {
        // With useCache true, a stored result is returned without restoring again. With useCache
        // false, restore always runs and any stored result is dropped, so the next cached call
        // restores once more.
        String cached = this.cachedTransformed;
        if (useCache && cached != null) {
            return cached;
        }
        String restored = TextSegmenter.restore(this.transformedContent);
        this.cachedTransformed = useCache ? restored : null;
        return restored;
    }

    /**
     * Kotlin default-argument bridge: when bit 0 of mask is set, useCache becomes true; the last
     * parameter is ignored.
     */
    public static String resolveTransformedContent$default(FileSnapshot snapshot, boolean useCache, int mask, Object unused) {
        if ((mask & 1) != 0) {
            useCache = true;
        }

        return snapshot.resolveTransformedContent(useCache);
    }

    /**
     * The stored text and the cache are reset together, so a later cached resolve cannot return
     * text restored before the clear.
     */
    public final void clearTransformedContent() {
        this.transformedContent = "";
        this.cachedTransformed = null;
    }

    /**
     * Compares all nine stored fields. Two snapshots that differ only in cachedTransformed are
     * equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileSnapshot)) {
            return false;
        }
        FileSnapshot snapshot = (FileSnapshot) other;
        if (!Intrinsics.areEqual(this.id, snapshot.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, snapshot.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, snapshot.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transformedContent, snapshot.transformedContent)) {
            return false;
        }
        if (this.lastModified != snapshot.lastModified) {
            return false;
        }
        if (this.charCount != snapshot.charCount) {
            return false;
        }
        if (this.cjkCount != snapshot.cjkCount) {
            return false;
        }
        if (this.langWordCount != snapshot.langWordCount) {
            return false;
        }
        return this.notSignCount == snapshot.notSignCount;
    }

    @Override
    public int hashCode() {
        // Combines the same nine fields as equals, in the same order, with the usual
        // multiply-by-31 chaining, so equal snapshots hash equally.
        return (((((((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.path.hashCode()) * 31
                + this.transformedContent.hashCode()) * 31 + Long.hashCode(this.lastModified)) * 31
                + Integer.hashCode(this.charCount)) * 31 + Integer.hashCode(this.cjkCount)) * 31
                + Integer.hashCode(this.langWordCount)) * 31 + Integer.hashCode(this.notSignCount);
    }

    @Override
    public String toString() {
        return "Snapshot(id=" + this.id + ", name=" + this.name + ", path=" + this.path + ", transformedContent="
                + this.transformedContent + ", lastModified=" + this.lastModified + ", charCount=" + this.charCount
                + ", cjkCount=" + this.cjkCount + ", langWordCount=" + this.langWordCount + ", notSignCount="
                + this.notSignCount + ")";
    }

    /**
     * Only id and name are null-checked, through getClass(); path and transformedContent are
     * stored as given.
     */
    public FileSnapshot(String id, String name, String path, String transformedContent, long lastModified, int charCount, int cjkCount, int langWordCount, int notSignCount) {
        id.getClass();
        name.getClass();
        this.id = id;
        this.name = name;
        this.path = path;
        this.transformedContent = transformedContent;
        this.lastModified = lastModified;
        this.charCount = charCount;
        this.cjkCount = cjkCount;
        this.langWordCount = langWordCount;
        this.notSignCount = notSignCount;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Example: keyPath "/docs/a.txt" with lastModified 12345 gives "/docs/a.txt_12345".
         */
        public final String makeIdentifier(String keyPath, long lastModified) {
            keyPath.getClass();
            return keyPath + "_" + lastModified;
        }

        /**
         * Uses the same path-plus-time format as create, so for an unchanged file this returns the
         * id a snapshot of it would carry.
         */
        public final String buildId(File file) {
            file.getClass();
            return FileUtils.canonicalPath(file) + "_" + file.lastModified();
        }

        /**
         * name comes from FileUtils2.baseName and path from the canonical path. The content is
         * stored segmented, while charCount and the three ToolbarActions2 spec counts are all
         * computed on the original content.
         */
        public final FileSnapshot create(File file, String content) {
            file.getClass();
            content.getClass();
            String name = FileUtils2.baseName(file);
            String keyPath = FileUtils.canonicalPath(file);
            String id = this.makeIdentifier(keyPath, file.lastModified());
            ToolbarActions2 counters = ToolbarActions2.INSTANCE;
            return new FileSnapshot(id, name, keyPath, TextSegmenter.segment(content), file.lastModified(), content.length(), counters.getThrowSpec().count(content), counters.getEmptySpec().count(content), counters.getSourceSpec().count(content));
        }

        /**
         * Synthetic constructor used only to build the static Companion instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
