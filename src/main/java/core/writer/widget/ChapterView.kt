/*
 * Lays out one chapter row from an inflated item layout: a title, an optional second line, a
 * modified-time line and an anchor image. Both constructors run initView, which fills the four
 * lateinit views, so they are set before bind, bindFile or applyTheme can run. bind and bindFile
 * are two alternative ways to fill a row from a file. applyTheme and applyLayoutParams style the
 * row and size it as a full-width RecyclerView item.
 */
package core.writer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import dm.FileRenameManager

import java.io.File

import le.R

import on.DateUtils
import on.TimeSpot

import ud.getColorCompat

import vm.ResourceHelper

import wq.fileTitle

class ChapterView : ConstraintLayout {

    lateinit var titleTextView: TextView
    lateinit var subtitleTextView: TextView
    lateinit var thirdTitleTextView: TextView
    lateinit var anchorView: ImageView

    companion object {
        /**
         * Resolved once, on first use of the class, and shared by every row as its top and bottom
         * padding.
         */
        private val padding = ResourceHelper.get().getDimensionPixelSize(R.dimen.chapter_item_padding)
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        initView(attr)
    }

    /**
     * The title goes through the object that FileRenameManager.bindUi returns instead of being set
     * directly. The prefix line and the time line are each hidden when their text is null or empty
     * and shown again otherwise, so a reused row gets the right visibility on every call.
     */
    fun bind(timeSpot: TimeSpot, file: File, prefix: CharSequence? = null, id: Int? = null) {
        titleTextView.let { textView->
            FileRenameManager.bindUi(textView).let {
                // With an id, its orShadowTop value is passed in before setFile runs; without an
                // id that step is skipped.
                id?.let { id ->
                    it.setPrepareViewFragment(ResourceHelper.get().orShadowTop(id))
                }
                it.setFile(file.fileTitle())
            }
        }
        subtitleTextView.let { view ->
            if (prefix.isNullOrEmpty()) {
                view.isVisible = false
            } else {
                view.isVisible = true
                view.text = prefix
            }
        }
        thirdTitleTextView.let { view ->
            val time = DateUtils.relativeDateTime(file.lastModified(), timeSpot, true, false)
            if (time.isNullOrEmpty()) {
                view.isGone = true
            } else {
                thirdTitleTextView.isVisible = true
                thirdTitleTextView.text = time
            }
        }
    }

    /**
     * Lighter fill than bind: the title is set directly and the second line is always hidden. The
     * time line's text is set, but its visibility is not touched, so it keeps whatever state an
     * earlier bind left.
     */
    fun bindFile(timeSpot: TimeSpot, file: File) {
        titleTextView.text = file.fileTitle()
        subtitleTextView.isGone = true
        thirdTitleTextView.text = DateUtils.relativeDateTime(file.lastModified(), timeSpot, true, false)
    }

    private fun initView(attr: AttributeSet? = null) {
        setPaddingRelative(0, padding, 0, padding)
        // Inflates into this view itself, so the id lookups below search its new children and must
        // come after the inflate.
        View.inflate(context, R.layout.item_09_chapter, this)
        titleTextView = findViewById<TextView>(R.id.item_title)
        subtitleTextView = findViewById<TextView>(R.id.item_content)
        thirdTitleTextView = findViewById<TextView>(R.id.item_more)
        anchorView = findViewById<ImageView>(R.id.item_anchor)
    }

    fun applyTheme() {
        titleTextView.setTextColor(context.getColorCompat(R.color.textColorPrimary))
        subtitleTextView.setTextColor(context.getColorCompat(R.color.textColorSecondary))
        thirdTitleTextView.setTextColor(context.getColorCompat(R.color.textColorSecondary))
        setBackgroundResource(R.drawable.selector_chapter_item)
    }

    fun applyLayoutParams() {
        // Replaces any existing params so the row spans the list width and wraps its height.
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
