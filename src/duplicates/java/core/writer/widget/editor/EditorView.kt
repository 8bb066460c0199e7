/*
 * Hosts an editor as a RecyclerView: it installs an EditLayoutManager, inflates a single
 * EditorLayout and passes it to an EditorAdapter instead of adding it as a direct child. The
 * editor options are exposed through OptionsHost, and each is attached to this view and set up
 * only when first read. The first layout pass records the usable content height, and later passes
 * leave it unchanged.
 */
package core.writer.widget.editor

import adapters.EditorAdapter
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import common.Flag
import kotlin.LazyThreadSafetyMode.NONE
import options.CursorOption
import options.EditorOption
import options.OptionsHost
import options.ScrollOption
import options.TextOption
import options.UndoOption
import options.ViewOption
import resources.R

class EditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr), OptionsHost {

    /**
     * Initialized before the init block runs, because Kotlin runs initializers in declaration
     * order and init passes this manager to setLayoutManager.
     */
    private val layoutManager: EditLayoutManager = EditLayoutManager(this)
    private val layout: EditorLayout
    private val titleText: TextView
    private val editorText: EditorText
    private val adapter: EditorAdapter

    init {
        setLayoutManager(layoutManager)
        val inflater = (context as? Activity)?.layoutInflater ?: LayoutInflater.from(context)
        // attachToRoot is false, so this view only supplies layout params and the inflated tree is
        // handed to the adapter.
        layout = inflater.inflate(R.layout.editor_view, this, false) as EditorLayout
        titleText = layout.titleTxt
        editorText = layout.editorText
        editorText.setEditor(this)
        adapter = EditorAdapter(layout)
        setAdapter(adapter)
    }

    var originalContentHeight: Int? = null
        private set
    /**
     * The option object is built when this view is constructed, but attach and setup wait until
     * the first read of this property.
     */
    override val textOpt: TextOption by lazyOpt(TextOption())
    override val cursorOpt: CursorOption by lazyOpt(CursorOption())
    override val viewOpt: ViewOption by lazyOpt(ViewOption())
    override val undoOpt: UndoOption by lazyOpt(UndoOption())
    override val scrollOpt: ScrollOption by lazyOpt(ScrollOption())
    private val rect: Rect by lazy(NONE) { Rect() }
    private val paint: Paint by lazy(NONE) { Paint() }

    override fun getAdapter(): EditorAdapter = adapter

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The height is captured once: a height of 800 with paddings of 16 and 24 stores 760, and
        // later layouts at other sizes keep 760.
        if (originalContentHeight != null) {
            return
        }

        originalContentHeight = this.height - this.paddingTop - this.paddingBottom
    }

    // Attaches and sets up the option on first access
    private fun <T : EditorOption> lazyOpt(opt: T): Lazy<T> = lazy(NONE) {
        opt.attach(this)
        opt.setup()
        return@lazy opt
    }

    companion object {
        var drawAvailableRect: Boolean by Flag(false)
    }
}
