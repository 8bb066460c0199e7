/*
 * Describes a directory under a FileRef's root and fixes its display label at construction: the
 * localized home string when the directory is that root itself, otherwise its path relative to the
 * root with separators trimmed.
 */
package unnamed

import java.io.File

data class Folder(
    val dir: File,
    val fullPath: String,
    val belong: FileRef,
    val chapters: MutableList<ItemPresenter> = mutableListOf()
) {
    val isSpecial: Boolean = FileUtils.isSameFile(dir, belong.root)

    val displayName: String = if (isSpecial) {
        LocaleResourceCache.getCurrentResources().getString(R.string.home_root)
    } else {
        // A null relative path gives an empty name.
        FileUtils.getRelativePath(dir, belong.root)?.trimSeparator(File.separator) ?: ""
    }

    // Equality ignores chapters.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Folder
        if (dir != other.dir) return false
        if (fullPath != other.fullPath) return false
        return belong == other.belong
    }

    override fun hashCode(): Int {
        // Mixes the same three fields that equals compares, so equal folders hash alike whatever
        // their chapters hold.
        return (dir.hashCode() * 31 + fullPath.hashCode()) * 31 + belong.hashCode()
    }
}
