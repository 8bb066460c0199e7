/*
 * Holds an opened path and a focused name, where focused defaults to opened when it is not given,
 * and answers matching questions by comparing strings against canonical file paths.
 */
package unnamed

import java.io.File

class FocusState(
    var opened: String? = null,
    var focused: String? = opened
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusState) return false

        if (opened != other.opened) return false
        if (focused != other.focused) return false

        return true
    }

    /**
     * Null fields hash as 0, so two instances with both fields null are equal and share hash 0.
     */
    override fun hashCode(): Int {
        var result = opened?.hashCode() ?: 0
        result = 31 * result + (focused?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FocusState(opened=$opened, focused=$focused)"
    }

    fun matchesOpened(file: File): Boolean {
        // The file's canonical path must equal opened exactly; a null opened never matches.
        return this.opened != null && FileUtils.getCanonicalPathOf(file) == opened
    }

    fun matchesOpenedName(name: String): Boolean {
        return opened != null && name == opened
    }

    fun matchesFocused(name: String): Boolean {
        return this.focused != null && name == this.focused
    }

    /**
     * Returns true if any chapter's canonical file path equals focused; an empty folder or null
     * focused gives false.
     */
    fun matchesAny(folder: Folder): Boolean {
        val list = folder.chapters
        if (list.isEmpty()) return false
        for (chapter in list) {
            if (matchesFocused(FileUtils.getCanonicalPathOf(chapter.file))) return true
        }
        return false
    }
}
