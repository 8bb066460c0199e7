/*
 * Holds the display fields for one search hit. checkAndLoad validates a search result and fills
 * the fields, returning a reason code on failure or null on success. Because fields are set as
 * each check passes, a failed check can leave some fields updated.
 */
package unnamed

import java.io.File

data class SearchedRetainState(
    var file: File,
    var tag: String,
    var preview: String,
    var shrinkDirWithSeparator: String,
    var name: String,
) {

    fun checkAndLoad(params: SearchParams, result: SearchResult2): String? {
        // The tag is cleared on every call, whether the check passes or fails.
        tag = ""

        val file = result.getFile()
        if (file == null || !file.isFile()) {
            return "invalid_file"
        }

        this.file = file
        if (result.getLastModified() != file.lastModified()) {
            return "last_mod_not_matched"
        }

        val preview = result.getPreview() ?: return "no_preview"
        this.preview = preview
        if (!result.getPath().endsWith(file.name)) {
            return "path_not_ends_with_name"
        }

        // Strips the file name from the end of the path to leave the directory prefix;
        // "/x/Docs/a.txt" with name "a.txt" gives "/x/Docs/".
        val path =
            result.getPath().substring(0, result.getPath().length - file.name.length)
        this.shrinkDirWithSeparator = StorageLabels.INSTANCE.resolveLabel(path)
        this.name = file.name
        return null
    }

    fun clear() {
        this.file = getFile()
        this.tag = ""
        this.preview = ""
        this.shrinkDirWithSeparator = ""
        this.name = ""
    }

    companion object {
        /**
         * The root directory is resolved on first use and then reused by clear and createEmpty as
         * the placeholder file.
         */
        private val baseDirLazy = lazy(LazyThreadSafetyMode.NONE) {
            AppDirectories.INSTANCE.resolveRootDir()
        }

        fun getFile(): File {
            return baseDirLazy.value
        }

        fun createEmpty(): SearchedRetainState {
            val file = getFile()
            return SearchedRetainState(file, "", "", "", "")
        }
    }
}
