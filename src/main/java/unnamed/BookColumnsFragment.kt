package unnamed

import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import core.writer.activity.book.BookActivity
import core.writer.widget.ColumnView

class BookColumnsFragment :
    BaseLayoutDelegate(),
    ResultListener2,
    WorkSpecChangeListener,
    ResumeHandler,
    ItemClickListener,
    ViewPredicate,
    EventsOwner,
    ViewTransitionFilter {
    public override val layoutRes: Int = ResourceIds3.bookColumnsLayout

    private val columnView: ColumnView by bind(ResourceIds11.columnView, ::configureColumnView)
    private val layoutBtn: ImageButton by ViewBinder2.bindClickable(
        fragment = this,
        viewId = ResourceIds11.layoutBtn,
        clickHandler = ::onLayoutButtonClick
    )
    private val viewModel: PairedCounterViewModel by ScopedViewModelLazy(
        this,
        PairedCounterViewModel::class,
        true
    )

    private var pageLayout: ViewOffsetHelper2? = null

    /**
     * -1 means not set yet. adjustPaddings does nothing until this and horizontalPadding are both
     * zero or more.
     */
    private var verticalOffset: Int = -1
    private var horizontalPadding: Int = -1
    private var topPadding: Int =
        LocaleResourceCache.getCurrentResources()
            .getDimensionPixelSize(DimenResIds.defaultTopPadding)
    private var bottomPadding: Int =
        LocaleResourceCache.getCurrentResources()
            .getDimensionPixelSize(DimenResIds.defaultBottomPadding)

    private var bottomInset: Float? = null

    private val columnPresenter: LazyInstance<ComponentHostBase> =
        LazyInstance<ComponentHostBase>(creator = { viewClass ->
            createPresenter(
                view = this,
                viewClass = viewClass
            )
        }).apply {
            register(LauncherScreen::class.java)
        }

    override fun acceptsDrag(
        view: View,
        position: Int
    ): Boolean {
        // While the presenter intercepts touch, every drag is accepted without opening a sheet.
        if (columnPresenter.instance.isInterceptingTouch) {
            return true
        } else {
            // Returns true whenever an item exists at position, even if the factory gives no
            // sheet. It returns false only for an empty position.
            return columnPresenter.instance.getItemAt(position)?.let { bookFile ->
                CacheBottomSheet.factory.create(bookFile.path)?.show(
                    fragmentManager = activity
                )
                true
            } ?: false
        }
    }

    override fun onBackPressed(): Boolean {
        return hostFragment()?.let {
            // Back is consumed only to leave the touch-intercepting state while the host is
            // visible. Otherwise it passes on.
            if (it.isVisible && columnPresenter.instance.isInterceptingTouch) {
                columnPresenter.instance.onVisibilityChanged(visible = false)
                true
            } else {
                false
            }
        } ?: false
    }

    override fun onResume() {
        super.onResume()

        val requiredPriority = 1L

        val owner = hostOwner()
        if (owner is KeyDispatcherHost) {
            owner.keyDispatcher
                .register(
                    listener = this,
                    priority = requiredPriority
                )
        }
    }

    override fun onStart() {
        super.onStart()

        // Each start builds a new pageLayout bound to columnView, replacing the previous one.
        setupPageLayout()

        (hostFragment() as? BaseFragment5)?.run {
            addCallback(this@BookColumnsFragment)
        }

        ScrollCoordinatorBinder.attachScrollListener(
            recyclerView = columnView,
            paginationResultListener = viewModel
        )

        columnPresenter.instance.onReset()

        events().find(StateListener::class.java)?.onAction(
            view = this@BookColumnsFragment
        )
    }

    override fun onItemsLoaded(items: List<BookFile>) {
        columnPresenter.instance.setInitialItems(
            items = items
        )
    }

    override fun accept(
        view: View,
        container: ViewGroup,
        bounds: RectF
    ): Boolean {
        // The band runs from the top of the column content to bottomInset above the container's
        // bottom. Until paddings are applied, bottom equals top, so the band is empty.
        bounds.top = columnView.top.toFloat() + columnView.paddingTop.toFloat()
        bounds.bottom = bottomInset?.let { container.height - it } ?: bounds.top
        return true
    }

    override fun onWorkSpecChanged(working: SortMode) {
        events()[BookListEvent::class.java].bookList?.let {
            columnPresenter.instance.onVisibilityChanged(
                visible = false
            )

            updateMode(mode = working)
        }
    }

    override fun onItemClick(view: View, position: Int) {
        if (!columnPresenter.instance.isInterceptingTouch) {
            columnPresenter.instance.getItemAt(position)?.let { bookFile ->
                FileUtils.ensureFile(
                    file = bookFile.path
                )?.let {
                    BookActivity.start(
                        context = this,
                        bookFile = bookFile
                    )
                } ?: run {
                    // A missing file gets a message and a refresh rather than opening the book.
                    LocaleResourceCache.getCurrentResources().showLongMessage(StringIds.fileNotFound)
                    refresh()
                }
            }
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            columnPresenter.instance.onVisibilityChanged(
                visible = false
            )
        }
    }

    private fun configureColumnView(
        recyclerView: ColumnView
    ) {
        recyclerView.itemAnimator = StableIdAdapter()
    }

    private fun onLayoutButtonClick(
        view: View
    ) {
        columnPresenter.instance.onReady()
    }

    fun setHorizontalPadding(padding: Int) {
        horizontalPadding = padding
    }

    fun setVerticalOffset(offset: Int) {
        verticalOffset = offset
    }

    fun setupPageLayout() {
        val behaviorProvider =
            EdgeAdjusterFactory.createSwipeBehavior()
                .apply {
                    setListener(
                        block = this@BookColumnsFragment::adjustPaddings
                    )
                }
        pageLayout = behaviorProvider.toBottom()
            .bindTo(base = columnView)
    }

    private fun updateRect() {
        pageLayout?.let { layout ->
            layout.offsetRect?.let { dragRect ->
                layout.applyRect(
                    view = columnView,
                    rect = dragRect
                )
            }
        }
    }

    private fun adjustPaddings(
        behavior: SlideEdge,
        view: View,
        toX: Int,
        toY: Int
    ) {
        // Paddings are applied only once both offsets have been provided
        if (verticalOffset >= 0 && horizontalPadding >= 0) {
            // Example: horizontalPadding 16, verticalOffset 8, topPadding 24, bottomPadding 32,
            // toY 40 gives paddings (16, 32, 16, 80).
            view.setPaddingRelative(
                horizontalPadding,
                verticalOffset + topPadding,
                horizontalPadding,
                verticalOffset + bottomPadding + toY
            )

            // verticalOffset is left out here. With the numbers above this is 72.
            bottomInset = (bottomPadding + toY).toFloat()
        }
    }

    override fun onFinished() {
        events()[BookListEvent::class.java].bookList?.let {
            val autoMode = !columnPresenter.instance.isInterceptingTouch

            // Finishing outside touch interception forces manual sort, with a toast, unless manual
            // is already set.
            if (autoMode && OscillationAssistant.preferences.sortMode != SortMode.MANUALLY) {
                OscillationAssistant.preferences.mode =
                    SortMode.MANUALLY
                LocaleResourceCache.getCurrentResources().showToast(StringIds.sortSwitchedToManual)
                updateMode(mode = SortMode.MANUALLY)
            }

            columnPresenter.instance.onVisibilityChanged(
                visible = autoMode
            )
        }
    }

    private fun updateMode(mode: SortMode) {
        val bookList = events()[BookListEvent::class.java].bookList ?: return

        bookList.mode = mode
        val items = bookList.books

        // Called only with more than three items; a missing adapter counts as zero.
        if ((columnView.adapter?.itemCount ?: 0) > 3) {
            columnView.W0(0)
        }

        columnPresenter.instance.setInitialItems(items)
    }

    override fun onErrorCode(value: Int?) {
        // Null restores the default top padding. The current rect is then re-applied with it.
        topPadding = value
            ?: LocaleResourceCache.getCurrentResources()
            .getDimensionPixelSize(DimenResIds.defaultTopPadding)

        updateRect()
    }

    private fun createPresenter(
        view: BookColumnsFragment,
        viewClass: Class<*>
    ): ComponentHostBase {
        return ClassFactory
            .create(viewClass = viewClass as Class<out Component>)
            .apply {
                // The cast is unchecked, so registered classes must be Component types.
                setComponent(
                    component = view
                )
            }
    }
}
