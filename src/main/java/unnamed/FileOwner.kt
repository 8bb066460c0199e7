package unnamed

import java.io.File

/**
 * The online font families: each is fetched from its URLs into its own folder under the online
 * fonts folder, and [fileName] names its main font there. This version names no family, so the
 * families tab lists none.
 */
enum class FileOwner(
    val id: String,
    val checksum: String,
    val fontUrl: String,
    val fileName: String,
    val isVirtual: Boolean,
    /** Whether the family's fonts belong to the paid edition. */
    val owner: Boolean,
) {
    ;

    /** True once the family's main font is in its folder. */
    val isValid: Boolean
        get() = File(FontManager.fontFile(this), fileName).isFile

    companion object {
        @JvmStatic
        fun listAll(): List<FileOwner> = entries
    }
}
