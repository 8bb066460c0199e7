/*
 * Shows the book list in a ColumnView and routes clicks, drags, back presses and sort-mode changes
 * to a lazily created presenter held in columnPresenter. The presenter's isInterceptingTouch flag
 * picks the behaviour: while it is set, clicks are ignored, drags are accepted and back turns it
 * off; otherwise clicks open a book and drags open a bottom sheet. onStart binds a bottom swipe
 * behaviour to the list, and its callback adjustPaddings sets the list padding and the bottomInset
 * that computeInsetRect reads. Sort-mode changes go through updateMode, which sets the mode on the
 * FilesProvider list and reloads the presenter with its books.
 */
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
    KeyDispatcher.BackListener,
    ItemClickListener,
    ViewPredicate,
    ToggleListener2,
    BoundsAdjuster {
    public override fun getLayoutRes(): Int = ResourceIds3.bookColumnsLayout

    /**
     * Bound lazily; configureColumnView runs when the view is first bound and installs the item
     * animator.
     */
    val columnView: ColumnView by bind(ResourceIds11.columnView, ::configureColumnView)
    /**
     * Clicks go to onLayoutButtonClick, which calls onReady on the presenter; the cast narrows the
     * returned delegate to ImageButton.
     */
    @Suppress("UNCHECKED_CAST")
    val layoutBtn: ImageButton by ViewBinder2.bindDebounceClickDefault(
        this,
        ResourceIds11.layoutBtn,
        0L,
        UnaryFunction<View, Unit> { onLayoutButtonClick(it) },
        2,
        null
    ) as LazyView<ImageButton>
    private val viewModel: CounterStore by ViewModelLazy(
        this,
        CounterStore::class,
        true
    )

    private var pageLayout: ViewOffsetHelper2? = null

    /**
     * -1 means the value has not been provided yet; adjustPaddings does nothing until both this
     * and horizontalPadding are at least 0.
     */
    private var verticalOffset: Int = -1
    private var horizontalPadding: Int = -1
    /**
     * Starts at the default dimension; onErrorCode can replace it, and a null there restores this
     * default.
     */
    private var topPadding: Int =
        LocaleResourceCache.getCurrentResources()
            .getDimensionPixelSize(DimenResIds.defaultTopPadding)
    private var bottomPadding: Int =
        LocaleResourceCache.getCurrentResources()
            .getDimensionPixelSize(DimenResIds.defaultBottomPadding)

    /**
     * Stays null until adjustPaddings first applies paddings; until then computeInsetRect gives a
     * rectangle of zero height.
     */
    private var bottomInset: Float? = null

    /**
     * The presenter is built on the first get through createPresenter, using the class that
     * LazyInstance hands to the factory.
     */
    private val columnPresenter: LazyInstance<ComponentHostBase> =
        LazyInstance<ComponentHostBase>(Factory3 { viewClass ->
            createPresenter(
                view = this,
                viewClass = viewClass
            )
        }).apply {
            setEnabled(LauncherScreen::class.java, null)
        }

    override fun acceptsDrag(
        view: View,
        position: Int
    ): Boolean {
        // Returns true whenever an item exists at the position, even if no sheet can be made from
        // its root; returns false only when there is no item.
        if (columnPresenter.get().isInterceptingTouch) {
            return true
        } else {
            return columnPresenter.get().getItemAt(position)?.let { bookFile ->
                CacheBottomSheet.fromFile(bookFile.root)?.showInActivity(
                    activity
                )
                true
            } ?: false
        }
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed only when the host fragment is visible and the presenter is
        // intercepting; consuming it switches the presenter back off.
        return hostFragment?.let {
            if (it.isVisible && columnPresenter.get().isInterceptingTouch) {
                columnPresenter.get().onVisibilityChanged(visible = false)
                true
            } else {
                false
            }
        } ?: false
    }

    override fun onResume() {
        super.onResume()

        val requiredPriority = 1L

        // The fragment registers for back keys with priority 1, and only when the activity is a
        // KeyDispatcherHost.
        val owner = getActivity()
        if (owner is KeyDispatcherHost) {
            owner.keyDispatcher
                .register(
                    this,
                    requiredPriority
                )
        }
    }

    override fun onStart() {
        super.onStart()

        // Each start builds a new swipe behaviour and replaces pageLayout, so updateRect always
        // uses the latest binding.
        setupPageLayout()

        (hostFragment as? DelegateFragment)?.run {
            addSubscription(this@BookColumnsFragment)
        }

        columnView.attachScrollListener(
            pc = viewModel
        )

        columnPresenter.get().onReset()

        events().findComponent(StateListener::class.java)?.onAction(
            this@BookColumnsFragment
        )
    }

    override fun onItemsLoaded(items: List<FileRef>) {
        columnPresenter.get().setInitialItems(
            items = items
        )
    }

    override fun computeInsetRect(
        view: View,
        container: ViewGroup,
        bounds: RectF
    ): Boolean {
        // Example: list top 100 and paddingTop 20 give a top of 120; with a container height of
        // 1000 and a bottomInset of 80, the bottom is 920.
        bounds.top = columnView.top.toFloat() + columnView.paddingTop.toFloat()
        bounds.bottom = bottomInset?.let { container.height - it } ?: bounds.top
        return true
    }

    override fun onWorkSpecChanged(working: ManualSortingMode) {
        // Does nothing while the provider has no file list; otherwise it turns the presenter off
        // before reloading in the new mode.
        events().requireComponent(FilesProvider::class.java).files?.let {
            columnPresenter.get().onVisibilityChanged(
                visible = false
            )

            updateMode(mode = working)
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // Opens the book only when ensureDirectory returns a value for its root folder.
        if (!columnPresenter.get().isInterceptingTouch) {
            columnPresenter.get().getItemAt(position)?.let { bookFile ->
                FileUtils.ensureDirectory(
                    bookFile.root, false, 1, null
                )?.let {
                    BookActivity.startActivity(
                        this,
                        bookFile
                    )
                } ?: run {
                    // A folder that can't be had gets a message and a refresh rather than opening
                    // the book.
                    LocaleResourceCache.getCurrentResources().showLongMessage(StringIds.fileNotFound)
                    refresh()
                }
            }
        }
    }

    override fun onToggled(visible: Boolean) {
        // Only showing the toggled element turns the presenter off; hiding it changes nothing.
        if (visible) {
            columnPresenter.get().onVisibilityChanged(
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
        columnPresenter.get().onReady()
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
                        this@BookColumnsFragment::adjustPaddings
                    )
                }
        pageLayout = behaviorProvider.toBottom()
            .bindTo(columnView)
    }

    /**
     * Re-applies the stored offset rectangle to the list; does nothing if there is no layout or no
     * rectangle yet.
     */
    fun updateRect() {
        pageLayout?.let { layout ->
            layout.offsetRect?.let { dragRect ->
                layout.applyRect(
                    columnView,
                    dragRect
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
            // Example: horizontal 16, verticalOffset 8, topPadding 24, bottomPadding 40 and toY 30
            // give paddings (16, 32, 16, 78) and a bottomInset of 70, since verticalOffset is left
            // out of the inset.
            view.setPaddingRelative(
                horizontalPadding,
                verticalOffset + topPadding,
                horizontalPadding,
                verticalOffset + bottomPadding + toY
            )

            bottomInset = (bottomPadding + toY).toFloat()
        }
    }

    override fun onFinished() {
        events().requireComponent(FilesProvider::class.java).files?.let {
            // With the presenter not intercepting and a sort mode other than manual, the
            // preference switches to manual, a toast is shown and the list reloads; the presenter
            // is then set to match autoMode.
            val autoMode = !columnPresenter.get().isInterceptingTouch

            if (autoMode && AppPreferences2.INSTANCE.bookSortingMode != ManualSortingMode.MANUALLY) {
                AppPreferences2.INSTANCE.bookSortingMode =
                    ManualSortingMode.MANUALLY
                LocaleResourceCache.getCurrentResources().showToast(StringIds.sortSwitchedToManual)
                updateMode(mode = ManualSortingMode.MANUALLY)
            }

            columnPresenter.get().onVisibilityChanged(
                visible = autoMode
            )
        }
    }

    private fun updateMode(mode: ManualSortingMode) {
        val bookList = events().requireComponent(FilesProvider::class.java).files ?: return

        bookList.mode = mode
        val items = bookList.getBooks()

        // The list scrolls back to the top before the reload only when the adapter holds more than
        // 3 items.
        if ((columnView.adapter?.itemCount ?: 0) > 3) {
            columnView.scrollToPosition(0)
        }

        columnPresenter.get().setInitialItems(items)
    }

    /**
     * A null value restores the default top padding, and updateRect then re-applies the stored
     * rectangle with it.
     */
    override fun onErrorCode(value: Int?) {
        topPadding = value
            ?: LocaleResourceCache.getCurrentResources()
            .getDimensionPixelSize(DimenResIds.defaultTopPadding)

        updateRect()
    }

    private fun createPresenter(
        view: BookColumnsFragment,
        viewClass: Class<*>
    ): ComponentHostBase {
        // ClassFactory builds an instance of the class that LazyInstance asks for and links it
        // back to this fragment.
        return ClassFactory.INSTANCE
            .create(viewClass as Class<out ComponentHostBase>)
            .apply {
                // The cast is unchecked, so registered classes must be ComponentHostBase types.
                setComponent(
                    view
                )
            }
    }
}
