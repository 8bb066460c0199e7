/*
 * Editor screen. It is started with an EditorOption stored in the intent, and it refuses to
 * prepare without one. The editing engine is created from an EditorMode that comes from saved
 * state when one is present, and from the stored config otherwise. The mode's ordinal is saved
 * again on each state save, so a recreated screen keeps the same engine type. On creation it
 * applies the user's autofill blocking settings to the window and content views, then logs the
 * result.
 */
package core.writer.activity.editor

import core.kit.CoreApp
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import core.base.arch.activity.BaseActivity
import core.writer.activity.editor.EditorOption.Companion.fromIntent
import java.io.File
import unnamed.ActivityLauncher
import unnamed.BootAnalyzer
import unnamed.BootEvent
import unnamed.CrashHandler
import unnamed.LogEvent
import unnamed.MmkvConfigStore
import unnamed.ActionContext
import unnamed.EditorMode
import unnamed.EngineFactory
import unnamed.Services

class EditorActivity : BaseActivity() {
    companion object {
        const val CONFIG_WEIGHT_KEYBOARD = 1L
        const val CONFIG_BOTTOM_BAR = 2L

        const val BACK_WEIGHT_CLOSE_SELECTION = 1L
        const val BACK_WEIGHT_CLOSE_NAV = 2L
        const val BACK_WEIGHT_CLOSE_EXPLORER = 3L
        const val BACK_WEIGHT_CLOSE_BOTTOM = 4L
        const val BACK_WEIGHT_SAVE = 10L

        const val REQUEST_STORAGE_PERMISSION = 1

        fun startEditor(
            launcher: ActivityLauncher,
            option: EditorOption,
            requestCode: Int? = null
        ) {
            // A non-null requestCode switches to a launch that returns a result.
            val intent = createIntent(option)
            if (requestCode != null) {
                launcher.startActivityForResult(intent, requestCode)
            } else {
                launcher.startActivity(intent)
            }
        }

        fun startEditorFromFile(
            launcher: ActivityLauncher,
            file: File?,
            requestCode: Int? = null
        ) {
            // A null file makes the call do nothing.
            if (file == null) return
            return startEditor(launcher, EditorOption(file), requestCode)
        }

        fun createIntent(option: EditorOption): Intent {
            val bridge = CoreApp.instance
            // The intent is built on the application instance, so creating one needs no launcher
            // or activity context.
            val intent = Intent(bridge, EditorActivity::class.java)
            option.putInto(intent)
            return intent
        }

        fun createIntentFromFile(
            file: File,
            useContent: String? = null
        ): Intent {
            return createIntent(
                option = EditorOption(file, useContent)
            )
        }
    }

    lateinit var option: EditorOption

    private var editorMode: EditorMode? = null
    var createdAt: Long? = null

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BootAnalyzer.addEvent(BootEvent.EDITOR_CREATE)
        applyAutofillFlags()
    }

    override fun onCreateEventManager(savedInstanceState: Bundle?): ActionContext? {
        // With no saved state, or an absent key, the index is -1, and getOrNull turns -1 or any
        // out-of-range ordinal into null. The config value is then used, for example a saved 1
        // restores values()[1].
        val savedEditorModeIndex = savedInstanceState?.getInt("editor_mode_ordinal", -1) ?: -1
        val savedMode = EditorMode.values().getOrNull(savedEditorModeIndex)
        val mode = savedMode ?: run {
            val res = MmkvConfigStore.getImportValue().editorMode
            return@run res
        }
        // Kept so that onSaveInstanceState can write the ordinal of the mode in use.
        editorMode = mode
        return EngineFactory.createEngine(mode)
    }

    override fun onPrepareActivity(): Boolean {
        // A missing option returns false before the base preparation runs.
        option = intent.fromIntent() ?: return false
        return super.onPrepareActivity()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null mode is saved as -1, which makes the next creation fall back to the config value.
        outState.putInt("editor_mode_ordinal", this.editorMode?.ordinal ?: -1)
    }

    private fun applyAutofillFlags() {
        // Below API 26 the autofill view calls are not available, so only "low_api" is logged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            CrashHandler.INSTANCE.logEvent(LogEvent.EDITOR_AUTO_FILL_INT, "low_api")
            return
        }
        // The logged value is "decor_content". For example, it is "no_no" when neither setting
        // blocks, and it ends in "_null" when content blocking is on but no content view is found.
        var decorImportance: String? = null
        var contentImportance: String? = null
        val autofillDecor = Services.INSTANCE.user.isDecorAutofillBlocked()

        if (autofillDecor) {
            val autofillDecorVal = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
            window.decorView.setImportantForAutofill(autofillDecorVal)
            // Reads the importance back after setting it, so the log records what the view
            // actually holds.
            decorImportance = window.decorView.getImportantForAutofill().toString()
        } else {
            decorImportance = "no"
        }

        val autofillContent = Services.INSTANCE.user.isContentAutofillBlocked()

        if (autofillContent) {
            val contentView = findViewById<ViewGroup>(android.R.id.content)
            // The content view can be absent at this point, and that case is logged as "null"
            // instead of being changed.
            if (contentView == null) {
                contentImportance = "null"
            } else {
                val autofillContentVal = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
                contentView.importantForAutofill = autofillContentVal
                contentImportance = contentView.getImportantForAutofill().toString()
            }
        } else {
            contentImportance = "no"
        }

        CrashHandler.INSTANCE.logEvent(LogEvent.EDITOR_AUTO_FILL_INT, "${decorImportance}_$contentImportance")
    }
}
