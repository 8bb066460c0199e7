/*
 * Handles the editor's exit, manual-save, back, pause and file-move actions, and keeps the
 * modified indicator and auto-save in line with the undo state. Data work is forwarded through
 * getDataApi(): commands go through dispatchCommand, and results come back through the
 * FileEventListener callbacks onSaveCommand, onSaved and onFileLoaded. restoreState wires the done
 * button, the back handler, auto-save and the undo listener, so it must run before onDestroy,
 * onFileLoaded or any text change touches autoSaveInvoker.
 */
package core.writer.activity.edit.comp.data

import android.os.Parcelable
import android.view.View
import android.widget.ImageButton
import app.appContext
import back.BackHandler
import core.writer.R
import core.writer.activity.edit.AbsEditComp
import dialog.AlertBuilder
import filemove.FileMoveListener
import fileutil.isSameFile
import fileutil.relativePathOf
import picker.MoveTargetDialog
import toast.showToast
import view.ViewBinder
import java.io.File

/**
 * 负责编辑器的保存、退出和文件移动, 并根据撤销状态更新修改指示器
 */
class EditFileComp : AbsEditComp(), EditFileApi, FileEventListener,
    BackHandler {
    
    private val doneBtn: ImageButton by ViewBinder.bind(
        this,
        R.id.imageButton_edit_topBar_done
    )
    
    private val changedIndicatorView: View by ViewBinder.bind(
        this,
        R.id.imageView_edit_topBar_indicator
    )
    
    // 标识该 Activity 经历过编辑, 对于没有的情况直接退出即可
    private var hasEdited = false
    /**
     * Assigned in restoreState; reading it before then throws.
     */
    private lateinit var autoSaveInvoker: AutoSaveInvoker
    
    /**
     * No pause save is sent while the activity is finishing, since closing has its own save path.
     */
    override fun onPause() {
        super.onPause()
        if (!requireBaseActivity().isFinishing) {
            getDataApi().dispatchCommand(SaveCommand.EDITOR_PAUSE)
        }
    }
    
    override fun updateIndicator() {
        super.updateIndicator()
        val changed = state2.undoOpt.isDirty()
        changedIndicatorView.visibility = if (changed) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        autoSaveInvoker.cancel()
    }
    
    override fun restoreState(savedState: Parcelable?) {
        super.restoreState(savedState)
        // 保存按钮
        doneBtn.setOnClickListener { saveAndExit() }
        
        val mainHandle =
            requireBaseActivity().backDispatcher()
        // Registered with priority 10 so that back presses reach onBackPressed.
        mainHandle.register(this, 10L)
        autoSaveInvoker = AutoSaveInvoker(this)
        
        // 监听日志的变化
        state2.undoOpt.addChangeListener(::onTextChanged)
    }
    
    override fun onSaveCommand(syncState: Int, cmd: SaveCommand) {
        when (cmd) {
            // When the text is still dirty after the save, the editor stays open; otherwise it
            // records the file through trySave and finishes.
            SaveCommand.CLOSE_EDITOR -> {
                if (state2.undoOpt.isDirty()) return
                showToast(
                    appContext(), R.string.save_successfully
                )
                getDataApi().trySave()
                requireBaseActivity().finish()
            }
            
            else -> {}
        }
    }
    
    /**
     * Auto-save is cancelled first so nothing is saved while the two confirmation dialogs are
     * shown. Only the second, red positive button finishes the activity.
     */
    private fun confirmDiscard() {
        autoSaveInvoker.cancel()
        AlertBuilder().message(R.string.exit_without_saving)
            .negative(R.string.cancel).positive(R.string.confirm) {
                AlertBuilder().message(R.string.you_will_lose_all_unsaved_data)
                    .negative(R.string.cancel)
                    .positive(R.string.i_would_give_up_these_data) {
                        requireBaseActivity().finish()
                    }
                    .positiveColor(android.R.color.holo_red_light)
                    .show(findActivity())
            }.show(findActivity())
    }
    
    /**
     * On back with an existing file: dirty text asks before discarding, a clean file that was
     * saved earlier is recorded and closed, and an untouched one just closes. A manual save, or a
     * file that no longer exists, sends CLOSE_EDITOR, which the data component always forwards.
     */
    private fun tryClose(manualSave: Boolean) {
        if (!manualSave && getDataApi().currentFile.exists()) {
            if (state2.undoOpt.isDirty()) {
                confirmDiscard()
                return
            }
            if (hasEdited) {
                getDataApi().trySave()
                requireBaseActivity().finish()
                return
            }
            requireBaseActivity().finish()
            return
        }
        getDataApi().dispatchCommand(SaveCommand.CLOSE_EDITOR)
    }
    
    fun saveAndExit() {
        tryClose(true)
    }
    
    override fun onFirstStart() {
        super.onFirstStart()
        getDataApi().submitState()
    }
    
    /**
     * Back is always consumed here, so the closing logic alone decides whether the activity ends.
     */
    override fun onBackPressed(): Boolean {
        tryClose(manualSave = false)
        return true
    }
    
    override fun onSaved() {
        super<FileEventListener>.onSaved()
        // Any successful save marks the session as edited, so a later clean back press still
        // records the file.
        hasEdited = true
    }
    
    override fun onFileLoaded(loaded: File, updatePath: Boolean) {
        super<FileEventListener>.onFileLoaded(loaded, updatePath)
        // A freshly loaded text must not be saved by a timer scheduled for the old content.
        autoSaveInvoker.cancel()
    }
    
    /**
     * Moving is refused while edits are unsaved (a save is requested instead) or while the engine
     * is busy; false tells the caller nothing was shown.
     */
    override fun tryShareFile(
        item: File
    ): Boolean {
        val undoHelper = state2.undoOpt
        when {
            // 如果存在脏数据
            undoHelper.isDirty() -> {
                getDataApi().dispatchCommand(SaveCommand.REQUEST_SAVE)
                showToast(
                    appContext(), R.string.tip_wait_data_process
                )
                return false
            }
            
            getDataApi().isBusy() -> {
                showToast(
                    appContext(), R.string.tip_wait_data_process
                )
                return false
            }
        }
        state2.viewOpt.clearFocus()
        MoveTargetDialog().setup(item) { _, dst ->
            onFileMoved(item, dst)
        }.show(
            findActivity()
        )
        return true
    }
    
    private fun onTextChanged(changed: Boolean) {
        changedIndicatorView.visibility = if (changed) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        // Only a change to the dirty state schedules auto-save; going back to clean shows the
        // indicator hidden but leaves the timer alone.
        if (changed) {
            autoSaveInvoker.schedule()
        }
    }
    
    private fun onFileMoved(oldFile: File, newFile: File) {
        // For a moved directory, the current file is re-resolved inside the new location: if
        // relativePathOf gives "b/c.txt" for old /a, the check is /x/b/c.txt under new /x. A null
        // or empty path leaves the source unchanged.
        if (newFile.isDirectory) {
            val filePath = relativePathOf(
                oldFile,
                getDataApi().currentFile
            )
            if (!filePath.isNullOrEmpty()) {
                val checkFile = File(newFile, filePath)
                if (!checkFile.isFile) {
                    showToast(
                        appContext(), R.string.error_unknown
                    )
                    return
                }
                getDataApi().setSource(checkFile)
            }
            getEditor().require(FileMoveListener::class.java).onFileMoved(oldFile, newFile)
            return
        }
        // A moved single file changes the source and title only when it is the file being edited.
        if (isSameFile(oldFile, getDataApi().currentFile)) {
            getDataApi().setSource(newFile)
            state2.textOpt.setTitle(cg.catch__2.case__4(newFile))
        }
        getEditor().require(FileMoveListener::class.java).onFileMoved(oldFile, newFile)
    }
}
