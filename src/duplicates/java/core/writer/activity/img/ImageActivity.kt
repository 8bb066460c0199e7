/*
 * Shows one image file in a zoomable view, with a toolbar that a tap on the image toggles and a
 * menu to show file details or open the file elsewhere. startActivity passes the File as the
 * "image" extra. onCreate reads it back and finishes at once unless it is an existing regular
 * file, and only then sets imgFile, so the menu handlers depend on onCreate having passed that
 * check. showImageInfo builds one text block from the file's size, decoded dimensions,
 * modification time and storage label, and shows it in a dialog.
 */
package core.writer.activity.img

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import core.base.arch.activity.BaseActivity
import core.writer.App
import java.io.File
import unnamed.ActivityLauncher
import unnamed.ActivityUtils2
import unnamed.BitmapDecoder
import unnamed.ContentItem
import unnamed.DialogPack
import unnamed.Dispatchers
import unnamed.FileDeleter2
import unnamed.FileUtils
import unnamed.LocaleResourceCache
import unnamed.MenuIds
import unnamed.ResourceIds11
import unnamed.ResourceIds25
import unnamed.ResourceIds3
import unnamed.ResourceToaster
import unnamed.SizeFormatter
import unnamed.StorageLabels
import unnamed.StringIds
import unnamed.ViewUtils
import unnamed.bindView
import unnamed.formatRelativeTime
import unnamed.getSerializableExtraCompat
import unnamed.setVisibilityWithAnimation

class ImageActivity : BaseActivity() {

    private val layoutRes5 = ResourceIds3.activityImage
    private val imgContainer by bindView<View>(ResourceIds11.imgContainer)
    private val toolbarContainer by bindView<View>(ResourceIds11.toolbarContainer)
    /**
     * Assigned only in onCreate after the file check. Because it is lateinit, reading it after an
     * early finish throws.
     */
    private lateinit var imgFile: File

    companion object {
        @JvmStatic
        fun startActivity(launcher: ActivityLauncher, file: File) {
            val intent = Intent(App.createBridge(), ImageActivity::class.java)
            // The key "image" must match the one onCreate reads, or every launch ends in the
            // invalid-image toast.
            intent.putExtra("image", file)
            launcher.startActivity(intent)
        }
    }

    /**
     * Tapping the image does nothing to the image itself; it only shows or hides the toolbar.
     */
    private val imgView by bindClick<SubsamplingScaleImageView>(ResourceIds11.imgView) {
        onImageClicked(it)
    }

    private fun onImageClicked(view: View) {
        toggleToolbar()
    }

    override fun getLayoutRes() = layoutRes5

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val file = intent?.getSerializableExtraCompat("image", File::class.java)
        // A missing extra gives null, and null != true, so it is rejected just like a directory or
        // a path that does not exist.
        if (file?.isFile != true) {
            ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.invalidImage)
            finish()
            // Without this return, the code below would run with imgFile never set.
            return
        }
        imgFile = file
        Dispatchers.forToolbar().getStatic().commitTask(toolbarContainer)
        Dispatchers.forContent().getThrow().commitTask(imgContainer)
        ActivityUtils2.setupWindow(this)
        setTitle(FileDeleter2.getDisplayName(file))

        val imgSrc = ImageSource.uri(FileUtils.getCanonicalPathOf(file))
        imgView.setImage(imgSrc)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.imageMenu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ResourceIds11.imageInfo -> showImageInfo()
            ResourceIds11.imageOpen -> ViewUtils.openFile(App.createBridge(), imgFile)
            else -> return super.onOptionsItemSelected(item)
        }
        // Returning true marks the info and open items as handled. Every other id takes the else
        // branch and returns super's answer instead.
        return true
    }

    private fun showImageInfo() {
        // The width and height shown below come from outWidth and outHeight of the options
        // returned here.
        val bmpFactory = BitmapDecoder.of(imgFile).decodeOptions()
        // Each section is a label line, a value line and a blank line. The location section is
        // last and has no trailing newline.
        var tips = getString(StringIds.sizeLabel) + "\n"
        tips += SizeFormatter.formatSize(imgFile.length()) + "\n\n"
        tips += getString(StringIds.resolutionLabel) + "\n"
        tips += "${bmpFactory.outWidth} x ${bmpFactory.outHeight}\n\n"
        tips += getString(StringIds.modifiedLabel) + "\n"
        tips += imgFile.lastModified().formatRelativeTime(ContentItem.COMMON) + "\n\n"
        tips += getString(StringIds.locationLabel) + "\n"
        tips += StorageLabels.resolveLabelForFile(imgFile)
        val dialog = DialogPack(title = imgFile.name, message = tips)
        dialog.showIfNotNull(this)
    }

    private fun toggleToolbar() {
        // INVISIBLE counts as hidden here too, so any state other than VISIBLE leads to the show
        // animation.
        if (toolbarContainer.visibility == View.VISIBLE) {
            toolbarContainer
                .setVisibilityWithAnimation(View.GONE, ResourceIds25.hideAnim)
        } else {
            toolbarContainer
                .setVisibilityWithAnimation(View.VISIBLE, ResourceIds25.showAnim)
        }
    }

}
