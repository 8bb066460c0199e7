/*
 * Fills the collapsing header of the book screen with the title, a statistics line and the intro
 * text, and opens the intro in an editor on tap. restoreState sets the titles, starts the
 * book-info and intro loads, then fades the container in. Book info is reloaded each time a
 * FileNotifier reports a change to the book file. The intro is reloaded on resume when its file's
 * modified time differs from the time recorded after the last load.
 */
package core.writer.activity.book

import android.os.Parcelable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.lifecycle.lifecycleScope
import c7.Tasks
import cc.BookInfo
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import core.writer.R
import core.writer.activity.edit.EditActivity
import core.writer.db.AppDb
import core.writer.util.file.msg.FileNotifier
import e7.DisplayUtils
import e7.ToastUtils
import eb.LockPrefs
import f7.FileUtils
import mc.AppContexts
import nd.Fader
import s7.Collapsible
import s7.Tabbable
import yb.IntroLoader
import java.io.IOException

class BookHeaderComp : AbsBookComp(), Tabbable, Collapsible {

    private val container: ViewGroup by bindView(R.id.coordinatorLayout_book)

    private val toolbarLayout: CollapsingToolbarLayout by bindView(R.id.collapsingToolbarLayout_book_content)
    private val appBarLayout: AppBarLayout by bindView(R.id.appBarLayout_book_content)
    private val dataTxtView: TextView by bindView(R.id.textView_book_info_data)
    private val introTxtView: TextView by bindClick(R.id.textView_book_info_intro) { openEditor() }

    /**
     * Stays null until the first intro load completes, so onResume skips the reload check and
     * openEditor does nothing before then.
     */
    private var lastModifiedTime: Long? = null
    private var bookInfo: BookInfo? = null

    override fun restoreState(bundle: Parcelable) {
        super.restoreState(bundle)

        requireBaseActivity().title = getBookStore().bookTitle()
        toolbarLayout.title = getBookStore().bookTitle()
        loadBookInfo()
        loadIntro()
        Fader.fadeIn(container).start()
    }

    override fun onResume() {
        super.onResume()
        val lastModifiedTime = FileUtils.lastModified(getBookStore().findIntroFile())
        // Compares against the time recorded by loadIntro; for example, recorded 1000 and now 2000
        // means the file was edited elsewhere, so the intro is read again.
        if (this.lastModifiedTime != null && this.lastModifiedTime != lastModifiedTime) {
            loadIntro()
        }
    }

    override fun setExpanded(expanded: Boolean) {
        appBarLayout.setExpanded(expanded, true)
    }

    override fun onVisibilityChanged(visibility: Int) {
        // GONE is mapped to INVISIBLE as well, so the container keeps its space in the layout.
        container.visibility = when (visibility) {
            View.VISIBLE -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    /**
     * The formatted template uses the letters T and C as markers; each first occurrence is
     * overlaid with an icon while the text itself stays in place.
     */
    private fun buildInfoText(lastMod: Long, wordsCount: Int): CharSequence {
        val spans = AppContexts.get().formatString(R.string.format_book_info_template, lastMod, wordsCount)
        val spanBuilder = SpannableStringBuilder(spans)
        insertIconSpan(spanBuilder, 'T', R.drawable.svg_md_ic_text_fields)
        insertIconSpan(spanBuilder, 'C', R.drawable.svg_md_ic_description)
        return spanBuilder
    }

    private fun loadBookInfo() {
        Tasks.observe(AppDb.bookInfoDao().load(getBookStore().bookFile()), lifecycleScope)
            .onNext { info ->
                if (this.bookInfo == null) {
                    this.bookInfo = info
                    val bookFile = getBookStore().bookFile()
                    FileNotifier()
                        .setFile(bookFile)
                        .observe(this) { _ ->
                            loadBookInfo()
                        }
                }
                // The shown time depends on the bookTimeMode preference, which picks which time to
                // read from the info.
                val summaryText = buildInfoText(LockPrefs.app().bookTimeMode().timeOf(info), info.wordCount())
                dataTxtView.text = summaryText
            }
            .start()
    }

    private fun loadIntro() {
        // Clearing first keeps old text from showing while the loader runs and lets the completion
        // check detect an empty result.
        introTxtView.text = ""
        Tasks.observe(Tasks.run(IntroLoader(), getBookStore()), lifecycleScope)
            .onNext { txt ->
                introTxtView.text = txt
            }
            .onComplete {
                val file = getBookStore().findIntroFile()
                // Recorded after each load, even an empty one, so onResume has a baseline and
                // openEditor is enabled.
                lastModifiedTime = FileUtils.lastModified(file)
                if (introTxtView.text.isEmpty()) {
                    // An empty or missing intro falls back to a prompt that invites a tap.
                    introTxtView.setText(R.string.click_to_edit_intro)
                }
            }
            .start()
    }

    private fun openEditor() {
        val lastModifiedTime = lastModifiedTime ?: return
        val file = getBookStore().introFile()
        try {
            // The editor needs an existing file, so an intro file is created first; if that fails
            // the user sees a toast and nothing opens.
            FileUtils.createFile(file)
        } catch (ignore: IOException) {
            ToastUtils.show(AppContexts.get(), R.string.failed_to_create)
            return
        }
        EditActivity.start(this, file)
    }

    companion object {
        private fun insertIconSpan(builder: SpannableStringBuilder, letter: Char, @DrawableRes drawableId: Int) {
            val key = builder.toString()
            // Searches the whole formatted string, so the first matching letter wins; if the
            // letter is absent no icon is added.
            val i = key.indexOf(letter)
            if (i >= 0) {
                val drawable = AppContexts.get().getDrawable(drawableId)
                // Converts 20 dp to pixels with rounding; at density 2 this gives 40.5, truncated
                // to 40.
                val imgSize = (20f * DisplayUtils.density() + 0.5f).toInt()
                drawable.setBounds(0, 0, imgSize, imgSize)
                val imageSpan = ImageSpan(drawable)
                builder.setSpan(imageSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
