/*
 * Screen started with a File extra. It will only finish preparing when that extra names an
 * existing regular file, and it builds its event handling from ConvertModules.
 */
package core.writer.activity.convert

import android.os.Bundle
import core.base.arch.activity.BaseActivity
import java.io.File
import unnamed.ActivityLauncher
import unnamed.ActivityUtils2
import unnamed.ConvertModules
import unnamed.ResourceIds3
import unnamed.PendingIntentKt

class ConvertActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun startActivity(launcher: ActivityLauncher, file: File) {
            val intent = launcher.newIntent(ConvertActivity::class.java)
            // Stored as a Serializable under the key "file", which onPrepareActivity reads back
            // with the same key and class.
            intent.putExtra("file", file)
            launcher.startActivity(intent)
        }
    }

    override fun getLayoutRes(): Int = ResourceIds3.activityConvert

    lateinit var txtFile: File

    override fun onActivityPrepared() {
        super.onActivityPrepared()
        ActivityUtils2.applyWindowFlags(this)
        ActivityUtils2.applyStatusBar(this)
    }

    override fun onPrepareActivity(): Boolean {
        val file = intent?.let { PendingIntentKt.getSerializableExtraCompat(it, "file", File::class.java) }
        // A missing extra, a directory or a path that does not exist leaves txtFile unset.
        if (file != null && file.isFile) {
            txtFile = file
        }
        // Both the base preparation and the file check must pass, so an invalid file makes
        // preparation fail.
        return super.onPrepareActivity() && this::txtFile.isInitialized
    }

    override fun onCreateEventManager(savedInstanceState: Bundle?): ConvertModules {
        return ConvertModules()
    }
}
