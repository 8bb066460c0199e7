/*
 * Holds a text file's identity, a segmented copy of its text and counts taken from the raw text.
 * createSnapshot builds one from a file and its text, with an id made from the canonical path and
 * the modification time. content() strips carriage returns from the stored text and may cache the
 * result in a transient field. equals and hashCode leave that field out.
 */
package unnamed

import java.io.File

data class FileSnapshot2(val id: String, val name: String, val path: String, var transformedContent: String, val lastModified: Long, val charCount: Int, val cjkCount: Int, val langWordCount: Int, val notSignCount: Int) {
    /**
     * Kept out of equals, hashCode and toString, so two snapshots compare equal whether or not
     * they have cached content.
     */
    @Transient
    private var cachedContent: String? = null

    override fun toString(): String {
        return "Snapshot(id=" + this.id + ", name=" + this.name + ", path=" + this.path + ", transformedContent=" + this.transformedContent + ", lastModified=" + this.lastModified + ", charCount=" + this.charCount + ", cjkCount=" + this.cjkCount + ", langWordCount=" + this.langWordCount + ", notSignCount=" + this.notSignCount + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FileSnapshot2) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (path != other.path) {
            return false
        }
        if (transformedContent != other.transformedContent) {
            return false
        }
        if (lastModified != other.lastModified) {
            return false
        }
        if (charCount != other.charCount) {
            return false
        }
        if (cjkCount != other.cjkCount) {
            return false
        }
        if (langWordCount != other.langWordCount) {
            return false
        }
        return notSignCount == other.notSignCount
    }

    override fun hashCode(): Int {
        // Combines every constructor field in declaration order with factor 31, the same fields
        // that equals compares.
        return (((((((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.path.hashCode()) * 31 + this.transformedContent.hashCode()) * 31 + this.lastModified.hashCode()) * 31 + this.charCount.hashCode()) * 31 + this.cjkCount.hashCode()) * 31 + this.langWordCount.hashCode()) * 31 + this.notSignCount.hashCode()
    }

    // Restores the stored content; the result is cached only when useCache is set
    fun content(useCache: Boolean = true): String {
        // With useCache false, any cached value is dropped, so the next cached call recomputes it.
        val cached = this.cachedContent
        if (useCache && cached != null) {
            return cached
        }
        val transformText = TextSegmenter.stripCarriageReturns(this.transformedContent)
        this.cachedContent = if (useCache) {
            transformText
        } else {
            null
        }
        return transformText
    }

    fun clearContent() {
        // Both are reset together so content() cannot return text cached before the clear.
        this.transformedContent = ""
        this.cachedContent = null
    }

    companion object FileSnapshotCompanion {
        fun createSnapshot(file: File, s: String): FileSnapshot2 {
            val name: String = file.nameWithoutExtension
            val path: String = FileUtils.getCanonicalPathOf(file)
            // Ids have the form path_time; e.g. /docs/a.txt modified at 1700 gives
            // /docs/a.txt_1700, the same string that fileSnapshotId builds.
            val snapshotId = snapshotId(path, file.lastModified())
            val transformForSnapshot = TextSegmenter.segment(s)
            // The four counts are taken from the raw text s, not from the segmented text that is
            // stored.
            return FileSnapshot2(snapshotId, name, path, transformForSnapshot, file.lastModified(), s.length, ToolbarActions2.INSTANCE.getThrowSpec().consumeAll(s), ToolbarActions2.INSTANCE.getEmptySpec().consumeAll(s), ToolbarActions2.INSTANCE.getSourceSpec().consumeAll(s))
        }

        fun fileSnapshotId(file: File): String {
            return FileUtils.getCanonicalPathOf(file) + "_" + file.lastModified()
        }

        fun snapshotId(s: String, l: Long): String {
            return s + "_" + l
        }
    }
}
