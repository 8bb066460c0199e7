/*
 * Markdown editing component that renders the edit buffer through a Renderer and applies Markdown
 * formatting edits at the cursor. restoreState builds the renderer and listens for undo-stack
 * changes. While the preview is hidden each change renders at once; while it is visible, changes
 * go through a Debouncer built with 400. Each render request carries its undo stamp and is dropped
 * unless that stamp still matches the current one. The renderer is lateinit, so restoreState must
 * run before onFileLoaded.
 */
package core.writer.activity.edit.markdown

import af.UndoCheck
import android.os.Parcelable
import android.text.Editable
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import core.writer.activity.edit.AbsEditComp
import core.writer.activity.edit.comp.data.EditDataListener
import e7.Debouncer
import f7.pathOf
import f9.MarkdownActions
import java.io.File
import w8.DataEvent
import y8.setSelection
import yc.Renderer

class MarkdownComp : AbsEditComp(), MarkdownActions, EditDataListener {

    /**
     * Created in restoreState; using it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var render: Renderer

    override fun restoreState(savedInstanceState: Parcelable?) {
        super.restoreState(savedInstanceState)

        render = Renderer(object : Renderer.Host {
            override fun text(): Editable = state.textOpt.text()
            // The renderer may apply a result only while the activity is still running and the
            // result's stamp still equals the undo stack's current stamp.
            override fun canRestore(stamp: Any, result: UndoCheck.Result): Boolean {
                val expected = state.undoOpt.currentStamp()
                return !isActivityFinishing() && stamp == expected
            }

            override fun scope(): LifecycleCoroutineScope = lifecycleScope
        })

        val debouncer = Debouncer(400) { _, s -> renderIfCurrent(true, s) }
        debouncer.start(lifecycleScope)
        // Render right away while the preview is hidden, otherwise debounce the updates
        state.undoOpt.addListener { t ->
            if (!render.isVisible) {
                renderIfCurrent(false, t)
            } else {
                debouncer.submit(t)
            }
        }
    }

    override fun onDataEvent(
        length: Int,
        event: DataEvent,
    ) {
        super.onDataEvent(length, event)
    }

    override fun onDataSaved() {
        super.onDataSaved()
    }

    override fun onFileLoaded(loaded: File, restored: Boolean) {
        super.onFileLoaded(loaded, restored)
        val base = loaded.parentFile
        // parentFile is null for a path with no parent, and in that case null is passed as the
        // base directory.
        render.document().setBaseDir(base?.pathOf())
    }

    private fun renderIfCurrent(
        immediate: Boolean,
        stamp: Int,
    ) {
        if (isActivityFinishing()) {
            return
        }
        val expected = state.undoOpt.currentStamp()
        // A newer edit has changed the stamp since this request was made. For example, stamp 5 was
        // queued but the current stamp is now 7, and that later edit sends its own request.
        if (stamp != expected) {
            return
        }
        render.render(stamp)
    }

    override fun toggleBold() {
        val start = state.cursorOpt.selectionStart()
        val end = state.cursorOpt.selectionEnd()

        if (start == end) {
            state.textOpt.insert("****")
            state.cursorOpt.setPosition(0)
            state.cursorOpt.setPosition(0)
        } else {
            // The end marker is inserted before the start marker, so start stays valid. Inserting
            // at start first would shift end right by two. For example, a selection of 3..7 gets
            // its closing ** at 7 and then its opening ** at 3.
            state.textOpt.insertAt(end, "**")
            state.textOpt.insertAt(start, "**")
        }
    }

    override fun toggleItalicUnderscore() {
        val start = state.cursorOpt.selectionStart()
        val end = state.cursorOpt.selectionEnd()

        if (start == end) {
            state.textOpt.insert("__")
            state.cursorOpt.setPosition(0)
        } else {
            state.textOpt.insertAt(end, "_")
            state.textOpt.insertAt(start, "_")
        }
    }

    override fun toggleStrikethrough() {
        val start = state.cursorOpt.selectionStart()
        val end = state.cursorOpt.selectionEnd()

        if (start == end) {
            state.textOpt.insert("~~~~")
            state.cursorOpt.setPosition(0)
            state.cursorOpt.setPosition(0)
        } else {
            state.textOpt.insertAt(end, "~~")
            state.textOpt.insertAt(start, "~~")
        }
    }

    override fun toggleHeading() {
        val position = state.cursorOpt.lineStart() ?: return
        val c = state.textOpt.charAt(position)

        // An existing heading gains one level, so '#' before '# Title' gives '## Title'. Any other
        // first character gets '# ', which starts a level-one heading.
        if (c == '#') {
            state.textOpt.insertAt(position, "#")
        } else {
            state.textOpt.insertAt(position, "# ")
        }
    }

    override fun insertHorizontalRule() {
        val end = state.cursorOpt.lineEnd() ?: return
        val start = state.cursorOpt.lineStart()

        // A rule on a non-empty line needs a leading line break
        val hr = if (start == null || start != end) {
            "\n---\n"
        } else {
            "---\n"
        }

        // The cursor lands after the inserted text. For example, an end of 10 with "\n---\n" (5
        // chars) puts the cursor at 15.
        val cursorPosition = end + hr.length
        state.textOpt.insertAt(end, hr)
        state.cursorOpt.setSelection(
            cursorPosition,
            cursorPosition,
        )
    }

    companion object
}
