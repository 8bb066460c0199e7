/*
 * Shows an image preview of a converted text file and exports it as a JPEG. In `onResume`, the
 * conversion data is either restored or loaded for the hosting `ConvertActivity`'s text file, and
 * registered components are notified with it. Choosing the export menu item shows a non-cancelable
 * dialog, resets the components and, 200 ms later, renders `previewView` and the component drawers
 * into a bitmap. That bitmap is saved to a cache file, and the image screen is opened with it.
 * `convertData` is the one shared piece of state: it is saved across recreation under `DATA_KEY`,
 * and export does nothing while it is null.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import core.writer.activity.convert.ConvertActivity
import core.writer.activity.img.ImageActivity
import core.writer.util.file.FileType
import java.io.File

class ImageExportFragment : BaseFragment3(), DataSource, MenuCallbacks {
    /**
     * This stays null until loading succeeds or it is restored from saved state.
     */
    private var convertData: ConvertData? = null

    val previewView: View by bind<View>(ResourceIds11.preview, null)

    private val container: View by bind<View>(ResourceIds11.container, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToolbarKt.setupDefaultNavigation(requireBaseActivity())
        (host as? MenuDispatcherProvider)?.menuDispatcher?.addWithTimestamp(this, null)
        // This is null on first creation, which makes `onResume` start a load.
        convertData = savedInstanceState?.let { BundleParcels.getParcelable(it, DATA_KEY, ConvertData::class.java) }
        InsetsSetup.setupTop().attachTo(this.container)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        convertData?.let { outState.putParcelable(DATA_KEY, it) }
    }

    override fun onResume() {
        super.onResume()
        // When data is already present, the components are notified with it and no new load
        // starts.
        convertData?.let { data ->
            events().forEachComponent(LifecycleCallbacks::class.java) { it.onDetached(data) }
            return
        }
        // Loading happens only inside `ConvertActivity`; any other host leaves the data null.
        val activity = activity as? ConvertActivity ?: return
        val txtFile = activity.txtFile
        // Runs on `lifecycleScope` behind a loading dialog. Success stores and publishes the data;
        // failure shows a toast and finishes the activity.
        FlowBuilder.createTask(
            FileInfoMapper().simplify(txtFile),
            lifecycleScope
        )
            .wrap(LoadingDialog.forHost(this))
            .onSuccess { data ->
                bindData(data)
            }
            .onError { error -> onConvertError(activity, error) }
            .start()
    }

    override fun getData(): ConvertData? {
        return convertData
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater): Boolean {
        inflater.inflate(MenuIds.image_export, menu)
        return true
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ResourceIds11.action_export) {
            // The tap is ignored while no data has been loaded.
            convertData?.let { startConversion() }
        }
        return false
    }

    override fun reset() {
        // Notifies components with `onAttached`, passing the current data.
        convertData?.let { data -> events().forEachComponent(LifecycleCallbacks::class.java) { it.onAttached(data) } }
    }

    private fun bindData(data: ConvertData) {
        convertData = data
        events().forEachComponent(LifecycleCallbacks::class.java) { it.onDetached(data) }
    }

    val previewBitmap: Bitmap?
        get() {
            // The bitmap is sized from `previewView`. A zero width or height makes `createBitmap`
            // throw; that is caught and the getter returns `null`. `RGB_565` has no alpha channel,
            // so the canvas is filled with white first.
            var bitmap: Bitmap? = null
            return try {
                bitmap = Bitmap.createBitmap(
                    previewView.width,
                    previewView.height,
                    Bitmap.Config.RGB_565
                )
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.WHITE)
                previewView.setWillNotDraw(true)
                // The component drawers paint onto the canvas before the view itself is drawn over
                // it.
                events().forEachComponent(CanvasDrawer2::class.java) { drawer ->
                    drawer.draw(canvas)
                }
                previewView.draw(canvas)
                previewView.setWillNotDraw(false)
                bitmap
            } catch (e: Throwable) {
                // `Throwable` also covers `OutOfMemoryError`; a bitmap that was already created is
                // recycled before returning `null`.
                bitmap?.recycle()
                null
            }
        }

    private fun exportImage(data: ConvertData, dialog: Popup) {
        val bitmap = previewBitmap
        if (bitmap == null) {
            LocaleResourceCache.getCurrentResources().showToast(StringIds.image_create_failed)
            dialog.hide()
            activity?.finish()
            return
        }
        // The name is "<book name>_<title>" plus the image extension, or just the title when there
        // is no book. For example, book "A" and title "B" give "A_B" followed by the extension.
        val fileName = StringBuilder(32)
        data.book?.let { fileName.append(it.name).append("_") }
        fileName.append(data.title)
            .append(FileType.IMG.extension)
        val file = CacheDirs.INSTANCE.newNamedFileEnsured(fileName.toString())
        val params = BitmapSaveTask.Params(
            bitmap = bitmap,
            format = Bitmap.CompressFormat.JPEG,
            qualityFactor = 64,
            file = file
        )
        FlowBuilder.createTask(
            BitmapSaveTask().simplify(params),
            lifecycleScope
        )
            .onSuccess { result ->
                onImageSaved(dialog, result)
            }
            .onError { onSaveError(dialog, it) }
            .start()
    }

    /**
     * Success requires a regular, non-empty file. Otherwise a toast is shown and the activity
     * stays open.
     */
    private fun onImageSaved(dialog: Popup, file: File) {
        dialog.hide()
        if (file.isFile && file.length() > 0L) {
            ImageActivity.startActivity(this, file)
            activity?.finish()
            return
        }
        LocaleResourceCache.getCurrentResources().showToast(StringIds.export_failed)
    }

    private fun onSaveError(dialog: Popup, error: Throwable) {
        dialog.hide()
        LocaleResourceCache.getCurrentResources().showToast(StringIds.export_failed)
        activity?.finish()
    }

    private fun startConversion() {
        val data = convertData
        // Without data, or while the activity is finishing, a toast is shown and the activity is
        // finished instead.
        if (data != null && !isActivityFinishing) {
            val dialog = LoadingDialog(requireBaseActivity()).makeNonCancelable()
            dialog.makeNonCancelable()
            dialog.show()
            events().forEachComponent(LifecycleCallbacks::class.java) { it.onReset() }
            // Components are reset first, and the save runs 200 ms later on the main handler.
            MainHandlerProvider.getHandler(this).postDelayed(
                { saveWhenReady(data, dialog) },
                200L
            )
            return
        }
        LocaleResourceCache.getCurrentResources().showToast(StringIds.export_failed)
        activity?.finish()
    }

    /**
     * The activity is checked again here because it may have finished during the 200 ms delay.
     */
    private fun saveWhenReady(data: ConvertData, dialog: LoadingDialog) {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            exportImage(data, dialog)
        } else if (activity != null) {
            // A finishing activity still holds the dialog; a gone one has closed its window.
            dialog.hide()
        }
    }

    companion object {
        private const val DATA_KEY = "convert_data"

        /**
         * Loading errors end the whole conversion screen.
         */
        private fun onConvertError(activity: ConvertActivity, error: Throwable) {
            LocaleResourceCache.getCurrentResources().showToast(StringIds.convert_failed)
            activity.finish()
        }
    }
}
