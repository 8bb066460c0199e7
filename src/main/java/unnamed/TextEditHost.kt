package unnamed

import java.io.File

/**
 * The image text dialog as its steps reach it: the text file the image goes with, whether the
 * image may be cropped, the Markdown text that was confirmed, and the show of the dialog again on
 * another image (a cropped one).
 */
interface TextEditHost {
    val editingFile: File

    fun isCroppingAllowed(): Boolean

    fun onTextConfirmed(s: String)

    fun show3(x: ImageSource)
}
