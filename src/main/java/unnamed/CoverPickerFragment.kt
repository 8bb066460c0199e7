/*
 * Lets the user pick, crop, view and delete the cover image of the current book, which is stored
 * in the book's meta file and shown in coverImgView. A click starts an image picker. The picker's
 * result reaches handleActivityResult and starts CropActivity, which writes into the meta file,
 * and a successful crop reloads the view. A long click shows a three-item menu, or opens the
 * picker directly when no cover file exists. The fragment registers with its owner's result
 * dispatcher in onCreate and removes itself in onDestroy.
 */
package unnamed

import core.kit.CoreApp
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import core.writer.activity.img.ImageActivity
import core.writer.activity.img.crop.CropActivity

import java.io.File

class CoverPickerFragment : BaseFragment3(),
    BookProvider,
    ActivityResultListener,
    CoverHost {
    /**
     * The lambda passed to bind receives the view and attaches both the click and long-click
     * handlers to it.
     */
    private val coverImgView: ImageView by bind(ViewIds.coverImg) { v -> setupCoverClicks(v) }
    private val bgView: View by bind<View>(ViewIds.bg, null)
    /**
     * Chooses BookProvider's implementation by name. Every cover operation below takes its file
     * from this book's getMetaFile().
     */
    override fun book(): FileRef {
        return super<BookProvider>.book()
    }

    private fun setupCoverClicks(coverImgView: ImageView) {
        coverImgView.setOnClickListener(this::onCoverClick)
        coverImgView.setOnLongClickListener(this::onCoverLongClick)
    }

    private fun onCoverClick(coverImgView:View) {
        chooseCover()
    }

    private fun onCoverLongClick(coverImgView:View):Boolean {
        return showCoverMenu()
    }

    /**
     * Starts the picker under REQUEST_CODE_SELECT_COVER. If starting it throws, the exception is
     * reported and a toast is shown, so the fragment keeps running without a pending request.
     */
    private fun chooseCover() {
        val pickIntent = PickerIntents.createPickIntent(CoreApp.instance)
        try {
            startActivityForResult(pickIntent, REQUEST_CODE_SELECT_COVER)
        } catch (t: Exception) {
            CrashHandler.INSTANCE.reportCrash(t, "chooseCover: Failed to chose image")
            ResourceToaster.showResourceToast(LocaleResourceCache.getCurrentResources(), StringIds.pickImageFailed)
        }
    }

    override fun showCoverMenu():Boolean {
        val editor = this.book()
        val coverFile = editor.getMetaFile()
        // With no cover file yet, the menu is skipped and the picker opens. Returning true consumes
        // the long click.
        if (!coverFile.isFile) {
            chooseCover()
            return true
        }
        val chooseLabel = LocaleResourceCache.getCurrentResources().getString(StringIds.chooseImage)
        val viewLabel = LocaleResourceCache.getCurrentResources().getString(StringIds.viewImage)
        val deleteLabel = LocaleResourceCache.getCurrentResources().getString(StringIds.deleteImage)
        val menuItems = ArrayList<String>(3)
        menuItems.add(chooseLabel)
        menuItems.add(viewLabel)
        menuItems.add(deleteLabel)
        // The choice is matched by label text, so the three labels must differ. The argument order
        // must match handleMenuChoice's parameters: chooseLabel, viewLabel, coverFile, deleteLabel.
        val dlg = DialogBuilder().also { it.titleRes = StringIds.coverTitle }.setItems(menuItems) { item: Any ->
            this.handleMenuChoice(
                    chooseLabel,
                    viewLabel,
                    coverFile,
                    deleteLabel,
                    item as CharSequence
                )
        }
        // True is returned whether or not the dialog could be shown, so the long click is consumed
        // either way.
        dlg.showOrNull(activity)
        return true
    }

    /**
     * Compares the tapped item with each label by string equality. An item that matches none of
     * them does nothing.
     */
    private fun handleMenuChoice(
        chooseLabel: String,
        viewLabel: String,
        coverFile: File,
        deleteLabel: String,
        item: CharSequence
    ) {
        if (item == chooseLabel) {
            chooseCover()
        } else if (item == viewLabel) {
            ImageActivity.Companion.start(this, coverFile)
        } else if (item == deleteLabel) {
            // Nothing is deleted or cleared until the dialog confirms; only its onSuccess touches
            // the cache and the view.
            DeleteDialogFragment.Companion.newInstance(coverFile).setOnConfirm(object : ResultCallback9<Unit> {
                override fun onSuccess(result: Unit) {
                    super.onSuccess(result)
                    // drop the cached cover and clear the view once the file is gone
                    val locator = ServiceLocator2.INSTANCE
                    locator.configLazyValue.loader.withFile(coverFile)
                    coverImgView.setImageDrawable(null)
                }
            }).showInActivity(this.activity)
        }
    }

    /**
     * A picked image (code 1) goes to cropping only when the intent carries a non-null URI. A
     * finished crop (code 2) reloads the cover. Returns true only in those two cases; cancelled
     * results, a pick without data and other request codes all return false.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (resultCode == Activity.RESULT_OK &&
            requestCode == REQUEST_CODE_SELECT_COVER
        ) {
            val uri = if (data != null) data.data else null
            if (uri != null) {
                this.cropCover(uri)
                return true
            }
        } else if (resultCode == Activity.RESULT_OK &&
            requestCode == REQUEST_CODE_CROP_COVER
        ) {
            this.resetCover()
            return true
        }
        return false
    }

    /**
     * The crop output goes straight to the meta file. The format comes from the file's extension,
     * falling back to JPG when the extension is unknown: cover.png keeps its format, while
     * cover.xyz would be written as JPG. Compression 80 and the fixed 1.35f argument are passed
     * through to CropActivity unchanged.
     */
    private fun cropCover(uri: Uri) {
        val editor = this.book()
        val coverFile = editor.getMetaFile()
        var format: ImageCompressor?
        format = ImageCompressor.fromExtension(coverFile.extension)
        if (format == null) {
            format = ImageCompressor.JPG
        }
        val compression = ImageCompression(format, 80)
        val args = CropActivity.Companion.createIntent(
            ImageSource.UriSource(uri),
            coverFile,
            compression,
            1.35f
        )
        this.startActivityForResult(args, REQUEST_CODE_CROP_COVER)
    }

    /**
     * Differs from onViewCreated only in passing loader.withFile(coverFile) instead of the bare
     * loader. This is the same call the delete path makes on its cached cover.
     */
    private fun resetCover() {
        val editor = this.book()
        val coverFile = editor.getMetaFile()
        val req = CacheOpener.open(
            ServiceLocator2.INSTANCE.configLazyValue.loader.withFile(coverFile),
                coverFile,
                true
            )
        req.load(
            coverImgView,
            null
        )
    }

    override fun onCreate(bundle:Bundle?) {
        super.onCreate(bundle)
        // A host that is not a ResultDispatcherHost leaves this fragment unregistered.
        val host = getOwner() as? ResultDispatcherHost
        host?.resultDispatcher?.register(this, null)
    }

    /**
     * Loads the current cover file into the view each time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editor = this.book()
        val coverFile = editor.getMetaFile()
        val req = CacheOpener.open(
            ServiceLocator2.INSTANCE.configLazyValue.loader,
                coverFile,
                true
            )
        req.load(
            coverImgView,
            null
        )
    }

    /**
     * Mirrors onCreate by removing this fragment from the dispatcher's items. When the owner is
     * not a ResultDispatcherHost, nothing happens.
     */
    override fun onDestroy() {
        super.onDestroy()
        val dispatcher = (getOwner() as? ResultDispatcherHost)?.resultDispatcher
        dispatcher?.getItems()?.remove(this)
    }

    companion object {
        /**
         * These codes tell the picker's result apart from the crop's result in
         * handleActivityResult.
         */
        const val REQUEST_CODE_SELECT_COVER:Int = 1
        const val REQUEST_CODE_CROP_COVER:Int = 2
    }
}
