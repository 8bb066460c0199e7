package core.writer.activity.read

import android.os.Bundle
import core.base.arch.activity.BaseActivity
import java.io.File
import unnamed.ActivityLauncher
import unnamed.ChainEventManager
import unnamed.OutlineFragment
import unnamed.ReaderFragment
import unnamed.getSerializableExtra

class ReadActivity : BaseActivity() {

    lateinit var file: File

    override fun onCreateEventManager(savedInstanceState: Bundle?): ChainEventManager {
        // Outline is appended before reader, which fixes their order in the chain.
        return ChainEventManager().append(OutlineFragment())
            .append(ReaderFragment())
    }

    override fun onPrepareActivity(): Boolean {
        val tempFile = intent?.let { getSerializableExtra(it, P_KEY_FILE, File::class.java) }

        if (tempFile != null) {
            file = tempFile
        }

        // A missing or null File leaves file uninitialized, so preparation fails instead of the
        // lateinit throwing later.
        return super.onPrepareActivity() && this::file.isInitialized
    }

    companion object {
        internal const val P_KEY_FILE = "txt"

        @JvmStatic
        fun start(launcher: ActivityLauncher, file: File?) {
            launcher.startActivity(launcher.newIntent(ReadActivity::class.java).apply {
                putExtra(P_KEY_FILE, file)
            })
        }
    }
}
