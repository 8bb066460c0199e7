/*
 * Opens a printer screen for a PrinterSource that arrives as a parcelable extra, with a new
 * PrinterEventManager as its event manager. launch builds the intent and starts it for a result
 * only when it is given a request code.
 */
package core.writer.activity.printer

import android.content.Intent
import android.os.Bundle
import core.base.arch.activity.BaseActivity
import unnamed.ActivityLauncher
import unnamed.PrinterEventManager
import unnamed.PrinterSource
import unnamed.PendingIntentKt

class PrinterActivity : BaseActivity() {

    lateinit var src: PrinterSource


    override fun onPrepareActivity(): Boolean {
        val source = intent?.let { PendingIntentKt.getParcelableExtraCompat(it, P_KEY_SOURCE, PrinterSource::class.java) }

        if (source != null) {
            src = source
        }

        // If the extra is missing, src stays uninitialized and preparation returns false. Because
        // of &&, a false result from super skips the check.
        return super.onPrepareActivity() && this::src.isInitialized
    }

    override fun onCreateEventManager(savedInstanceState: Bundle?): PrinterEventManager {
        return PrinterEventManager()
    }

    companion object {
        internal const val P_KEY_SOURCE = "printer_source"

        fun createIntent(launcher: ActivityLauncher, source: PrinterSource): Intent {
            return launcher.newIntent(PrinterActivity::class.java).apply {
                putExtra(P_KEY_SOURCE, source)
            }
        }

        fun launch(launcher: ActivityLauncher, source: PrinterSource?, requestCode: Int? = null) {
            // A null source returns without building or starting anything.
            val intent = source?.let { createIntent(launcher, it) } ?: return

            if (requestCode != null) {
                launcher.startActivityForResult(intent, requestCode)
            } else {
                launcher.startActivity(intent)
            }
        }
    }
}
