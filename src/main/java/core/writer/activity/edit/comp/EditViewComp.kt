/*
 * Hosts the edit screen's main layout and wires the editor view's text, fling, scroll and keyboard
 * handling in restoreState, showing a loading state until every load stage has reported done.
 * focusBlockReason reads timestamps written by load completion, configuration changes, whole-text
 * replacement detection and fling handling, and uses them to tell the cursor host when to refuse
 * focus. FlingListener sets the fling state and ScrollListener clears it once scrolling goes idle.
 * Settings, insets and orientation are applied once during restoreState and again on configuration
 * changes.
 */
package core.writer.activity.edit.comp

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Parcelable
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import app.AppContexts
import core.writer.R
import core.writer.activity.edit.EditActivity
import core.writer.activity.edit.comp.data.EditDataListener
import core.writer.activity.edit.editor.EditorView
import core.writer.base.comp.ViewComp
import core.writer.widget.state.StateLayout
import cursor.CursorHost
import cursor.CursorProvider
import files.FileManager
import files.FileOpener
import format.TextFormatter
import insets.InsetsAdjuster
import keyboard.EditorKeyListener
import keyboard.SoftKeyboard
import prefs.LockPrefs
import screen.Screens
import settings.SettingsObserver
import settings.SettingsReceiver
import startup.StartupStep
import startup.StartupTarget
import startup.StartupTracker
import watcher.SimpleTextWatcher
import java.io.File

class EditViewComp : ViewComp(), EditComponent,
    EditDataListener,
    SettingsObserver,
    CursorHost,
    SettingsReceiver {
    override val layoutId: Int = R.layout.activity_edit

    private val stateLayout by bindView<StateLayout>(R.id.stateLayout_edit)

    private val editorView by bind<EditorView>(R.id.editorView_edit) {
        viewOpt.attach(this@EditViewComp)
    }

    private val mainEditorContainer by bindView<View>(R.id.container_edit_pager_editor)

    override val cursorProvider: CursorProvider get() = editorView
    /**
     * Returns a reason to refuse cursor focus, or null to allow it; the checks run in order, so
     * the first match wins. Reading it has a side effect: during a fling with blockCursorOnce set,
     * the first read clears that flag and later reads fall through to the 200 ms window.
     */
    override val focusBlockReason: String?
        get() {
            val loadTime = loadStartTime
            // loadStartTime stays -1 until onPendingProgressDone sees the last stage finish, so
            // every read before then reports not ready.
            if (loadTime <= 0 || !isReady()) {
                return "Editor is not even ready"
            }

            val now = SystemClock.elapsedRealtime()
            // Example: the load finished at 10_000 and now is 10_150, so 150 <= 200 and focus is
            // refused; at 10_250 this check passes.
            if (now - loadTime <= 200) {
                return "Block focusing once for beginning"
            }

            if (flinging) {
                if (blockCursorOnce) {
                    blockCursorOnce = false
                    return "Block cursor once due to fling"
                }
                val flingBlockTime = flingCursorBlockTime
                // Example: the keyboard was hidden for a fling at 5_000 and now is 5_180, so focus
                // is still refused; at 5_300 it falls through to the later checks.
                if (flingBlockTime != null && now - flingBlockTime <= 200) {
                    return "Block cursor in 200 milliseconds due to fling"
                }
            }

            if (now - configChangedTime <= 1_000) {
                return "Configuration changed"
            }

            if (now - textReplacedTime <= 500) {
                return "Full text replaced"
            }

            return null
        }

    /**
     * Set on every fling and reset only when scrolling reaches idle, so the fling checks in
     * focusBlockReason apply for the whole scroll.
     */
    private var flinging = false
    /**
     * One-shot flag: set when a fling hides the keyboard and consumed by the next focusBlockReason
     * read.
     */
    private var blockCursorOnce = false
    /**
     * Non-null only after blockCursorIfNeeded hid the keyboard; it also stops the same fling from
     * hiding the keyboard again.
     */
    private var flingCursorBlockTime: Long? = null
    private var needsRefresh: Boolean = false

    /**
     * Starts with every LoadStage and becomes null once all are done, which isProgressPending
     * treats as not pending.
     */
    var pendingProgress: MutableSet<EditComponent.LoadStage>? =
        EditComponent.LoadStage.values().toMutableSet()
    private var configChangedTime = -1L
    private var textReplacedTime = -1L
    private var loadStartTime = -1L

    private inner class FlingListener : RecyclerView.OnFlingListener() {
        override fun onFling(velocityX: Int, velocityY: Int): Boolean {
            // Let's block the cursor focus at the beginning of a fling
            flinging = true
            // velocityY is used as the direction; a negative value returns at once, leaving the
            // cursor and keyboard alone.
            blockCursorIfNeeded(velocityY)
            // Returning false lets the RecyclerView carry out its own fling.
            return false
        }
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // We need to clean up all fling states once scrolling has ended
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                flinging = false
                flingCursorBlockTime = null
                blockCursorOnce = false
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    private fun registerTextWatcher() {
        val prefs = LockPrefs.get()
        if (!prefs.detectFullTextReplace()) {
            return
        }

        editorView.textOpt.addTextWatcher(object : SimpleTextWatcher() {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(s, start, count, after)
                // Small trick to determine full text replacement
                if (start == 0) {
                    if (count <= 0) return
                    if (count != editorView.textOpt.length()) return
                    if (count != after) return

                    textReplacedTime =
                        SystemClock.elapsedRealtime()
                }
            }
        })
    }

    /**
     * A focused cursor is reselected at its own position and the block is reported as consumed; an
     * unfocused cursor reports false.
     */
    override fun tryConsumeCursorBlock(): Boolean {
        val cursorOpt = editorView.cursorOpt
        if (cursorOpt.isFocused()) {
            cursorOpt.select(cursorOpt.getPosition(), false)
            return true
        }

        return false
    }

    /**
     * Each finished stage is removed. Removing the last one shows the content, notifies the
     * editor, starts the load timestamp and, on a cold start, ends startup tracking. Because
     * pendingProgress is then null, later calls return early and this path runs only once.
     */
    override fun onPendingProgressDone(progress: EditComponent.LoadStage) {
        val pending = this.pendingProgress ?: return
        pending.remove(progress)
        if (pending.isEmpty()) {
            this.pendingProgress?.clear()
            this.pendingProgress = null

            // We can dismiss the background process bar now
            stateLayout.delegate.showContent()
            editorView.viewOpt.onLoaded()

            loadStartTime = SystemClock.elapsedRealtime()

            // Time to kill the initial display
            if ((findActivity() as? EditActivity)?.isColdStart() == true) {
                // Push event
                StartupTracker.mark(StartupStep.EDITOR_LOADED)
                StartupTracker.finish(StartupTarget.EDITOR)
            }
        }
    }

    /**
     * The top inset is dropped to 0 in multi-window mode or portrait and kept only in full-window
     * landscape.
     */
    private fun adjustTopMargin(topMargin: Int): Int {
        val activity = findActivity()
        if ((activity != null && Screens.isInMultiWindow(activity)) ||
            findActivity()?.let { Screens.isPortrait(it) } == true
        ) {
            return 0
        }

        return topMargin
    }

    @Suppress("RemoveRedundantQualifierName")
    private fun blockCursorIfNeeded(distanceY: Int) {
        if (distanceY < 0) {
            return
        }

        val prefs = LockPrefs.get()
        if (!prefs.blockCursorOnFling()) {
            return
        }

        // Already focusing
        if (editorView.cursorOpt.isFocused()) {
            return
        }

        // We don't want to accidentally block keyboard showing if it's not required
        val softKb = state.get(SoftKeyboard::class.java)
        if (!softKb.isShowing()) {
            return
        }

        // Already blocked before.
        //
        // Fling listener is usually invoked at very beginning of a fling
        // So it's safe to assume that user wants to keep browsing
        if (flingCursorBlockTime != null) {
            return
        }

        // blockCursorOnce refuses the very next focus request, and the timestamp opens the 200 ms
        // window read by focusBlockReason.
        blockCursorOnce = true
        flingCursorBlockTime = SystemClock.elapsedRealtime()
        softKb.hide()
    }

    // region Life cycle
    override fun isProgressPending(progress: EditComponent.LoadStage): Boolean {
        return pendingProgress?.contains(progress) ?: false
    }

    override fun isReady(): Boolean {
        // Both parts are needed: the load timestamp is set just after the content is shown, so
        // neither alone proves loading ended.
        return loadStartTime != -1L && stateLayout.delegate.isContentShown()
    }

    override fun onFileLoaded(loaded: File, batched: Boolean) {
        super.onFileLoaded(loaded, batched)
        // Only a non-batched load takes focus, so opening several files together does not move
        // focus for each one.
        if (!batched) {
            // Request focus
            editorView.requestFocus()
        }
    }

    override fun isAutoCleanup(): Boolean {
        return needsRefresh
    }

    override fun cleanupIfNeeded() {
        // The editor view is released before the base cleanup runs.
        editorView.viewOpt.release()
        super.cleanupIfNeeded()
    }
    // endregion

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Opens the 1 s window in which focusBlockReason refuses focus, then reapplies the
        // orientation for the new configuration.
        configChangedTime =
            SystemClock.elapsedRealtime()

        findActivity()?.let {
            Screens.isPortrait(it)
                .let { isPortrait ->
                    Screens.applyOrientation(it, isPortrait)
                }
        }
    }

    override fun setKeepScreenOn(flag: Boolean) {
        // With no attached activity there is no window, so the call does nothing.
        val window = findActivity()?.window ?: return
        if (flag) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Runs the one-time setup: window background, loading state, editor text handling, fling and
     * scroll listeners, the replacement watcher, keyboard, new-file button, keep-screen-on,
     * settings subscription, insets and orientation.
     */
    override fun restoreState(savedInstanceState: Parcelable?) {
        super.restoreState(savedInstanceState)
        val windowBackground = AppContexts.get().getColor(R.color.Toolbar_Background)
            .let { ColorDrawable(it) }
        val activity = requireBaseActivity()
        activity.window.setBackgroundDrawable(windowBackground)

        // Initialize state layout
        stateLayout.delegate.showLoading()

        // Initialize editor view
        editorView.textOpt.setup(
            TextFormatter(),
            EditorKeyListener(editorView)
        )
        editorView.setOnFlingListener(FlingListener())
        editorView.viewOpt.addScrollListener(ScrollListener())

        registerTextWatcher()

        // Initialize keyboard
        val keyboardType = Screens.getKeyboardType(activity)
        val focusState =
            state.get(SoftKeyboard::class.java).getFocusState(keyboardType)
        val canShowKeyboard = state.get(SoftKeyboard::class.java).isShowing()
        // The editor's initial keyboard behaviour follows whether the soft keyboard is showing at
        // restore time.
        editorView.viewOpt.initKeyboard(
            keyboardType,
            focusState,
            canShowKeyboard
        )

        // Initialize floating action
        editorView.newFileButton.setOnClickListener {
            // The new file is created and then opened through the file opener.
            val newFile = state.get(FileManager::class.java).createFile()

            state.get(FileOpener::class.java).open(newFile)
        }

        // Keep screen on?
        val keepScreenOnPref =
            LockPrefs.get().keepScreenOn()
        setKeepScreenOn(keepScreenOnPref)

        // Subscribe changes in appearance to toggle correspondent settings
        activity.settingsObservers().add(this)

        // Call load preference to reflect the change
        activity.settingsLoader().load(this, 1L)

        // Adjust top margin
        InsetsAdjuster.watch(editorView)
            .apply {
                // Top insets pass through adjustTopMargin before they are applied to the editor
                // view.
                mapTop(::adjustTopMargin)
                start()
            }

        Screens.run {
            applyOrientation(activity, isPortrait(activity))
        }
        // Tapping the container around the editor moves the cursor to the start of the text and
        // shows the soft keyboard.
        mainEditorContainer.setOnClickListener {
            editorView.cursorOpt.moveTo(0)
            state.get(SoftKeyboard::class.java).show()
        }
    }
}
