/*
 * Decides at activity start whether to open an editor or the home screen first, or to show the
 * main content straight away. onPostCreate calls handleRestoreCmd with the command that
 * saveMainContentCmd stored in the saved state. If the activity was recreated, or no screen was
 * opened, it shows the main content and submits the MAIN boot session. When an editor is started
 * with request code 2, the main content is shown later, once that editor returns through
 * onActivityResult. The mainContentShown flag makes showMainContent take effect at most once.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import core.writer.R
import core.writer.Initiator
import core.writer.activity.editor.EditorActivity
import java.io.File

internal class MainContentController : BaseActivityFragment() {
    private var mainContentShown = false

    companion object {
        /**
         * Writes the key that onPostCreate reads back; Bundle.getInt returns 0 when the key is
         * missing, so a bundle without it yields command 0.
         */
        fun saveMainContentCmd(outState: Bundle, cmd: Int) {
            outState.putInt("main_content_state_cmd", cmd)
        }
    }

    override fun allowsBackNavigation(): Boolean {
        return true
    }

    fun showMainContent(savedInstanceState: Bundle?) {
        // Guards against a second call, for example from onActivityResult after the main content
        // has already been shown in onPostCreate.
        if (mainContentShown != false) return

        val event = BootEvent.MAIN_CONTENT
        BootAnalyzer.addEvent(event)
        mainContentShown = true

        activity.forceAttachEventManager(TempDirectoryHolder(), savedInstanceState)
    }

    fun openHomeScreen() {
        FlowBuilder.createTask(ShareExporter(), SharedScope.sharedFlow).start()
    }

    fun handleRestoreCmd(cmd: Int?): Boolean {
        // Short-circuit: restoreUnsavedEditor is attempted only when cmd is not 1. If it succeeds,
        // the home screen also opens and true is returned. Otherwise, activity commands 1 and 2
        // and a disabled openLastEdited setting all return false.
        if (cmd == 1 || !restoreUnsavedEditor()) {
            val activityCmd = activity.cmd
            if (activityCmd == 1) {
                return false
            }

            if (activityCmd == 2) {
                return false
            }

            if (!MmkvConfigStore.getPublicValue().openLastEdited) {
                return false
            }

            return openLastEditedFile()
        }

        openHomeScreen()
        return true
    }

    /**
     * Opens an editor only on a first start: default articles allowed, startTimes 0, and the root
     * directory missing or empty. It creates the file root/title/title plus extension (for example
     * root/Notes/Notes.txt for the extension ".txt") and opens it with the generated text.
     */
    fun restoreUnsavedEditor(): Boolean {
        if (MmkvConfigStore.getPublicValue().noDefaultArticle) {
            return false
        }

        if (MmkvConfigStore.getPublicValue().startTimes != 0) {
            return false
        }

        val baseDir = AppDirectories.INSTANCE.resolveRootDir()
        if (baseDir.isDirectory()) {
            val names = baseDir.list()
            if (names != null && names.size != 0) {
                return false
            }
        }

        val lastSessionPair = readLastSessionPair()
        if ((lastSessionPair == null)) {
            return false
        }

        val outpath = lastSessionPair.first
        val intxt = lastSessionPair.second
        val dirRef = File(baseDir, outpath)
        val ext = MmkvConfigStore.getThrowValue().textExtMode.getExtension()
        val file = File(dirRef, outpath + ext)

        // The file is checked again after ensureFile, because creation may not have produced a
        // regular file.
        FileUtils.ensureFile(file, false)

        if (!file.isFile()) {
            return false
        }

        val result = EditorActivity.createIntentFromFile(file, intxt)
        // Request code 2 makes onActivityResult show the main content when the editor returns.
        activity.startActivityForResult(result, 2)
        activity.overridePendingTransition(
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        return true
    }

    fun openLastEditedFile(): Boolean {
        val path = MmkvConfigStore.getImportValue().lastEditedFile
        // A blank or missing path returns false, so the caller falls back to showing the main
        // content.
        if ((path == null || path.isBlank())) {
            return false
        }

        val ref = File(path)
        val result = EditorActivity.createIntentFromFile(ref)
        activity.startActivityForResult(result, 2)
        activity.overridePendingTransition(
            R.anim.slide_in_left,
            R.anim.slide_out_left
        )
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val it = activity

        // A recreated activity skips restoring entirely and shows the main content at once.
        if ((it.isRecreated() || !handleRestoreCmd(
                savedInstanceState?.getInt("main_content_state_cmd")
            ))
        ) {
            showMainContent(savedInstanceState)
            BootAnalyzer.submit(BootSession.MAIN)
            Initiator.start(BootSession.MAIN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2) {
            showMainContent(null)
        }
    }

    fun readLastSessionPair(): Pair<String, String>? {
        val sequence = AppContext2.getInstance().getText(StringIds.sampleDocTitle).toString()
        val bodyText = AppContext2.getInstance().getText(StringIds.sampleDocText)
        // The text's lines are joined with blank lines between them, so lines "a" and "b" become
        // "a\n\nb".
        var value = TextUtilsKt.splitLines(
            bodyText, true, true
        ).joinToString("\n\n")
        // Both strings must be non-empty and the text longer than one character; otherwise no file
        // is created.
        if (sequence.length == 0 || value.length == 0 || value.length <= 1) {
            return null
        }
        return Pair(sequence, value)
    }
}
