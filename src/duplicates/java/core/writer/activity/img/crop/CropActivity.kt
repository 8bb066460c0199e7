/*
 * Moves a crop request from Intent extras into the CompressionJob properties and returns the
 * cropped file to the caller. createIntent writes the source, an optional output file, compression
 * and ratio. onPrepareActivity reads them back before calling super.onPrepareActivity, so the
 * properties are set before the base class continues. setResultAndFinish returns the file under
 * the same "output_file" key that getOutputFile reads, so callers can use getOutputFile on the
 * result intent.
 */
package core.writer.activity.img.crop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import core.base.arch.activity.BaseActivity
import core.writer.App
import java.io.File
import unnamed.CompressionJob
import unnamed.EventManager
import unnamed.ImageCompression
import unnamed.ImageSource2
import unnamed.LocaleResourceCache
import unnamed.ResourceToaster
import unnamed.StringIds
import unnamed.getParcelableExtraCompat
import unnamed.getSerializableExtraCompat

class CropActivity : BaseActivity(), CompressionJob {

    /**
     * Assigned in onPrepareActivity. When the source extra is missing, that method returns false
     * before assigning it.
     */
    private lateinit var img: ImageSource2
    private var outputFile: File? = null
    private var imageCompression: ImageCompression? = null
    private var cropRatio: Float? = null

    override val image: ImageSource2
        get() = img

    override val output: File?
        get() = outputFile

    override val compression: ImageCompression?
        get() = imageCompression

    override val ratio: Float?
        get() = cropRatio

    companion object {
        fun createIntent(
            source: ImageSource2,
            file: File? = null,
            compression: ImageCompression? = null,
            ratio: Float? = null
        ): Intent {
            return Intent(App.createBridge(), CropActivity::class.java).apply {
                putExtra("image_source", source)
                putExtra("output_file", file)
                // Compression and ratio are written only when non-null. When absent, compression
                // reads back as null and the ratio falls back to the -1 default.
                if (compression != null) {
                    putExtra("compression", compression)
                }
                if (ratio != null) {
                    putExtra("ratio", ratio)
                }
            }
        }

        fun getOutputFile(intent: Intent): File? {
            return intent.getSerializableExtraCompat("output_file", File::class.java)
        }

        fun createResultIntent(file: File): Intent {
            return Intent().apply { putExtra("output_file", file) }
        }
    }

    override fun onPrepareActivity(): Boolean {
        // The elvis return leaves the whole method with false, so super.onPrepareActivity is
        // skipped and img stays unset.
        img = intent?.getParcelableExtraCompat("image_source", ImageSource2::class.java)
            ?: return false
        outputFile = intent?.getSerializableExtraCompat("output_file", File::class.java)

        imageCompression =
            intent?.getParcelableExtraCompat("compression", ImageCompression::class.java)
        // -1 marks a missing ratio. Any value of 0 or below becomes null: a missing extra or 0f
        // gives null, while 1.5f is kept as the ratio.
        val ratioExtra = intent?.getFloatExtra("ratio", -1f)
        cropRatio = if (ratioExtra != null && ratioExtra > 0f) ratioExtra else null
        return super.onPrepareActivity()
    }

    override fun onCreateEventManager(bundle: Bundle?): EventManager {
        return EventManager()
    }

    override fun setResultAndFinish(file: File) {
        ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.cropDone)
        // RESULT_OK goes back together with the file, readable through getOutputFile(intent).
        setResult(Activity.RESULT_OK, createResultIntent(file))
        finish()
    }
}
