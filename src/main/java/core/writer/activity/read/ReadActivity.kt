/*
 * Opens a reader for a File passed as a serializable extra, with an event manager holding an
 * OutlineFragment and then a ReadFragment. Preparation fails unless the file was read from the
 * intent.
 */
package core.writer.activity.read

import android.os.Bundle
import core.base.arch.activity.BaseActivity
import java.io.File
import unnamed.ActivityLauncher
import unnamed.ActionContext
import unnamed.OutlineFragment
import unnamed.ReadFragment
import unnamed.PendingIntentKt

class ReadActivity : BaseActivity() {

    lateinit var file: File

    override fun onCreateEventManager(savedInstanceState: Bundle?): ActionContext {
        // Items are added in this order: outline first, then the reader.
        return ActionContext().addItem(OutlineFragment(), null)
            .addItem(ReadFragment(), null)
    }

    override fun onPrepareActivity(): Boolean {
        val tempFile = intent?.let { PendingIntentKt.getSerializableExtraCompat(it, P_KEY_FILE, File::class.java) }

        if (tempFile != null) {
            file = tempFile
        }

        return super.onPrepareActivity() && this::file.isInitialized
    }

    companion object {
        internal const val P_KEY_FILE = "txt"

        @JvmStatic
        fun start(launcher: ActivityLauncher, file: File?) {
            // A null file is still put into the intent. onPrepareActivity then returns false
            // unless a File is read back.
            launcher.startActivity(launcher.newIntent(ReadActivity::class.java).apply {
                putExtra(P_KEY_FILE, file)
            })
        }
    }
}
