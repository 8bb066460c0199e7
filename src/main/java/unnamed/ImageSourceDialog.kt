/*
 * Lets the user choose an image by URL, from the album or from the camera, and hands the choice to
 * the registered callback. Button clicks route through onClick to the three actions. Album and
 * camera start external activities whose results come back through onActivityResult and are
 * checked there. Valid results go to deliverResult, which invokes the callback and then dismisses
 * the dialog.
 */
package unnamed

import core.kit.CoreApp
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import java.io.File

internal class ImageSourceDialog : BaseDialogFragment3(), View.OnClickListener {
    override fun getLayoutRes(): Int =
        Layouts.dialogImageSource

    private val urlBtn by lazyView<View>(ViewIds.urlBtn)
    private val albumBtn by lazyView<View>(ViewIds.albumBtn)
    private val cameraBtn by lazyView<View>(ViewIds.cameraBtn)

    /**
     * Target file of the latest camera request; the camera result is read from this file rather
     * than from the returned Intent.
     */
    var cameraFile: File? = null

    private var resultCallback: ((ImageSourceType, ImageSource?) -> Unit)? = null
    /**
     * Returns the dialog itself so the call can be chained; only the latest callback is kept.
     */
    fun setResultCallback(callback: (ImageSourceType, ImageSource?) -> Unit) = apply {
        resultCallback = callback
    }

    fun openAlbum() {
        val intent = IntentFactory.create(CoreApp.instance)
        // A failure to start the activity is only reported, so the dialog stays open with no
        // result.
        try {
            startActivityForResult(intent, REQ_ALBUM)
        } catch (e: Throwable) {
            ErrorReporter.report(e, "${javaClass.simpleName}, intent $intent")
        }
    }

    fun openCamera() {
        // The name is yyyyMMddHHmm digits plus ".jpg", so two captures in the same minute get the
        // same name.
        val name = NumberFormats.formatDate(System.currentTimeMillis(), "yyyyMMddHHmm")
            .let {
                val ext = "jpg".lowercase().let { v -> if (v.startsWith(".")) v else ".$v" }
                if (it.endsWith(ext)) it else "$it$ext"
            }
        val file = SessionManager.current().fileFor(name)
        cameraFile = file
        val intent = android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera app writes the full image to this Uri, which is why handleCameraResult
        // ignores its data argument.
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, file.fileUri)
        try {
            startActivityForResult(intent, REQ_CAMERA)
        } catch (e: Throwable) {
            ErrorReporter.report(e, "${javaClass.simpleName}, intent $intent")
        }
    }

    fun chooseUrl() {
        // Passes a null source, because no address is entered in this dialog.
        deliverResult(ImageSourceType.URL, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results deliver nothing, and the dialog stays open.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQ_ALBUM -> handleAlbumResult(data)
            REQ_CAMERA -> handleCameraResult(data)
        }
    }

    private fun handleAlbumResult(data: android.content.Intent?) {
        val uri = data?.data ?: return
        deliverResult(ImageSourceType.ALBUM, ImageSource.UriSource(uri))
    }

    private fun handleCameraResult(data: android.content.Intent?) {
        val file = cameraFile ?: return
        // A missing or zero-length file means no image was saved, so no result is delivered.
        if (!file.isFile || file.length() <= 0) return
        deliverResult(ImageSourceType.CAMERA, ImageSource.FileSource(file))
    }

    private fun deliverResult(type: ImageSourceType, source: ImageSource?) {
        resultCallback?.invoke(type, source)
        dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.urlBtn -> chooseUrl()
            ViewIds.albumBtn -> openAlbum()
            ViewIds.cameraBtn -> openCamera()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        style.setup()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        urlBtn.setDebouncedClickListener(this)
        albumBtn.setDebouncedClickListener(this)
        cameraBtn.setDebouncedClickListener(this)
    }

    companion object {
        private const val REQ_ALBUM = 1
        private const val REQ_CAMERA = 2
    }
}
