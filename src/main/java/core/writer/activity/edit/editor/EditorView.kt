/*
 * Hosts an editor as a RecyclerView that shows one inflated layout through its adapter, and hands
 * out the editor's option objects on request. The constructor installs the layout manager,
 * inflates the editor layout, links its text view back to this view and sets the adapter. Each
 * option object is built when its field initializes, but it is bound to this view and prepared
 * only the first time its getter is called.
 */
package core.writer.activity.edit.editor

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import core.writer.R
import ke.EditorAdapter
import nd.Flag
import x9.CursorOpt
import x9.EditorOptions
import x9.OptionBase
import x9.ScrollOpt
import x9.TextOpt
import x9.UndoOpt
import x9.ViewOpt

class EditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), EditorOptions {
    companion object {
        val drawAvailableRect: Boolean by Flag(false)
    }

    /**
     * Declared above the init block, so it is already constructed when init installs it.
     */
    @JvmField
    val layoutManager = EditLayoutManager(this)

    private val layout: EditorLayout
    private val titleTxt: TextView
    private val editorText: EditorText

    val adapter: EditorAdapter

    init {
        layoutManager.also {
            setLayoutManager(it)
        }
        // Inflated with attachToRoot false, so the layout is not added as a child here; it is
        // handed to EditorAdapter below instead.
        layout = LayoutInflater.from(context).inflate(
            R.layout.activity_edit_editor,
            this,
            false
        ) as EditorLayout
        this@EditorView.titleTxt = layout.titleTxt
        this@EditorView.editorText = layout.editorText
        // The back-reference is set before the adapter exists, so the text view can already reach
        // this editor when the adapter receives the layout.
        this@EditorView.editorText.editor = this
        adapter = EditorAdapter(layout)
        this@EditorView.adapter.also {
            setAdapter(it)
        }
    }

    /**
     * TextOpt() runs when this field initializes; bindTo and prepare are deferred to the first
     * getTextOpt call.
     */
    private val lazyTextOpt: Lazy<TextOpt> = lazyOf(TextOpt())
    private val lazyCursorOpt: Lazy<CursorOpt> = lazyOf(CursorOpt())
    private val lazyViewOpt: Lazy<ViewOpt> = lazyOf(ViewOpt())
    private val lazyUndoOpt: Lazy<UndoOpt> = lazyOf(UndoOpt())
    private val lazyScrollOpt: Lazy<ScrollOpt> = lazyOf(ScrollOpt())

    // On first access the option is bound to this editor and prepared.
    private fun <T : OptionBase> lazyOf(option: T): Lazy<T> {
        // NONE mode does no locking, so the first access must come from a single thread; otherwise
        // bindTo and prepare could run twice.
        return lazy(LazyThreadSafetyMode.NONE) {
            option.bindTo(this)
            option.prepare()
            option
        }
    }

    override fun getCursorOpt(): CursorOpt {
        return lazyCursorOpt.value
    }

    override fun getScrollOpt(): ScrollOpt {
        return lazyScrollOpt.value
    }

    override fun getTextOpt(): TextOpt {
        return lazyTextOpt.value
    }

    override fun getUndoOpt(): UndoOpt {
        return lazyUndoOpt.value
    }

    override fun getViewOpt(): ViewOpt {
        return lazyViewOpt.value
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }
}
