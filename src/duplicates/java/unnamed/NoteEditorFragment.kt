/*
 * Hosts a single note file in an editable text field. It loads the file through Pipeline2, which
 * calls back loadFromFile, loadFromParcel and saveToFile, and it receives onResult, onRefresh,
 * onStatus, onComplete and onError in return. Each edit after the first load bumps changeCounter.
 * hasUnsavedChanges compares that count with savedCommand, the count recorded by the last
 * onStatus. Typing schedules an automatic save 2000 ms later. On state save, unsaved text goes
 * into a cache entry that onInit restores, and exit or editor triggers can finish the activity
 * once their save status arrives.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import core.kit.arch.io.DataException
import core.kit.widget.state.StateCardView
import core.writer.Initiator
import core.writer.activity.editor.EditorActivity
import core.writer.activity.note.NoteActivity
import core.writer.db.AppDb
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import androidx.core.os.BundleCompat

class NoteEditorFragment : BaseFragment3(), OpenFileEvent, ContentLoader<File, String>, LoadingEvent {

    val titleText: TextView by ViewBinder2.bindView(this, ResourceIds11.Va)

    private val editText: EditText by ViewBinder2.bindView(this, ResourceIds11.e3)

    private val card: StateCardView by ViewBinder2.bindView(this, ResourceIds11.E1)

    /**
     * Unsaved-changes marker; only updateSaveIndicator toggles it between VISIBLE and INVISIBLE.
     */
    val changedView: View by ViewBinder2.bindView(this, ResourceIds11.D5)

    /**
     * Driven through saveJob2 while a write started by saveToFile runs.
     */
    val savingProgressbar: View by ViewBinder2.bindView(this, ResourceIds11.i6)
    /**
     * Built on first use by getCacheManager, and emptied by clearCacheState only if it already
     * exists.
     */
    private var cacheManager: TextCacheStore? = null
    /**
     * Created on first access without locking, so it must be touched only from the thread that
     * owns the views.
     */
    val saveJob2: ViewVisibilityController by lazy(LazyThreadSafetyMode.NONE) {
        ViewVisibilityController(savingProgressbar)
    }
    /**
     * Set by the load in onInit, by onRefresh and by reloadNote. Use canLoadSource or
     * getSourceOrNull where it may still be unset.
     */
    private lateinit var current: File
    /**
     * Cache entry restored from the "cache_state" bundle key. It is reused by onSaveState until a
     * result, refresh or saveContent clears it.
     */
    private var cacheState: CacheState? = null
    /**
     * Counts edits. onRefresh sets it to -1, and tryExit and tryOpenInEditor act only when a
     * status carries its current value.
     */
    private val changeCounter = AtomicInteger()
    /**
     * True only while reloadNote's LogFileProvider flow runs; its result listener resets it on
     * success or failure.
     */
    private var loadingFlag = false
    /**
     * Edits are not counted until this is true, so the setText in the first onResult does not
     * count as a change.
     */
    private var contentLoaded = false
    private var noteSession: SearchWatcher? = null
    private var editorState: FocusWatcher? = null
    /**
     * When true, hasUnsavedChanges reports changes regardless of the counter. It is set by
     * saveContent and by onRefresh with a status, and cleared by onResult and onStatus.
     */
    private var disableSave = false
    /**
     * Counter value from the last onStatus; null means no status since the last load.
     */
    private var savedCommand: Int? = null
    /**
     * Set when the note is handed to EditorActivity, so onDispose also finishes this activity.
     */
    private var exitedToEditor = false
    /**
     * Skipped when the fragment is detached or the activity is finishing, so no save is emitted
     * during teardown.
     */
    private val saveAction: () -> Unit = {
        val activity = this.activity
        if (activity != null && !activity.isFinishing) {
            trigger(SaveTrigger.AUTO)
        }
    }
    /**
     * Holds the pending automatic save; loads, results, leaving and release cancel it.
     */
    private val saveJob = DelayedHandler(saveAction)
    private val pipeline: Pipeline2<File, String> = Pipeline2(this, "NoteData")

    /**
     * Builds the store once, with its four backing stores in the order shown, and reuses it
     * afterwards.
     */
    private fun getCacheManager(): TextCacheStore {
        val r = cacheManager
        if (r != null) return r
        val created = TextCacheStore(
            arrayOf(
                ParcelableCacheStore(),
                StringStore(),
                FileCacheSavor("note_"),
                PrefixedStore("note_", "cache"),
            ),
        )
        cacheManager = created
        return created
    }

    /**
     * Returns at once if the config flag is set. Otherwise, after 500 ms and only if the browser
     * isn't showing, it shows the banner and sets the flag, so later calls return early.
     */
    fun showMenuOnClick(view: View) {
        val controller = MmkvConfigStore.nativeValue
        if (controller.isEnabled) {
            return
        }
        ViewUtils.runDelayed(this, 500L) {
            val browser: BrowserControl = events().getEvent(BrowserControl::class.java)
            if (browser.isShowing) {
                return@runDelayed
            }
            val banner = StatusBanner()
            val layoutParams = banner.params
            val h = Dimens.current().density
            // Converts 32 dp to pixels with rounding; density 2.75 gives 88.5, truncated to 88.
            layoutParams.height = (32.0f * h + 0.5f).toInt()
            banner.show(activity, view, StringIds.U)
            MmkvConfigStore.nativeValue.isEnabled = true
        }
    }

    override fun onShown() {
        super.onShown()
        showMenuOnClick(this.titleText)
    }

    override fun onInit(bundle: Bundle?) {
        super.onInit(bundle)
        // Restores the cache entry written by onSaveState, if any.
        this.cacheState =
            if (bundle != null) BundleCompat.getParcelable(bundle, "cache_state", CacheState::class.java) else null
        val dn = ObservableTextWatcher()
        dn.setAfterTextChangedListener { onEditorTextChanged(it) }
        editText.addTextChangedListener(dn)
        // Both values are null when the host is not a NoteActivity.
        val noteFile = (activity as? NoteActivity)?.file
        val integer = (activity as? NoteActivity)?.getAndClearCmd()
        val entry = this.cacheState
        val params = LoadNoteTask.Params(entry, noteFile, integer)
        // LoadNoteTask resolves the file and its text while the card shows the loading state.
        FlowBuilder.execWith<LoadNoteTask.Result>(
            TaskAdapter.simplify(LoadNoteTask(), params),
            LifecycleScopes.getLifecycleScope(this),
        ).bindTo(this.card.loadingState)
            .addSuccessListener { result ->
                current = result.file
                // Hands the loaded text and any restored cache entry to the pipeline, which then
                // reports back through onResult or the other callbacks.
                this.pipeline.finalizeWithDefaults(entry, result.content)
            }
            .addFailureListener {
                // The note could not be opened: show the message and close the activity.
                ResourceToaster.showMessage(
                    LocaleResourceCache.getCurrentResources(),
                    StringIds.L1,
                )
                activity?.finish()
            }
            .launch()
    }

    /**
     * Returns null for anything that is not a CacheState; otherwise reads the cached text back
     * from the cache store.
     */
    override fun loadFromParcel(parcelable: Parcelable): JobLauncher<String>? {
        val savedState = parcelable as? CacheState ?: return null
        return FlowBuilder.execWith<String>(
            this.getCacheManager().retrieve(savedState),
            LifecycleScopes.getLifecycleScope(this),
        ).bindTo(this.card.loadingState)
    }

    override fun loadFromFile(file: File): JobLauncher<String> {
        return FlowBuilder.execWith<String>(
            TaskAdapter.simplify(ReadNoteTask(), ReadNoteTask.Params(file)),
            LifecycleScopes.getLifecycleScope(this),
        ).bindTo(this.card.loadingState)
    }

    /**
     * Shows the saving progress bar instead of the card's loading state, so the text stays visible
     * during writes.
     */
    override fun saveToFile(file: File, s: String): JobLauncher<Unit> {
        return FlowBuilder.execWith<Unit>(
            TaskAdapter.simplify(WriteNoteTask().named("Note"), WriteNoteTask.Params(file, s)),
            LifecycleScopes.getLifecycleScope(this),
        ).bindTo(this.saveJob2)
    }

    /**
     * Drops the pending automatic save and detaches watchers before the view goes away.
     */
    override fun onRelease() {
        super.onRelease()
        saveJob.cancel()
        releaseSession()
    }

    /**
     * Replaces the delayed save with an immediate NEW save. This happens only when the editor is
     * not blocked, the view is visible and there are unsaved changes.
     */
    override fun onLeave() {
        super.onLeave()
        saveJob.cancel()
        val noteControl = events().getEvent(EditorEvent::class.java)
        if (!noteControl.isBlocked && !isViewHidden() && hasUnsavedChanges()) {
            this.trigger(SaveTrigger.NEW)
        }
    }

    /**
     * Calls itself again after 100 ms with delayed false; a hidden view is skipped on both passes.
     */
    fun focusEditor(delayed: Boolean = true) {
        if (this.isViewHidden()) {
            return
        } else if (delayed) {
            this.editText.postDelayed(
                { this.focusEditor(false) },
                100L,
            )
        } else {
            this.editText.requestFocus()
            ViewUtils2.showKeyboard(this.editText)
        }
    }

    /**
     * Exit and editor triggers are consumed first. Otherwise i becomes savedCommand, so with
     * counter 5 and i 5 the marker hides until the next edit.
     */
    override fun onStatus(file: File, i: Int, o: Any?) {
        if (tryExit(i, o)) return
        if (tryOpenInEditor(file, i, o)) return
        disableSave = false
        savedCommand = i
        updateSaveIndicator()
        events().subscribe(SaveEvent::class.java) {
            it.onSaveEvent(file, o)
        }
    }

    /**
     * The flag is inverted: true removes focus and hides the keyboard, while false requests focus
     * after the usual delay.
     */
    override fun setEditorFocus(z: Boolean) {
        if (z) {
            editText.clearFocus()
            ViewUtils2.hideKeyboard(editText)
            return
        }
        focusEditor()
    }

    /**
     * Resets everything for a freshly loaded file. contentLoaded is set only after setText, so the
     * first load's text is not counted as an edit.
     */
    override fun onResult(file: File, s: String, oz: LoadStatus<File>?, o: Any?) {
        releaseSession()
        saveJob.cancel()
        cacheState = null
        titleText.text = FileDeleter2.displayName(file)
        editText.setText(s)
        editText.isEnabled = true
        contentLoaded = true
        disableSave = false
        savedCommand = null
        focusEditor()
        applyNoteSearch(file, s)
        BootAnalyzer.record(BootEvent.NOTE_LOADED)
        BootAnalyzer.submit(BootSession.NOTE)
        Initiator.start(BootSession.NOTE)
        // A FileLabelSource status gets a toast: StringIds.W for empty text and StringIds.L6
        // otherwise.
        if (oz is FileLabelSource) {
            val emptyFlag = if (s.length == 0) 1 else 0
            val r = LocaleResourceCache.getCurrentResources()
            val n = if (emptyFlag != 0) StringIds.W else StringIds.L6
            ResourceToaster.showMessage(r, n)
        }
    }

    /**
     * Swaps in a different file without setting contentLoaded; a non-null status forces the
     * unsaved state through disableSave.
     */
    override fun onRefresh(q: File, s: String, oz: LoadStatus<File>?, o: Any?) {
        releaseSession()
        saveJob.cancel()
        cacheState = null
        if (oz != null) {
            disableSave = true
            updateSaveIndicator()
        }
        // If contentLoaded is already true, the setText below passes through onEditorTextChanged
        // and lifts this to 0, which hasUnsavedChanges reads as no edits.
        changeCounter.set(-1)
        savedCommand = null
        current = q
        titleText.text = FileDeleter2.displayName(q)
        editText.setText(s)
        editText.isEnabled = true
        focusEditor()
        applyNoteSearch(q, s)
        if (oz is FileLabelSource) {
            val emptyFlag = if (s.length == 0) 1 else 0
            val r = LocaleResourceCache.getCurrentResources()
            val n = if (emptyFlag != 0) StringIds.W else StringIds.L6
            ResourceToaster.showMessage(r, n)
        }
    }

    /**
     * Prefers a restored entry. Otherwise it writes one only when there are unsaved changes, built
     * from current and the editor text.
     */
    override fun onSaveState(bundle: Bundle) {
        super.onSaveState(bundle)
        var source = this.cacheState
        if (source == null) {
            if (!hasUnsavedChanges()) return
            source = getCacheManager().createEntry(current, getContent())
        }
        bundle.putParcelable("cache_state", source)
    }

    /**
     * Puts text into the editor as unsaved content. disableSave makes updateSaveIndicator return
     * true, so a save is scheduled with the handler's default delay.
     */
    override fun saveContent(s: String, o: Any?) {
        saveJob.cancel()
        releaseSession()
        clearCacheState()
        titleText.text = FileDeleter2.displayName(current)
        editText.setText(s)
        editText.isEnabled = true
        contentLoaded = true
        disableSave = true
        savedCommand = null
        val b = updateSaveIndicator()
        if (b) {
            saveJob.schedule()
        }
        focusEditor()
        applyNoteSearch(current, s)
    }

    override fun onDispose() {
        super.onDispose()
        if (exitedToEditor) {
            activity?.finish()
        }
    }

    /**
     * Runs for every text change. Each counted change pushes the automatic save 2000 ms out while
     * changes remain.
     */
    fun onEditorTextChanged(editable: Editable) {
        if (!contentLoaded) {
            return
        }
        changeCounter.incrementAndGet()
        if (updateSaveIndicator()) {
            saveJob.schedule(2000L)
        }
    }

    /**
     * Inserts at the start, then moves the cursor there on the next animation frame if the
     * activity is still alive.
     */
    override fun insertNewline() {
        this.editText.editableText.insert(0, "\n")
        this.editText.postOnAnimation {
            if (activity != null && !activity!!.isFinishing) {
                this.editText.setSelection(0)
            }
        }
    }

    override fun getLoaderId(): Int {
        return changeCounter.get()
    }

    // True while no new file may be loaded: nothing loaded yet, unsaved edits, or a save or reload in progress.
    override fun canLoadSource(): Boolean {
        // Checked first so that openFile and reloadNote reach their reads of current only after a
        // file is set.
        return if (!::current.isInitialized) {
            true
        } else if (hasUnsavedChanges()) {
            true
        } else if (pipeline.isReady()) {
            true
        } else loadingFlag
    }

    /**
     * LogFileProvider yields a file. The same file is ignored; a different one is shown through
     * onRefresh with empty text and no status, so disableSave is not forced.
     */
    override fun reloadNote() {
        if (this.canLoadSource()) {
            return
        }
        this.loadingFlag = true
        FlowBuilder.execWith<File>(
            LogFileProvider(),
            LifecycleScopes.getLifecycleScope(this),
        ).bindTo(this.card.loadingState)
            .addSuccessListener { q ->
                if (FileUtils.isSameFile(q, current)) {
                    return@addSuccessListener
                }
                current = q
                this.onRefresh(q, "", null, null)
            }
            .addResultListener { this.loadingFlag = false }
            .launch()
    }

    override fun getSource(): File {
        return current
    }

    override fun getContent(): String {
        return editText.text.toString()
    }

    /**
     * Code 2 re-enables the editor disabled by openFile and shows a message. Code 0 closes the
     * activity with the same message, and other codes do nothing.
     */
    override fun onError(e: DataException, o: Any?) {
        if (e.code == 2) {
            if (!editText.isEnabled) {
                editText.isEnabled = true
            }
            ResourceToaster.showMessage(
                LocaleResourceCache.getCurrentResources(),
                StringIds.e2,
            )
            return
        }
        if (e.code == 0) {
            activity?.finish()
            ResourceToaster.showMessage(
                LocaleResourceCache.getCurrentResources(),
                StringIds.e2,
            )
        }
    }

    /**
     * Emits only when there are unsaved changes and the pipeline is not ready; otherwise it stays
     * quiet, unlike trigger, which would toast.
     */
    override fun onAutoSave() {
        if (hasUnsavedChanges() && !pipeline.isReady()) {
            trigger(SaveTrigger.AUTO)
        }
    }

    override fun getSourceOrNull(): File? {
        return if (::current.isInitialized) current else null
    }

    /**
     * Disables the editor until a result, a refresh or an error with code 2 re-enables it.
     */
    override fun openFile(file: File, oz: LoadStatus<File>?) {
        if (canLoadSource()) {
            return
        }
        if (FileUtils.isSameFile(file, current)) {
            return
        }
        editText.isEnabled = false
        pipeline.load(file, oz)
    }

    /**
     * Returns the unsaved state so callers can decide whether to schedule a save. Visibility is
     * written only when it changes.
     */
    fun updateSaveIndicator(): Boolean {
        val hasChanges = hasUnsavedChanges()
        val visibility = if (hasChanges) View.VISIBLE else View.INVISIBLE
        val view = changedView
        if (view.visibility != visibility) {
            changedView.visibility = visibility
        }
        return hasChanges
    }

    /**
     * The companion flag blocks every trigger. A ready pipeline shows StringIds.Bd instead of
     * emitting.
     */
    override fun trigger(t: SaveTrigger) {
        if (Companion.disableSave) return
        if (this.pipeline.isReady()) {
            ResourceToaster.showMessage(
                LocaleResourceCache.getCurrentResources(),
                StringIds.Bd,
            )
        } else {
            this.pipeline.emit(t)
        }
    }

    /**
     * A non-null savedCommand means a status was recorded for this content, so a snapshot is
     * written too.
     */
    override fun onComplete(
        file: File,
        s: String,
        oz: LoadStatus<File>?,
        o: Any?,
    ) {
        super.onComplete(file, s, oz, o)
        if (savedCommand != null) {
            this.saveNote()
        }
    }

    fun clearCacheState() {
        cacheManager?.clearAll()
        cacheState = null
    }

    private fun releaseSession() {
        noteSession?.detach()
        editorState?.detach()
        noteSession = null
        editorState = null
    }

    /**
     * Attaches per-file text and focus watchers. Saved field state is applied only if the registry
     * has an entry for this field whose content differs from s; an entry holding "abc" is skipped
     * for "abc".
     */
    private fun applyNoteSearch(file: File, s: String) {
        val registry = InputFieldRegistries.instance.forFile(file)
        noteSession = registry.attachTextWatcher(editText)
        editorState = registry.attachFocusWatcher(editText)
        val id = editText.id
        if (!registry.hasEntry(id)) {
            return
        }
        val watcher = registry.findEntry(id)
        if (watcher == null) {
            return
        }
        if (watcher.content == s) {
            return
        }
        editorState?.applyState(watcher)
    }

    /**
     * Acts only on an EDITOR trigger whose count matches the current counter. With no activity it
     * still returns true, so onStatus stops there.
     */
    fun tryOpenInEditor(file: File, i: Int, o: Any?): Boolean {
        if (o != SaveTrigger.EDITOR) {
            return false
        }
        if (i != changeCounter.get()) {
            return false
        }
        val hostActivity = activity ?: return true
        saveNote()
        releaseSession()
        val root = ActivityUtils.getContentViewGroup(hostActivity)
        root?.removeAllViews()
        exitedToEditor = true
        val launcher = ActivityLauncherFactory.create(hostActivity)
        EditorActivity.startEditorFromFile(launcher, file)
        return true
    }

    /**
     * Acts only on an EXIT trigger whose count matches the current counter. It finishes the
     * activity, writes the snapshot and shows StringIds.P7.
     */
    fun tryExit(i: Int, o: Any?): Boolean {
        if (o != SaveTrigger.EXIT) {
            return false
        }
        if (i != changeCounter.get()) {
            return false
        }
        activity?.finish()
        saveNote()
        ResourceToaster.showMessage(
            LocaleResourceCache.getCurrentResources(),
            StringIds.P7,
        )
        return true
    }

    /**
     * With disableSave off: counter 0 gives false, counter 3 with savedCommand 3 gives false, and
     * counter 3 with savedCommand 2 or null gives true.
     */
    override fun hasUnsavedChanges(): Boolean {
        if (disableSave) {
            return true
        }
        if (changeCounter.get() == 0) {
            return false
        }
        val i = changeCounter.get()
        val cmd = savedCommand
        return cmd == null || i != cmd
    }

    /**
     * Returns false when the display name or path is empty. Otherwise it clears the file's
     * snapshot in the background and, for non-empty text, writes a new snapshot and caches a
     * preview.
     */
    fun saveNote(): Boolean {
        val file = current
        val sequence: CharSequence = FileDeleter2.displayName(file)
        val path: CharSequence = file.path
        if (sequence.length == 0 || path.length == 0) {
            return false
        }
        val db = AppDb.instance
        FlowBuilder.runInBackground(
            db.snapshotDao.clearSnapshot(file, 0),
        )
        val s = editText.text.toString()
        if (s.length > 0) {
            val snapshotBuilder = SnapshotWriter.SnapshotBuilder()
            snapshotBuilder.add(file, s)
            FlowBuilder.runInBackground(db.countDao.writeSnapshot(snapshotBuilder))
            PreviewTextCache.put(file, s)
        }
        return true
    }

    companion object {
        var longSaveDelay: Boolean by ValueCell(false)
        /**
         * Checked by trigger; it is separate from the instance disableSave used by
         * hasUnsavedChanges.
         */
        var disableSave: Boolean by ValueCell(false)
    }
}
