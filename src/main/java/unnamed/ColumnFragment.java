/*
 * Hosts a column view of books and routes clicks, long clicks, refreshes and selection-mode
 * changes to a lazily created presenter from selectionStore. onReady installs a bottom-aligned
 * padding adjuster whose callback is adjustPaddings, binds the column to its CounterStore view
 * model, and subscribes to the parent fragment and to recycler events. Padding is applied only
 * after topOffset and sidePadding have both been set to non-negative values. adjustPaddings
 * records bottomInset, which adjustBounds then uses for the bottom edge of the visible area.
 * onCount replaces topInset and asks the installed adjuster to reapply its padding rect.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import core.writer.activity.book.BookActivity;
import core.writer.widget.ColumnView;

import java.util.List;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ColumnFragment extends LayoutFragment2 implements ResultCallback4, ResultCallback9, Toggleable, ItemClickListener, ItemLongClickListener, ToggleListener2, BoundsAdjuster {
    /**
     * Holds the property descriptors passed to the view delegates: index 0 is for columnView and
     * index 1 is for layoutBtn. The static block fills it.
     */
    public static final KProperty<Object>[] PROPERTIES;
    public static final Companion Companion = new Companion(null);
    public final LazyView columnViewDelegate;
    public final int layoutRes;
    public final LazyView layoutBtnDelegate;
    /**
     * Builds a presenter for a class key through ComponentFactory2 and gives every presenter it
     * creates this fragment as its composition.
     */
    public final LazyInstance<ComposeBaseFragment> selectionStore;
    public EdgeInsetsHandler selectionHelper;
    public final Lazy viewModelDelegate2;
    /**
     * Extra top padding added to topOffset. It starts from a resource value and is replaced by
     * onCount.
     */
    public int topInset;
    /**
     * topOffset and sidePadding start at -1, meaning not yet set. adjustPaddings does nothing
     * while either one is negative.
     */
    public int topOffset;
    public int sidePadding;
    public int bottomPadding;
    /**
     * Stays null until adjustPaddings runs. Until then, adjustBounds gives a zero-height
     * rectangle.
     */
    public Float bottomInset;

    public ColumnFragment() {
        layoutRes = AppResourceIds.N0;
        columnViewDelegate = bind(ResourceIds12.T1, ColumnFragment::configureColumnView);
        // The callback given to the binder for the layout button forwards to the presenter's
        // onCreated.
        layoutBtnDelegate = ViewBinder2.bindView(this, ResourceIds12.t4, 0L, (Function1<View, Unit>) view -> {
            view.getClass();
            ColumnFragment.this.selectionStore.get().onCreated();
            return Unit.INSTANCE;
        }, 2, null);
        viewModelDelegate2 = new ViewModelLazy<>(this, ReflectionBridge.kotlinClass(CounterStore.class), true);
        topInset = AppContext2.getInstance().getInt(ResourceIds8.newId);
        topOffset = -1;
        sidePadding = -1;
        bottomPadding = AppContext2.getInstance().getInt(ResourceIds8.finallyId);
        selectionStore = new LazyInstance<>(klass -> {
            klass.getClass();
            ComposeBaseFragment presenter = ComponentFactory2.INSTANCE.create(klass);
            presenter.setComposition(ColumnFragment.this);
            return presenter;
        });
        // Enables the HomeRoute key in the presenter store. The trailing arguments select
        // defaults.
        LazyInstance.setEnabled$default(selectionStore, HomeRoute.class, null, 2, null);
    }

    private final CounterStore getViewModel() {
        return (CounterStore) viewModelDelegate2.getValue();
    }

    @Override
    public boolean onItemLongClick(View view, int i) {
        view.getClass();
        if (selectionStore.get().isReady()) {
            return true;
        }
        Book book;
        if ((book = selectionStore.get().getItem(i)) != null) {
            DialogFragmentBase dialog = DialogFactory.INSTANCE.create(book.getFile());
            if (dialog != null) {
                dialog.showInActivity(getActivity());
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean isEnabled3() {
        Fragment fragment;
        if (!(((fragment = findParentFragment()) != null)
                && (fragment.isVisible()))) {
            return false;
        }
        if (selectionStore.get().isReady()) {
            selectionStore.get().onVisibilityChanged(false);
            return true;
        }
        return false;
    }

    @Override
    public void onResumeOnce() {
        super.onResumeOnce();
        KeyDispatcherHost keyDispatcherHost;
        // Registers with the key dispatcher only when the lifecycle owner provides one.
        LifecycleOwner lifecycleOwner = findLifecycleOwner();
        if (!(lifecycleOwner instanceof KeyDispatcherHost)) {
            keyDispatcherHost = null;
        } else {
            keyDispatcherHost = (KeyDispatcherHost) lifecycleOwner;
        }
        if (keyDispatcherHost != null) {
            keyDispatcherHost.getKeyDispatcher().register(this, 1L);
        }
    }

    @Override
    public void onReady() {
        super.onReady();
        // This must run before anything calls updateSelection. Otherwise selectionHelper is still
        // null and updateSelection does nothing.
        initPaddingAdjuster();
        Fragment fragment = findParentFragment();
        if (!(fragment instanceof DelegateFragment)) {
            fragment = null;
        }
        DelegateFragment delegateFragment = (DelegateFragment) fragment;
        if (delegateFragment != null) {
            delegateFragment.addSubscription(this);
        }
        ViewModelBinder.bind(getColumnView(), getViewModel(), false, 2, null);
        selectionStore.get().onReady();
        // Attaches to the recycler event only when one is registered.
        RecyclerEvent event = events().get(RecyclerEvent.class);
        if (event != null) {
            event.attach(this);
        }
    }

    @Override
    public void onItemsLoaded(List<Book> list) {
        list.getClass();
        selectionStore.get().onItemsChanged(list);
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public boolean adjustBounds(View view, ViewGroup viewGroup, RectF rectF) {
        view.getClass();
        viewGroup.getClass();
        rectF.getClass();
        // The top edge is the column's top plus its top padding. The bottom edge is the container
        // height minus bottomInset. For example, a column top of 0, a top padding of 34, a
        // container height of 800 and a bottomInset of 58 give top 34 and bottom 742.
        float top = getColumnView().getTop() + getColumnView().getPaddingTop();
        rectF.top = top;
        Object inset = bottomInset;
        if (inset != null) {
            top = viewGroup.getHeight() - ((float) ((Number) inset).floatValue());
        }
        rectF.bottom = top;
        return true;
    }

    @Override
    public void onResult(Selection3 selection) {
        selection.getClass();
        // The selection is ignored when there is no book list. Otherwise the presenter is hidden
        // and the mode is applied through updateItems.
        BookList bookList = events().require(BookListEvent.class).getBookList();
        if (bookList == null) {
            return;
        }
        selectionStore.get().onVisibilityChanged(false);
        updateItems(selection);
    }

    @Override
    public void onToggled(boolean toggledOn) {
        if (toggledOn) {
            selectionStore.get().onVisibilityChanged(false);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        view.getClass();
        // Clicks are ignored while the presenter is ready. For a book at that position, a null
        // result from ensureDirectory shows a toast and refreshes; any other result starts
        // BookActivity for the book.
        if (!selectionStore.get().isReady()) {
            Book book;
            if ((book = selectionStore.get().getItem(position)) != null) {
                if (FileUtils.ensureDirectory(book.getFile(), false, 1, null) == null) {
                    ResourceToaster.showToast(AppContext2.getInstance(), ResourceIds10.v, null, 0, 6, null);
                    refresh();
                } else {
                    BookActivity.Companion.start(this, book);
                }
            }
        }
    }

    /**
     * Installed as the alignment listener in initPaddingAdjuster through AdjustPaddingsFunction.
     * The two guards hold padding back until setTopOffset and setSidePadding have been called with
     * non-negative values.
     */
    public final void adjustPaddings(Direction direction, View view, int i, int extraBottom) {
        int topOffset = this.topOffset;
        int sidePadding = this.sidePadding;
        if (topOffset < 0) {
            return;
        }
        if (sidePadding < 0) {
            return;
        }
        // Example: offset 10, topInset 24, side 16, bottomPadding 8, extraBottom 50 gives padding (16, 34,
        // 16, 68), and bottomInset becomes 58. The direction and i are not used.
        view.setPaddingRelative(sidePadding, topOffset + topInset, sidePadding, bottomPadding + topOffset + extraBottom);
        bottomInset = Float.valueOf((float) (bottomPadding + extraBottom));
    }

    public final void updateItems(Selection3 selection) {
        // Sets the mode on the book list before reading its list, so the presenter receives the
        // list in the new mode. W0(0) is called only when an adapter exists and holds more than
        // three items.
        BookList bookList = events().require(BookListEvent.class).getBookList();
        if (bookList == null) {
            return;
        }
        bookList.setMode(selection);
        List<Book> list = bookList.getList();
        RecyclerView.Adapter adapter = getColumnView().getAdapter();
        Integer itemCount = (adapter != null ? adapter.getItemCount() : null);
        if (itemCount != null
                && (itemCount.intValue() > 3)) {
            getColumnView().W0(0);
        }
        selectionStore.get().onItemsChanged(list);
    }

    public final ColumnView getColumnView() {
        return (ColumnView) columnViewDelegate.getValue(this,
                PROPERTIES[0]);
    }

    public final ImageButton getLayoutBtn() {
        return (ImageButton) layoutBtnDelegate.getValue(this,
                PROPERTIES[1]);
    }

    @Override
    public void onCount(Integer count) {
        // A null count falls back to the same resource default the constructor uses. The change is
        // then reapplied through the installed adjuster.
        topInset = count != null ? count : AppContext2.getInstance().getInt(ResourceIds8.newId);
        updateSelection();
    }

    public final void setSidePadding(int sidePadding) {
        this.sidePadding = sidePadding;
    }

    @Override
    public void onRefresh() {
        BookList bookList = events().require(BookListEvent.class).getBookList();
        if (bookList == null) {
            return;
        }
        // When the presenter is not ready, the stored mode is forced to MANUALLY if it was
        // anything else, with a toast and a reload of the items. Visibility then flips: the
        // presenter is shown if it was not ready and hidden if it was.
        boolean ready = selectionStore.get().isReady();
        boolean enable = !ready;
        if (!ready
                && (MmkvConfigStore.getThrowValue().getMode() != Selection3.MANUALLY)) {
            MmkvConfigStore.getThrowValue().setMode(Selection3.MANUALLY);
            AppContext2.getInstance().showToast(ResourceIds10.Ib);
            updateItems(Selection3.MANUALLY);
        }
        selectionStore.get().onVisibilityChanged(enable);
    }

    public final void setTopOffset(int i) {
        topOffset = i;
    }

    public final void initPaddingAdjuster() {
        // The installed handler is kept in selectionHelper so that updateSelection can reapply
        // padding later.
        DirectionalBehavior i = Analytics.create(Analytics.INSTANCE, null, 1, null);
        i.setAlignListener(new AdjustPaddingsFunction(this));
        selectionHelper = i.alignBottom().installOn(getColumnView());
    }

    public final void updateSelection() {
        // Does nothing before initPaddingAdjuster has run or while the adjuster has no padding
        // rect.
        InsetsAdjuster insetsAdjuster = selectionHelper;
        if (insetsAdjuster == null) {
            return;
        }
        Rect rect = insetsAdjuster.getPaddingRect();
        if (rect == null) {
            return;
        }
        insetsAdjuster.onRectChanged(getColumnView(), rect);
    }

    /**
     * Static entry point used by AdjustPaddingsFunction.
     */
    public static final void callAdjustPaddings(ColumnFragment columnFragment, Direction direction, View view, int i, int extraBottom) {
        columnFragment.adjustPaddings(direction, view, i, extraBottom);
    }

    public static Unit configureColumnView(ColumnView columnView) {
        // Runs when the column view is bound and replaces its item animator. It returns Unit to
        // satisfy the Kotlin function type.
        columnView.getClass();
        columnView.setItemAnimator(new NonStableIdAdapter());
        return Unit.INSTANCE;
    }

    static {
        // The descriptors are created in the same order as the indices the view getters read.
        SynchronizedClose PROPERTY = new SynchronizedClose(ColumnFragment.class, "columnView",
                "getColumnView()Lcore/writer/widget/ColumnView;", 0);
        SynchronizedClose PROPERTY2 = new SynchronizedClose(ColumnFragment.class, "layoutBtn",
                "getLayoutBtn()Landroid/widget/ImageButton;", 0);
        PROPERTIES = new KProperty[] {PROPERTY, PROPERTY2};
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
