/*
 * Note screen that hands its work to a holder object built lazily through createMachine.
 * onPrepareActivity copies the launch extras into from, file and cmd, and onCreate asks machine to
 * build the holder with TertiaryAlgorithm as its type; the holder then attaches back to this
 * activity. Upgrade progress reaches the holder through observeUpgrading and postUpgradingTimeout,
 * both ending in onFlagChanged. createIntent writes the same extra keys that onPrepareActivity
 * reads.
 */
package core.writer.activity.note

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import core.base.arch.activity.BaseActivity
import core.writer.App
import java.io.File
import unnamed.ActivityCallbacks
import unnamed.BootAnalyzer
import unnamed.BootEvent
import unnamed.LazyInstance
import unnamed.ModelFactory2
import unnamed.NoteActivityHolder
import unnamed.NoteSource
import androidx.lifecycle.Observer
import unnamed.ResourceIds25
import unnamed.TertiaryAlgorithm
import unnamed.getHandler
import unnamed.getOrNull
import unnamed.getSerializableCompat

class NoteActivity : BaseActivity(), ActivityCallbacks {
    /**
     * The lambda receives the class passed to create and builds the holder through createMachine.
     */
    private val machine = LazyInstance { createMachine(this, it) }

    lateinit var from: NoteSource
    var file: File? = null
        private set
    private var cmd: Int? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        BootAnalyzer.record(BootEvent.NOTE_ATTACH)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(ResourceIds25.enterAnim, ResourceIds25.exitAnim)
    }

    /**
     * Hands out the pending command once; later calls return null until onPrepareActivity runs
     * again. If the intent has no cmd extra, the stored value is -1, not null.
     */
    fun getAndClearCmd(): Int? {
        val command = cmd
        cmd = null
        return command
    }

    fun observeUpgrading(upgrading: LiveData<Boolean>) {
        upgrading.observe(this, Observer { onUpgrading(this, it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BootAnalyzer.record(BootEvent.NOTE_CREATE)
        machine.create(TertiaryAlgorithm::class.java, savedInstanceState)
    }

    override fun onPrepareActivity(): Boolean {
        val intent = intent
        // The source arrives as an ordinal; a missing extra gives -1, and whenever the lookup or
        // the intent yields null, UNKNOWN is used.
        from = intent?.run { getOrNull(NoteSource.values(), getIntExtra("from", -1)) } ?: NoteSource.UNKNOWN
        file = intent?.getSerializableCompat("file", File::class.java)
        cmd = intent?.getIntExtra("cmd", -1)
        return super.onPrepareActivity()
    }

    fun postUpgradingTimeout(delayMillis: Long) {
        // A zero or negative delay throws IllegalArgumentException before anything is posted.
        require(delayMillis > 0)
        getHandler(this).postDelayed({ onUpgradeTimeout(this) }, delayMillis)
    }

    companion object {
        const val CMD_PASTE_CONTENT = 1
        const val KEY_COMMAND = "cmd"
        const val KEY_FILE = "file"
        const val KEY_FROM = "from"

        @JvmStatic
        private fun createMachine(activity: NoteActivity, type: Class<*>): NoteActivityHolder {
            return ModelFactory2.createOrThrow(type).apply {
                attachActivity(activity)
            }
        }

        @JvmStatic
        private fun onUpgrading(activity: NoteActivity, upgrading: Boolean?) {
            // A LiveData change passes false plus the observed value, which may be null; the
            // timeout path passes true with null.
            activity.machine.get().onFlagChanged(false, upgrading)
        }

        @JvmStatic
        private fun onUpgradeTimeout(activity: NoteActivity) {
            // The delayed callback can fire after the activity began finishing, and in that case
            // the holder is not told.
            if (!activity.isFinishing) {
                activity.machine.get().onFlagChanged(true, null)
            }
        }

        fun createIntent(from: NoteSource, file: File? = null, cmd: Int? = null): Intent {
            val intent = Intent(App.createApp(), NoteActivity::class.java)
            // The source is stored as its ordinal, so reordering the NoteSource constants changes
            // how intents decode.
            intent.putExtra("from", from.ordinal)
            if (file != null) {
                intent.putExtra("file", file)
            }
            if (cmd != null) {
                intent.putExtra("cmd", cmd)
            }
            return intent
        }
    }
}
