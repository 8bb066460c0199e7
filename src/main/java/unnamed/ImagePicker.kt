package unnamed

import android.content.Context
import android.content.Intent

/** The intent that lets the user pick one image from another app (the book cover's picker). */
object ImagePicker {
    @JvmStatic
    fun pickImage(context: Context): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
    }
}
