/*
 * Shows the book list with a book bar and a floating create button that react to scrolling of the
 * column view. onReady wraps both views in TouchTrigger helpers and registers them as column view
 * scroll listeners; setActive and refresh hide them afterwards. A create click, when not loading
 * and when the files directory exists, opens a content fragment whose result opens the book in
 * BookActivity.
 */
package unnamed;

import android.view.View;

import com.github.clans.fab.FloatingActionButton;

import core.kit.widget.state.StateLayout;
import core.writer.activity.book.BookActivity;
import core.writer.widget.ColumnView;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class BookListFragment extends BindingFragment implements ActivationListener {

    /**
     * The view delegates receive these references in getValue: index 0 for the book bar, 1 for the
     * state layout, 2 for the create button and 3 for the column view, so reordering the array
     * means updating the getters.
     */
    public static final KProperty<Object>[] bookBarFields =
            new KProperty[]{
                    new PropertyReference1Impl(BookListFragment.class, "bookBar", "getBookBar()Landroid/view/View;", 0),
                    new PropertyReference1Impl(BookListFragment.class, "stateLayout", "getStateLayout()Lcore/kit/widget/state/StateLayout;", 0),
                    new PropertyReference1Impl(BookListFragment.class, "bookCreateBtn", "getBookCreateBtn()Lcom/github/clans/fab/FloatingActionButton;", 0),
                    new PropertyReference1Impl(BookListFragment.class, "columnView", "getColumnView()Lcore/writer/widget/ColumnView;", 0)

            };
    /**
     * Last state passed to setActive, kept so that onReady can apply it when setActive ran before
     * the hide helper existed.
     */
    public boolean bookBarVisible = true;

    public final LazyView bookBarView = ViewBindingDelegate.bindView(this, ViewIds.BOOK_BAR, null, 2, null);
    public TouchTrigger bookBarHideHelper;
    public final LazyView stateLayoutView = ViewBindingDelegate.bindView(this, ViewIds.STATE_LAYOUT, null, 2, null);

    public final LazyView bookCreateButton = bindClick(ViewIds.BOOK_CREATE_BTN, view -> {
        onBookBarClick(this, view);
        return Unit.INSTANCE;
    });

    public final LazyView columnViewField = ViewBindingDelegate.bindView(this, ViewIds.COLUMN_VIEW, null, 2, null);
    public TouchTrigger createBtnBinder;

    /**
     * Built once on first read, without locking, from whatever createBtnBinder holds at that
     * moment; the first read happens in setupCreateButton, after the field is assigned.
     */
    public final LazyValue createBtnBinderLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, () -> getCreateBtnBinder(this));

    @Override
    public void onReady() {
        super.onReady();
        bookBarHideHelper = new TouchTrigger(getBookBar());
        bookBarHideHelper.scaleTrigger(true);

        getColumnView().addOnScrollListener(bookBarHideHelper.getHelper().getAdapter());
        bookBarHideHelper.setEnabledQuiet(bookBarVisible);

        Analytics.get(Analytics.Companion, null, 1, null).getTracker().trackClicks(getBookCreateButton());

        setupCreateButton();
    }

    private final void setupCreateButton() {
        createBtnBinder = new TouchTrigger(getBookCreateButton());
        createBtnBinder.slideTrigger();
        getColumnView().addOnScrollListener(createBtnBinder.getHelper().getAdapter());
        // First read of the lazy controller, which captures the createBtnBinder assigned just
        // above; its done callback hides the book bar and shows the PanelComponent.
        getCreateBtnBinder().attach(events().get(ToggleEvent.class));
    }

    public final void onBookCreateClick() {
        // Clicks are ignored while the state layout is loading, and a toast replaces the content
        // fragment when the files directory is not a directory.
        if (getStateLayout().isLoading()) return;

        if (!AppContext.get().getFilesDir().isDirectory()) {
            ResourceToaster.showToast(StringProvider.get(), StringIds.STORAGE_UNAVAILABLE, null, 0, 6, null);
            return;
        }
        ContentFragment.FACTORY.get().setCallback(book -> openBookFromResult(this, book)).showInActivity(getActivity());
    }

    @Override
    public void setActive(boolean active) {
        bookBarVisible = active;
        // Before onReady the helper is null, so only bookBarVisible is stored; a deactivation
        // hides the bar before disabling the helper.
        if (bookBarHideHelper == null) return;

        if (!active) {
            bookBarHideHelper.hide();
        }

        bookBarHideHelper.setEnabledQuiet(active);
    }

    public final View getBookBar() {
        return (View) bookBarView.getValue(this, bookBarFields[0]);
    }

    public final FloatingActionButton getBookCreateButton() {
        return (FloatingActionButton) bookCreateButton.getValue(this, bookBarFields[2]);
    }

    private final ColumnView getColumnView() {
        return (ColumnView) columnViewField.getValue(this, bookBarFields[3]);
    }

    public final ToggleController getCreateBtnBinder() {
        return (ToggleController) createBtnBinderLazy.getValue();
    }

    private final StateLayout getStateLayout() {
        return (StateLayout) stateLayoutView.getValue(this, bookBarFields[1]);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Both helpers are assigned in onReady, so refresh must come after it; otherwise
        // Objects2.throwLateinitNotInitialized is called with the field name.
        if (createBtnBinder == null) {
            Objects2.throwLateinitNotInitialized("createBtnBinder");
        }
        createBtnBinder.hide();
        if (bookBarHideHelper == null) {
            Objects2.throwLateinitNotInitialized("bookBarHideHelper");
        }
        bookBarHideHelper.hide();
    }

    public static Unit openBookFromResult(BookListFragment fragment, Book book) {
        BookActivity.Companion.open(fragment, book);
        return Unit.INSTANCE;
    }

    public static Unit onBookBarClick(BookListFragment fragment, View view) {
        fragment.onBookCreateClick();
        return Unit.INSTANCE;
    }

    public static ToggleController getCreateBtnBinder(BookListFragment fragment) {
        return new ToggleController(fragment.createBtnBinder)
                .setOnDone(() -> hideBookBar(fragment));
    }

    public static final Unit hideBookBar(BookListFragment fragment) {
        if (fragment.bookBarHideHelper == null) {
            Objects2.throwLateinitNotInitialized("bookBarHideHelper");
        }
        fragment.bookBarHideHelper.hide();
        fragment.getComponents().get(PanelComponent.class).show();
        return Unit.INSTANCE;
    }
}
