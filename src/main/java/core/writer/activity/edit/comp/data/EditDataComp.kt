/*
 * Connects the editor's text state (state2) to the file it edits and to the DataEngine that loads,
 * saves and restores that text. The engine is constructed with this component as its DataHost, so
 * the host overrides here supply its load, save and restore tasks and receive its results.
 * onOwnerAttached must run first, because it fills the lateinit `current` from a CacheState, a
 * FileState or the activity's initial file. restoreState keeps the incoming state in savedState2,
 * and submitState later hands it to the engine. The open, reopen and replace paths each cancel the
 * file watchers, reset pending state, load the text, notify sibling components and start watching
 * again.
 */
package core.writer.activity.edit.comp.data

import android.os.Parcelable
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import app.appContext
import app.reportError
import cache.CacheRule
import cache.CacheStore
import cache.DefaultRule
import cache.NameRule
import cache.PrefixRule
import core.writer.R
import core.writer.activity.common.io.cache.CacheState
import core.writer.activity.edit.AbsEditComp
import core.writer.activity.edit.comp.EditHistoryHandler
import core.writer.db.AppDb
import core.writer.util.FileState
import dataio.DataEngine
import dataio.DataFailure
import dataio.DataHost
import dataio.TypedFile
import fileutil.displayPath
import progress.SavingIndicator
import record.TextRecord
import settings.edit
import task.Task
import task.chain
import task.inScope
import task.runSync
import text.TextReader
import text.TextWriter
import toast.showToast
import view.ViewBinder
import watch.FileWatchers
import watch.OpenJob
import watch.WatchJob
import java.io.File

class EditDataComp : AbsEditComp(), DataHost<File, String>, EditDataApi {
    
    /**
     * Looked up lazily through ViewBinder and used only inside the SavingIndicator built by
     * viewLazy.
     */
    private val savingProgressBar: ProgressBar by ViewBinder.bind(
        this,
        R.id.progressBar_edit_topBar_progress
    )
    
    // 文件变化监听
    private var watchJob: WatchJob? = null
    
    // 作为文件持有者, 维护了当前文件
    private lateinit var current: File
    
    /**
     * Set together with watchJob in observeFile and cleared together with it in cancelJobs.
     */
    private var openJob: OpenJob? = null
    /**
     * Created on first use by getCacheLoader; resetPendingState only clears it, so the same store
     * is reused afterwards.
     */
    private var cacheLoader: CacheStore? = null
    
    /**
     * The engine receives this component as its host, so it works through the DataHost overrides
     * below.
     */
    private val editorData = DataEngine(
        this, "EditorData"
    )
    
    // 恢复信息
    private var savedState2: Parcelable? = null
    
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must not race across threads.
     */
    private val viewLazy = lazy(LazyThreadSafetyMode.NONE) {
        SavingIndicator(savingProgressBar)
    }
    
    override val textContent: String
        get() = state2.textOpt.text()
    
    override val undoIndex: Int
        get() = state2.undoOpt.index()
    
    override val source: File
        get() = current
    
    override val currentFile: File
        get() = current
    
    override fun isBusy(): Boolean {
        return editorData.isBusy()
    }
    
    /**
     * Builds the store once from four rules in a fixed order and caches it. Later calls, including
     * those after resetPendingState, return the same instance.
     */
    fun getCacheLoader(): CacheStore {
        return cacheLoader ?: run {
            val entries =
                arrayOf<CacheRule>(
                    DefaultRule(),
                    ExpiryRule(),
                    PrefixRule("editor_"),
                    NameRule("editor_", "cache")
                )
            CacheStore(entries).also { cacheLoader = it }
        }
    }
    
    /**
     * Overwrites both job fields without cancelling the old jobs, so every caller runs cancelJobs
     * first. Both jobs are bound to the view scope and end with it.
     */
    private fun observeFile(src: File) {
        val invoker = FileWatchers.of(src)
        watchJob =
            invoker.watch(state2.viewOpt.scope())
        openJob =
            invoker.open(state2.viewOpt.scope())
    }
    
    fun getLazyView(): SavingIndicator {
        return viewLazy.value
    }
    
    // 数据系统
    
    override fun openFile(src: File, content: String, updatePath: Boolean) {
        // Old watchers are cancelled before the new content arrives, so they cannot report on the
        // previous file after the switch.
        cancelJobs()
        resetPendingState()
        state2.textOpt.setTitle(cg.catch__2.case__4(src))
        state2.undoOpt.load {
            state2.textOpt.setText(content)
        }
        edit.openOptMode.get().open(
            requireBaseActivity(), state2, current
        )
        edit.recordOpened(
            displayPath(src)
        )
        // Only openFile and replaceText dispatch TEXT_LOADED; reopenFile skips it and reports
        // onFileLoaded with true instead.
        getEditor().require(EditHistoryHandler::class.java).dispatch(
            EditHistoryHandler.Event.TEXT_LOADED
        )
        getEditor().require(FileEventListener::class.java)
            .onFileLoaded(src, false)
        observeFile(src)
    }
    
    /**
     * Unlike openFile, this assigns `current` before the mode opener and the watchers use it.
     */
    override fun reopenFile(src: File, content: String, updatePath: Boolean) {
        cancelJobs()
        resetPendingState()
        current = src
        state2.textOpt.setTitle(cg.catch__2.case__4(src))
        state2.undoOpt.load {
            state2.textOpt.setText(content)
        }
        edit.openOptMode.get().open(
            requireBaseActivity(), state2, current
        )
        edit.recordOpened(
            displayPath(src)
        )
        getEditor().require(FileEventListener::class.java)
            .onFileLoaded(src, true)
        observeFile(src)
    }
    
    /**
     * Returns false and stores nothing when the title, the text or the display path is empty; for
     * example, an empty document is never recorded. Otherwise it writes the cursor position and
     * then a text record, each through runSync, so the caller waits for both.
     */
    override fun trySave(): Boolean {
        val fileName = current
        val title = cg.catch__2.case__4(fileName)
        val text = state2.textOpt.text()
        val path = displayPath(fileName)
        val notReady =
            title.isEmpty() || text.isEmpty() || path.isEmpty()
        if (notReady) return false
        val cursor = state2.cursorOpt.position()
        
        val db = AppDb
        runSync(
            db.cursorDao().save(fileName, cursor)
        )
        val initSaveTask =
            TextRecord.Entry()
        initSaveTask.fill(fileName, text)
        runSync(
            db.recordDao().insert(initSaveTask)
        )
        return true
    }
    
    override fun handleSave(
        src: File,
        syncState: Int,
        extra: Any?
    ) {
        // The qualified super call selects DataHost's handleSave; FileEventListener.onSaved then
        // runs after it.
        super<DataHost>.handleSave(src, syncState, extra)
        getEditor().require(FileEventListener::class.java)
            .onSaved()
    }
    
    /**
     * Chains a TextWriter with its input, binds the chain to lifecycleScope and reports progress
     * through the SavingIndicator, which is created on the first save.
     */
    override fun createSaveTask(
        src: File,
        content: String
    ): Task<Unit, Unit> {
        val saveTask =
            TextWriter().tag("Spark")
        val task = TextWriter.Input(src, content)
        return inScope(
            chain(saveTask, task),
            lifecycleScope
        )
            .withProgress(getLazyView())
    }
    
    /**
     * Only a CacheState can be restored; a FileState or any other Parcelable yields null, so no
     * restore task is made.
     */
    override fun createRestoreTask(legacy: Parcelable): Task<Unit, String>? {
        if (legacy !is CacheState) {
            return null
        }
        return inScope(
            getCacheLoader().restore(legacy),
            lifecycleScope
        )
    }
    
    override fun setSource(file: File) {
        current = file
    }
    
    override fun createLoader(src: File): Task<Unit, String> {
        val loader =
            TextReader.Input(src)
        return inScope(
            chain(TextReader(), loader),
            lifecycleScope
        )
    }
    
    /**
     * Follows the same path as openFile on the current file, but markChanged leaves the loaded
     * text counted as an unsaved change.
     */
    override fun replaceText(content: String) {
        cancelJobs()
        resetPendingState()
        state2.textOpt.setTitle(cg.catch__2.case__4(current))
        state2.undoOpt.load {
            state2.textOpt.setText(content)
        }
        state2.undoOpt.markChanged()
        edit.openOptMode.get().open(
            requireBaseActivity(),
            state2,
            current
        )
        getEditor().require(EditHistoryHandler::class.java)
            .dispatch(
                EditHistoryHandler.Event.TEXT_LOADED
            )
        getEditor().require(FileEventListener::class.java)
            .onFileLoaded(current, false)
        observeFile(current)
    }
    
    /**
     * Dropping savedState2 stops saveState from handing back restore data that no longer matches
     * the editor.
     */
    fun resetPendingState() {
        cacheLoader?.clear()
        savedState2 = null
    }
    
    fun cancelJobs() {
        watchJob?.cancel()
        openJob?.cancel()
        watchJob = null
        openJob = null
    }
    
    override fun onDestroy() {
        super.onDestroy()
        cancelJobs()
    }
    
    /**
     * A read failure leaves nothing to edit, so the activity is closed after the toast.
     */
    private fun onLoadFailed(error: DataFailure) {
        showToast(
            appContext(),
            R.string.failed_to_read_text
        )
        findActivity()?.finish()
    }
    
    private fun onSaveFailed(error: DataFailure) {
        showToast(
            appContext(),
            R.string.failed_to_save
        )
        // The error is reported under the file name only when the failure carries an error.
        val message = error.error()?.toString()
        if (message != null) {
            reportError(
                current.name,
                message
            )
        }
    }
    
    override fun onSaveResult(res: DataFailure) {
        // Result types other than 0 and 3 are ignored.
        when (res.type()) {
            0 -> onLoadFailed(res)
            3 -> onSaveFailed(res)
        }
    }
    
    override fun dispatchCommand(cmd: SaveCommand) {
        // CLOSE_EDITOR always reaches the engine; any other command is sent only while the text is
        // dirty, so EDITOR_PAUSE on a clean document does nothing.
        if (cmd == SaveCommand.CLOSE_EDITOR || state2.undoOpt.isDirty()) {
            editorData.request(cmd)
        }
    }
    
    /**
     * Opening another file is refused while there are unsaved edits. The file's MIME type comes
     * from watcher metadata, and when it is missing the engine gets a null TypedFile.
     */
    override fun onFileSelected(file: File) {
        // 如果存在脏数据, 应当提示用户进行文件保存
        if (state2.undoOpt.isDirty()) {
            showToast(
                appContext(),
                R.string.tip_save_file
            )
            return
        }
        val mimeType =
            FileWatchers.of(file)
                .readMeta()?.mimeType()
        val pair =
            mimeType?.let { TypedFile(file, it) }
        editorData.open(file, pair)
    }
    
    /**
     * Restore data that has not been applied yet wins, so it survives a second save. Clean text is
     * saved as just the file, and dirty text is written to the cache store.
     */
    override fun saveState(): Parcelable {
        savedState2?.let { return it }
        // 如果不是 Dirty 则无需创建 Cache
        if (!state2.undoOpt.isDirty()) {
            return FileState(current)
        }
        return getCacheLoader().store(current, textContent)
    }
    
    override fun restoreState(savedState: Parcelable?) {
        super.restoreState(savedState)
        savedState2 = savedState
    }
    
    /**
     * The engine's extra is cast to SaveCommand, so any other value throws here.
     */
    override fun onSaveFinished(
        src: File,
        syncState: Int,
        extra: Any?
    ) {
        state2.undoOpt.markSaved(syncState)
        getEditor().require(FileEventListener::class.java).onSaveCommand(
            syncState,
            extra as SaveCommand
        )
    }
    
    override fun submitState() {
        editorData.start(savedState2)
    }
    
    /**
     * `current` is lateinit, so it has to be assigned here before any getter or save path reads
     * it.
     */
    override fun onOwnerAttached() {
        super.onOwnerAttached()
        val state = savedState
        when (state) {
            is CacheState -> {
                current = state.file
            }
            
            is FileState -> {
                current = state.file
            }
            
            else -> {
                current = requireBaseActivity().initialFile()
            }
        }
    }
}
