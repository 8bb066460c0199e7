/*
 * Shows a book's statistics inside a detail page with a toolbar. newInstance stores the book's
 * root under "book_dir". createFragment reads it back as a File, calls ensureDirectory on it,
 * turns it into a book and builds a statistics fragment padded from the page dimensions. It
 * returns null when the argument or the book is missing. The toolbar's navigation button finishes
 * the activity, and its menu opens an options dialog whose choice goes to the app preferences.
 */
package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import java.io.File

class BookInfoFragment : BaseDetailFragment() {

    override val pageType: ActionMode = ActionMode.STATISTIC_BOOK

    val fragmentTag: String = BookStatisticsFragment::class.java.simpleName

    override val fragmentClass: Class<out Fragment> = BookStatisticsFragment::class.java

    override fun createFragment(): Fragment? {
        arguments?.getSerializableCompat("book_dir", File::class.java)?.let { dir ->
            dir.ensureDirectory(false)
            dir.toBook()?.let { ct ->
                val horizontal = ResourceProvider.getInstance().getDimenPx(DimenIds.pageHorizontalPadding)
                // The bottom inset is the page bottom padding plus the horizontal padding: a
                // bottom padding of 24 and a horizontal padding of 16 give 40, while the left and
                // right insets stay at 16.
                return BookStatisticsFragment.newInstance(ct.root).withAdjustor(
                    PageMargins(
                        Rect(
                            horizontal,
                            ResourceProvider.getInstance().getDimenPx(DimenIds.pageTopPadding),
                            horizontal,
                            ResourceProvider.getInstance().getDimenPx(DimenIds.pageBottomPadding) + horizontal
                        )
                    )
                )
            }
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Dispatchers.getInstance().getHelper().attachView(view)

        toolbar.setTitle(StringIds.bookInfoTitle)
        toolbar.setNavigationOnClickListener { activity?.finish() }

        toolbar.setMenu(MenuIds.bookInfoMenu)
        toolbar.setOnMenuItemClickListener {
            showBookOptions()
            true
        }
    }

    fun showBookOptions() {
        if (hasFragment().not()) return

        DialogBuilder().also { it.titleRes = StringIds.bookOptionsTitle }
            .setEnumItems(
                StatisticOption::class.java,
                AppPreferences.getInstance().getStatisticOption(), true, true
            ) {
                AppPreferences.getInstance().setStatisticOption(it)
                // The preferences are saved each time an option is picked, not only when the
                // dialog closes.
                AppPreferences.getInstance().save()
            }
            .showOrNull(activity)
    }

    companion object {
        fun newInstance(ct: FileRef) = BookInfoFragment().apply {
            val args = arguments ?: run {
                // Arguments can no longer be attached once the fragment is added or its state saved
                if (isAdded || isStateSaved) return@apply
                Bundle().also { arguments = it }
            }

            // createFragment later reads this same key back with getSerializableCompat as a File.
            args.putSerializable("book_dir", ct.root)
        }
    }
}
