/*
 * Edits one text file in an EditText, tracking unsaved edits by comparing an edit counter with the
 * counter of the last finished save, and saving after a debounce or on demand through a Loader.
 * restoreState picks the file from a saved CacheState or from the file factory and hands it to the
 * loader. The onLoaded, onRestored and onSourceReset callbacks refill the editor, reset the
 * tracking state and rebind the file handlers. saveState writes a draft through a lazily built
 * CacheStore when edits are pending, and createRestoreTask reads it back. onPause either finishes
 * the activity, leaves things as they are, or forces a save.
 */
package core.writer.activity.spark

import ac.ClipboardUtils
import ac.TextWatcherAdapter
import android.os.Parcelable
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import c7.Task
import c7.bindScope
import c7.createTask
import core.writer.R
import core.writer.activity.common.io.cache.CacheState
import core.writer.activity.spark.view.Tab
import core.writer.base.comp.BaseComp
import core.writer.widget.state.StateCardView
import core.writer.widget.state.stateCallbackOf
import e7.KeyboardUtils
import e7.ToastUtils
import f7.FileUtils
import gc.FileFactories
import gc.FileFactory
import hc.FileText
import hc.FocusBinding
import hc.TextBinding
import hd.Status
import ic.ToastHelper
import ja.DraftLoader
import ja.SaveListener
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import mc.AppContexts
import mc.DebouncedSaver
import mc.ShareUtils
import w8.WriterCacheStrategy
import y7.DraftSource
import y7.LoadState
import y7.Loader
import y7.ValidationError
import yb.LoadTextTask
import yb.SaveTextTask
import z7.BaseCacheStrategy
import z7.CacheStore
import z7.CacheStrategy
import z7.DirCacheStrategy
import z7.PrefixCacheStrategy

/**
 * Component that edits a spark text file, keeps a draft cache of it and saves it.
 *
 * ## Views
 * - `textView_spark_title` — `TextView` title / file name
 * - `editText_spark` — `EditText` edit area
 * - `textView_spark_length` — `TextView` length label
 * - `cardView_spark` — state card (`StateCardView`)
 * - `imageView_spark_indicator` — “has unsaved changes” dot
 * - `progressBar_spark_progress` — save progress
 * - `imageButton_spark_done` / `paste` / `copy` / `share` — actions
 */
class SparkDataComp : BaseComp(),
    DraftLoader,
    DraftSource<File, String>,
    SaveListener {

    private val titleText: TextView by bindView(R.id.textView_spark_title)
    private val editText: EditText by bindView(R.id.editText_spark)
    private val lengthText: TextView by bindView(R.id.textView_spark_length)
    private val card: StateCardView by bindView(R.id.cardView_spark)
    private val changedView by bindView<View>(R.id.imageView_spark_indicator)
    private val savingProgressbar by bindView<View>(R.id.progressBar_spark_progress)

    /**
     * Created on first access with no synchronization, so it must be touched from one thread; it
     * observes every task built by createSaveTask.
     */
    private val lazyHelper by lazy(LazyThreadSafetyMode.NONE) { Status(savingProgressbar) }
    private val fileFactory = FileFactories.obtain()
    /**
     * Counts edits that arrive while textReady is true; onSourceReset sets it to -1, and
     * hasPendingChanges compares it with saveToken.
     */
    private val saveCounter = AtomicInteger()
    /**
     * Runs a save that is not forced, so it takes the non-forced path in requestSave.
     */
    private val debouncedSave: () -> Unit = { requestSave() }
    private val debouncer = DebouncedSaver(debouncedSave)
    private val loader = Loader(this, "SparkData")

    /**
     * Validation errors are ignored and nothing is shown.
     */
    override fun onError(error: ValidationError) {
    }

    private fun copyText() {
        val content = editText.text.toString()
        ClipboardUtils.copy(content)
        ToastUtils.show(AppContexts.context(), R.string.copy_successfully)
    }

    private fun shareContent() {
        val content = editText.text.toString()
        if (content.length == 0) {
            ToastUtils.show(AppContexts.context(), R.string.content_is_empty)
            return
        }
        // The share title is the file name without extension of the DraftLoader source held in the
        // shared state.
        val currentTitle = getState().get(DraftLoader::class.java).getSource().nameWithoutExtension
        ShareUtils.share(currentTitle, content)
    }

    /**
     * Holds the counter of the last save that did not close the screen; null means no such save,
     * and Int.MAX_VALUE marks the text as unsaved whatever the counter is.
     */
    private var saveToken: Int? = null
    /**
     * Holds the state given to restoreState, which saveState returns unchanged until a load, reset
     * or draft release clears it.
     */
    private var savedState3: Parcelable? = null
    /**
     * Stays false until onLoaded or onRestored sets it, so filling the editor during the first
     * load is not counted as an edit.
     */
    private var textReady = false

    private var textBinding: TextBinding? = null
    private var focusBinding: FocusBinding? = null

    private var draftStore: CacheStore? = null

    /**
     * Assigned in restoreState; reading it earlier throws.
     */
    private lateinit var current: File

    private val saveBtn: View by bindClick(R.id.imageButton_spark_done) {
        requestSave(true)
    }

    override fun saveCounterValue(): Int {
        return saveCounter.get()
    }

    override fun restoreState(savedState: Parcelable?) {
        super.restoreState(savedState)
        savedState3 = savedState
        val state = savedState as? CacheState

        editText.addTextChangedListener(TextWatcherAdapter().also {
            it.setListener(this::onEditableChanged)
        })
        // Without a CacheState, a new file comes from the factory and the fallback gives it empty
        // text; with one, the fallback is null.
        current = if (state == null) {
            fileFactory.create()
        } else state.file

        val fallback = if (state == null) LoadState(current, "") else null
        loader.restore(state, fallback)
    }

    private fun requestSave(force: Boolean = false) {
        // A non-forced call always reaches setSaving(null); a forced call passes 1, but only when
        // no load is running, otherwise it shows a wait toast.
        if (!force || !loader.isLoading()) {
            loader.setSaving(if (force) 1 else null)
        } else {
            ToastUtils.show(AppContexts.context(), R.string.tip_wait_data_process)
        }
    }

    private val pasteBtn: View by bindClick(R.id.imageButton_spark_paste) {
        pasteFromClipboard()
    }
    private val copyBtn: View by bindClick(R.id.imageButton_spark_copy) {
        copyText()
    }
    private val shareBtn: View by bindClick(R.id.imageButton_spark_share) {
        shareContent()
    }

    private fun pasteFromClipboard() {
        val text = ClipboardUtils.read()
        if (text == null || text.length == 0) {
            ToastUtils.show(AppContexts.context(), R.string.clipboard_is_empty)
            return
        }
        val start = editText.selectionStart
        val end = editText.selectionEnd
        // A selection is replaced by the clipboard text; a collapsed cursor just inserts at its
        // position.
        if (end > start) {
            editText.editableText.delete(start, end)
            editText.editableText.insert(start, text)
        } else {
            editText.editableText.insert(start, text)
        }
        ToastUtils.show(AppContexts.context(), R.string.paste_successfully)
    }

    /**
     * Writes the indicator's visibility only when it changes, and returns whether edits are
     * pending.
     */
    private fun updateSaveButtonVisibility(): Boolean {
        val hasChanges = hasPendingChanges()
        val target = if (hasChanges) View.VISIBLE else View.INVISIBLE
        if (changedView.visibility != target) {
            changedView.visibility = target
        }
        return hasChanges
    }

    /**
     * Each counted edit updates the length label, bumps the counter and, if the text is now
     * unsaved, restarts a 2000 ms debounce.
     */
    private fun onEditableChanged(editable: Editable) {
        if (!textReady) {
            return
        }
        lengthText.text = editable.length.toString()
        saveCounter.incrementAndGet()
        if (updateSaveButtonVisibility()) {
            debouncer.debounceMillis(2000L)
        }
    }

    /**
     * Returns the whole text, not a digest; saveState stores this text as the draft.
     */
    override fun getContentHash(): String {
        return editText.text.toString()
    }

    override fun onSaveResult(request: File, counter: Int, result: Any?) {
        // If the completed save matches our latest request, close the activity.
        if (result == 1 && counter == saveCounter.get()) {
            findActivity()?.finish()
            ToastUtils.show(AppContexts.context(), R.string.save_successfully)
        } else {
            saveToken = counter
            updateSaveButtonVisibility()
        }
    }

    override fun getFileFactory(): FileFactory {
        return fileFactory
    }

    override fun loadFile(file: File) {
        // Loading the file that is already open does nothing.
        if (FileUtils.same(file, current)) {
            return
        }
        // The editor stays disabled until a callback re-enables it.
        editText.isEnabled = false
        val text = FileText.read(file)
        // An unreadable file gives no initial state, and ToastHelper is told there is no content.
        val initial = text?.let { LoadState(file, it) }
        loader.load(file, initial)
        ToastHelper.instance().setHasContent(initial != null)
    }

    override fun onSourceReset(file: File, text: String, isError: Boolean) {
        disposeBindings()
        debouncer.cancel()
        savedState3 = null
        if (isError) {
            // After an error, the text counts as unsaved whatever the counter is.
            saveToken = Int.MAX_VALUE
            updateSaveButtonVisibility()
        }
        // Example: with textReady true, setText then counts one edit, -1 becomes 0, and
        // hasPendingChanges is false unless saveToken is Int.MAX_VALUE.
        saveCounter.set(-1)
        current = file
        titleText.text = file.nameWithoutExtension
        editText.setText(text)
        editText.isEnabled = true
        focusEditor()
        bindFileHandlers(file)
    }

    /**
     * The load task is bound to lifecycleScope, and the state card shows its progress.
     */
    override fun createLoadTask(file: File): Task<Unit, String> {
        return bindScope(createTask(LoadTextTask(), LoadTextTask.Params(file)), lifecycleScope)
            .observe(stateCallbackOf(card.delegate))
    }

    override fun onLoaded(file: File, text: String, isError: Boolean) {
        disposeBindings()
        debouncer.cancel()
        savedState3 = null
        lengthText.text = text.length.toString()
        titleText.text = file.nameWithoutExtension
        editText.setText(text)
        editText.isEnabled = true
        textReady = true
        // The counter is left untouched, so the text counts as clean only while saveCounter is 0.
        saveToken = null
        focusEditor()
        bindFileHandlers(file)
    }

    override fun createSaveTask(file: File, text: String): Task<Unit, Unit> {
        // The save task reports to the progress-bar status helper.
        return bindScope(createTask(SaveTextTask().named("Spark"), SaveTextTask.Params(file, text)), lifecycleScope)
            .observe(lazyHelper)
    }

    override fun onRestored(text: String) {
        debouncer.cancel()
        disposeBindings()
        // The draft is cleared once its text is back in the editor.
        releaseDraft()
        lengthText.text = text.length.toString()
        titleText.text = current.nameWithoutExtension
        editText.setText(text)
        editText.isEnabled = true
        textReady = true
        // Restored draft text always counts as unsaved, so a debounced save is scheduled.
        saveToken = Int.MAX_VALUE
        if (updateSaveButtonVisibility()) {
            debouncer.debounce()
        }
        focusEditor()
        bindFileHandlers(current)
    }

    override fun getSource(): File {
        return current
    }

    override fun saveState(): Parcelable? {
        // Until cleared, the state received in restoreState is handed back as is; otherwise a
        // draft is written only when edits are pending.
        if (savedState3 != null) {
            return savedState3
        }
        return if (hasPendingChanges()) {
            getDraftStore().save(current, getContentHash())
        } else {
            null
        }
    }

    override fun createRestoreTask(legacy: Parcelable): Task<Unit, String>? {
        // Anything that is not a CacheState gives no restore task.
        val state = legacy as? CacheState ?: return null
        return bindScope(getDraftStore().load(state), lifecycleScope)
            .observe(stateCallbackOf(card.delegate))
    }

    private fun hasPendingChanges(): Boolean {
        // && binds tighter than ||. Example: counter 3 and token 3 is clean, counter 0 is clean,
        // and token Int.MAX_VALUE is always unsaved.
        return saveToken == Int.MAX_VALUE || saveCounter.get() != 0 && saveCounter.get() != saveToken
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            editText.clearFocus()
            KeyboardUtils.hideSoftInput(editText)
        } else {
            focusEditor()
        }
    }

    override fun onStateChanged() {
        // If the factory now yields a different file, the editor switches to it with empty text.
        val newFile = fileFactory.create()
        if (!FileUtils.same(newFile, current)) {
            current = newFile
            onSourceReset(current, "", false)
        }
    }

    private fun bindFileHandlers(file: File) {
        val bindings = FileText.bindingsOf(file)
        textBinding = bindings.bindText(editText)
        focusBinding = bindings.bindFocus(editText)
    }

    private fun focusEditor(keyboard: Boolean = true) {
        if (isActivityFinishing()) {
            return
        }
        if (keyboard) {
            // The first call only posts a second call 100 ms later, which focuses the editor and
            // shows the keyboard; nothing happens while the activity is finishing.
            editText.postDelayed({ focusEditor(false) }, 100L)
        } else {
            editText.requestFocus()
            KeyboardUtils.showSoftInput(editText)
        }
    }

    private fun disposeBindings() {
        // Both bindings are disposed and dropped, so bindFileHandlers can install fresh ones.
        textBinding?.dispose()
        focusBinding?.dispose()
        textBinding = null
        focusBinding = null
    }

    private fun releaseDraft() {
        // Dropping the saved state makes saveState compute a new result.
        draftStore?.clear()
        savedState3 = null
    }

    private fun getDraftStore(): CacheStore {
        // Built once with four strategies in this order and cached in draftStore.
        return draftStore ?: CacheStore(
            arrayOf<CacheStrategy>(
                BaseCacheStrategy(),
                WriterCacheStrategy(),
                PrefixCacheStrategy("spark_"),
                DirCacheStrategy("spark_", "cache")
            )
        ).also { draftStore = it }
    }

    override fun hasUnsavedWork(): Boolean {
        // A running load also counts as unsaved work.
        return hasPendingChanges() || loader.isLoading()
    }

    override fun onPause() {
        super.onPause()
        debouncer.cancel()
        // Clean text closes the activity; with the Tab visible nothing more happens; a finishing
        // activity only shows the ToastHelper; otherwise it is hidden and a save is forced.
        if (!hasPendingChanges()) {
            findActivity()?.finish()
            return
        }
        if (getState().get(Tab::class.java).isVisible()) {
            return
        }
        if (isActivityFinishing()) {
            ToastHelper.instance().setVisible(true)
            return
        }
        ToastHelper.instance().setVisible(false)
        requestSave(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The file bindings are released when the component is destroyed.
        disposeBindings()
    }
}
