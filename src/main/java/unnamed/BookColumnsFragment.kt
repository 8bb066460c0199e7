package unnamed

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import core.writer.activity.book.BookActivity
import core.writer.widget.ColumnView

class BookColumnsFragment :
    BaseLayoutDelegate(),
    FilesListener,
    ItemClickListener,
    ViewPredicate {

    private val columnView: ColumnView by bind(ResourceIds11.columnView, ::configureColumnView)
    private val viewModel: CounterStore by ViewModelLazy(
        this,
        CounterStore::class,
        true
    )

    override fun onItemsLoaded(items: List<FileRef>) {
        columnView.multiTypeAdapter.post(LifecycleScopes.getLifecycleScope(this), items)
    }

    override fun onItemClick(view: View, position: Int) {
        (columnView.multiTypeAdapter.items.getOrNull(position) as? FileRef)?.let { bookFile ->
            bookFile.root.takeIf { it.isDirectory }?.let {
                BookActivity.startActivity(this, bookFile)
            } ?: run {
                // A missing folder gets a message and a refresh rather than opening the book.
                LocaleResourceCache.getCurrentResources().showLongMessage(StringIds.fileNotFound)
                refresh()
            }
        }
    }

    override fun acceptsDrag(
        view: View,
        position: Int
    ): Boolean {
        // Returns true whenever an item exists at position, even if the factory gives no
        // sheet. It returns false only for an empty position.
        return (columnView.multiTypeAdapter.items.getOrNull(position) as? FileRef)?.let { bookFile ->
            CacheBottomSheet.fromFile(bookFile.root)?.showInActivity(
                activity
            )
            true
        } ?: false
    }

    private fun configureColumnView(
        recyclerView: ColumnView
    ) {
        recyclerView.itemAnimator = StableIdAdapter()
        // The book grid's columns: 8 landscape and 6 portrait on a wide layout, else 6 and 3.
        val wide = DeviceInfo2.isConfigFlagEnabled(recyclerView.context)
        val landscape = DeviceInfo2.isLandscape(recyclerView.context)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, if (wide) (if (landscape) 8 else 6) else (if (landscape) 6 else 3))
        recyclerView.multiTypeAdapter.register(FileRef::class.java, BookCardAdapter())
        recyclerView.multiTypeAdapter.setClickListener(this)
        recyclerView.multiTypeAdapter.setLongClickListener(this)
        // The page's scrolls go to the screen's counters, which its tab bar follows.
        recyclerView.attachScrollListener(
            pc = viewModel
        )
    }
}
