/*
 * Shows the user's notes in a staggered grid that is built on the first onResults call and reused
 * by every later call. That first call sets the layout manager and registers a LoaderItemAdapter
 * for ConfigEntry2 rows on the column view's own adapter. It also starts a ScrollCoordinatorModel
 * tied to the floating button. Tapping a row opens NoteActivity for that note, and the floating
 * button opens it empty. accept gives view transitions a vertical band that depends on whether the
 * host screen is a ScreenConfig.
 */
package unnamed

import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import core.writer.activity.note.NoteActivity
import core.writer.widget.ColumnView

internal open class NoteListFragment : BaseFragment(), ConfigResultListener, ItemClickListener, ViewTransitionFilter {
    private val columnView by bind<ColumnView>(ResourceIds11.columnView) { it.setHasFixedSize(true) }
    private var adapter: LoaderItemAdapter? = null
    /**
     * NONE locking is enough only while this is read from a single thread, as the view callbacks
     * here are.
     */
    val topSpacing by lazy(LazyThreadSafetyMode.NONE) { currentResources.getDimension(DimenResIds.dimenDefault) }
    val isWide by lazy(LazyThreadSafetyMode.NONE) { hostScreen is ScreenConfig }
    private var presenter: ScrollCoordinatorModel? = null
    /**
     * Insets are applied when the view is bound, and the click goes through a debounced handler so
     * quick repeated taps do not each call openNewNote.
     */
    val floatingButton by bind<View>(ResourceIds11.floatingButton) {
        InsetsApplier.forButton().any().applyTo(it)
        it.debouncedHandler { v -> openNewNote(v) }
    }

    override fun onSetup() {
        super.onSetup()
        // The safe call makes registration with a StateListener optional: if there is none, setup
        // just goes on.
        events().getListener(StateListener::class.java)?.onAction(this)
    }

    private fun openNewNote(view: View) {
        startActivity(NoteActivity.createIntent(NoteOrigin.INTERNAL))
    }

    override fun onResults(list: List<ConfigEntry2>) {
        // setupAdapter returns the existing adapter after the first call, so only the first batch
        // builds the grid.
        val adapter = setupAdapter()
        adapter.update(lifecycleScope, list.snapshot())
    }

    fun createPresenter(): ScrollCoordinatorModel {
        // The model is attached to the column view before start and bind, and is then kept in the
        // presenter field.
        return ScrollCoordinatorModel(floatingButton).also { presenter ->
            presenter.attach(columnView)
            presenter.start()
            presenter.viewModel.bind()
            this.presenter = presenter
        }
    }

    private fun subscribeToEvents() {
        events().subscribe(Resettable2::class.java) { it.onReset() }
    }

    /**
     * Worked case: coordinator height 1000 and padding bottom 80 give top 0 and bottom 920 when
     * narrow. When wide, top is topSpacing and dimenStatic is added to 920.
     */
    override fun accept(view: View, coordinator: ViewGroup, rect: RectF): Boolean {
        if (!isWide) {
            rect.top = 0f
            rect.bottom = (coordinator.height - columnView.paddingBottom).toFloat()
        } else {
            rect.top = topSpacing
            rect.bottom = (coordinator.height - columnView.paddingBottom + currentResources.getDimension(DimenResIds.dimenStatic))
        }
        return true
    }

    private fun setupAdapter(): ItemAdapterBase {
        // This early return keeps the layout manager, registration and presenter from being
        // created twice.
        if (columnView.hasAdapter()) {
            return columnView.columnAdapter
        }
        columnView.layoutManager = StaggeredGridLayoutManager(getColumnCount(), StaggeredGridLayoutManager.VERTICAL)
        val adapter = LoaderItemAdapter(this, ContentItem.NOTE_GRID)
        // The field is kept so that onItemClick can look up the tapped row.
        this.adapter = adapter
        val itemAdapter = columnView.columnAdapter
        itemAdapter.register(ConfigEntry2::class.java, adapter)
        itemAdapter.setItemClickListener(this)
        PresenterBinder(createPresenter())
            .setOnClosed { subscribeToEvents() }
            .bind(events().getListener(StateListener::class.java))
        InsetsApplier.forList().any().applyTo(columnView)
        return itemAdapter
    }

    override fun onItemClick(view: View, position: Int) {
        (adapter?.getItem(position) as ConfigEntry2?)?.also {
            startActivity(NoteActivity.createIntent(NoteOrigin.INTERNAL, it.getNoteFile()))
        }
    }

    fun getColumnCount(): Int {
        // A null activity counts as neither tablet nor landscape, which gives 2 columns. Tablets
        // get 6 columns in landscape and 3 in portrait; other devices get 3 and 2.
        val isTablet = activity?.isTablet == true
        val isLandscape = activity?.isLandscape == true
        return if (isTablet) {
            if (isLandscape) 6 else 3
        } else {
            if (isLandscape) 3 else 2
        }
    }

    companion object
}
