/*
 * A fragment that lists books in a column view, with a top bar and a floating create button that
 * both slide or scale away as the list scrolls. Each of the two views gets a TouchTrigger whose
 * scroll helper is registered on the column view in onViewCreated. A create click goes through
 * createBook, which shows a ContentFragment whose callback opens BookActivity for the chosen file.
 * refresh needs onViewCreated to have run first, and setEnabled before that point only records the
 * flag, which onViewCreated applies later.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;

import core.kit.widget.state.StateLayout;
import core.writer.activity.book.BookActivity;
import core.writer.widget.ColumnView;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Book management view
 */
public final class BookFragment extends BaseFragment3 implements EnabledListener {

    /**
     * Indexes must match the getters below: 0 bookBar, 1 stateLayout, 2 bookCreateBtn, 3
     * columnView; each getter passes its element to its LazyView.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{
            new PropertyReference1Impl(BookFragment.class, "bookBar", "getBookBar()Landroid/view/View;", 0),
            new PropertyReference1Impl(BookFragment.class, "stateLayout", "getStateLayout()Lcore/kit/widget/state/StateLayout;", 0),
            new PropertyReference1Impl(BookFragment.class, "bookCreateBtn", "getBookCreateBtn()Lcom/github/clans/fab/FloatingActionButton;", 0),
            new PropertyReference1Impl(BookFragment.class, "columnView", "getColumnView()Lcore/writer/widget/ColumnView;", 0)
    };

    public final LazyView bookBar = ViewBinder2.bindDefault(this, ResourceIds11.bookBar, null, 2, null);
    public final LazyView stateLayout = ViewBinder2.bindDefault(this, ResourceIds11.stateLayout, null, 2, null);
    /**
     * Unlike the other bindings, this one also routes clicks on the button to createBook through
     * onCreateClick.
     */
    public final LazyView bookCreateBtn = bindClick(ResourceIds11.bookCreateBtn, view -> onCreateClick(this, view));

    public final LazyView columnView = ViewBinder2.bindDefault(this, ResourceIds11.columnView, null, 2, null);
    public TouchTrigger createBtnBinder;
    public TouchTrigger bookBarHideHelper;
    /**
     * NONE mode does no locking, so first access must be on one thread; it reads createBtnBinder
     * at that moment, so it must first be touched after setupCreateBtn assigns that field.
     */
    public final kotlin.Lazy lazyBinder = LazyFactory.lazy(LazyThreadSafetyMode.NONE, () -> buildCreateBtnBinder(this));
    /**
     * Remembers the last setEnabled value so onViewCreated can apply it to the bar helper, which
     * may not exist yet when setEnabled runs.
     */
    public boolean bookBarVisible = true;

    /**
     * Selection callback handed to ContentFragment; getClass() makes a null file fail here with a
     * NullPointerException before the activity is started.
     */
    public static Unit openBook(BookFragment bookFragment, FileRef file) {
        file.getClass();
        BookActivity.startActivity(bookFragment, file);
        return Unit.INSTANCE;
    }

    public static Unit onCreateClick(BookFragment bookFragment, View view) {
        view.getClass();
        bookFragment.createBook();
        return Unit.INSTANCE;
    }

    public final void createBook() {
        // Clicks are ignored while the state layout refreshes; a missing or non-directory root
        // shows a toast instead of opening the dialog.
        if (getStateLayout().isRefreshing()) {
            return;
        } else if (!AppDirectories.INSTANCE.resolveRootDir().isDirectory()) {
            ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.bookDirMissing, null, 0, 6, null);
        } else {
            ContentFragment.FACTORY.newInstance().setCallback(file -> openBook(this, file)).showInActivity(getActivity());
        }
    }

    public final View getBookBar() {
        return (View) bookBar.getValue(this, properties[0]);
    }

    private final StateLayout getStateLayout() {
        return (StateLayout) stateLayout.getValue(this, properties[1]);
    }

    public final FloatingActionButton getBookCreateBtn() {
        return (FloatingActionButton) bookCreateBtn.getValue(this, properties[2]);
    }

    private final ColumnView getColumnView() {
        return (ColumnView) columnView.getValue(this, properties[3]);
    }

    /**
     * Runs when the create button toggle closes. It brings the book bar back (the helper's hide)
     * and shows the FileFragmentCallback dialog.
     */
    public static final Unit hideBookBar(BookFragment bookFragment) {
        TouchTrigger helper = null;

        TouchTrigger model = bookFragment.bookBarHideHelper;
        if (model == null) {
            Objects2.throwUninitialized("bookBarHideHelper");
        } else {
            helper = model;
        }

        helper.hide();
        bookFragment.events().forEachComponent(FileFragmentCallback.class, callback -> { callback.show(); return Unit.INSTANCE; });
        return Unit.INSTANCE;
    }

    /**
     * Same controller instance on every call, built once by buildCreateBtnBinder.
     */
    public final ToggleController getCreateBtnBinder() {
        return (ToggleController) lazyBinder.getValue();
    }

    /**
     * Wraps the button's trigger in a ToggleController whose completion runs hideBookBar, tying
     * the button toggle to the bar and FileFragmentCallback components.
     */
    public static ToggleController buildCreateBtnBinder(BookFragment bookFragment) {
        ToggleController toggle;
        TouchTrigger helper = bookFragment.createBtnBinder;
        if (helper == null) {
            Objects2.throwUninitialized("createBtnBinder");
            helper = null;
        }

        toggle = new ToggleController(helper);
        return toggle.setOnComplete(() -> hideBookBar(bookFragment));
    }

    private final void setupCreateBtn() {
        // Must be assigned before getCreateBtnBinder below, since the lazy controller captures
        // this field on first access.
        createBtnBinder = new TouchTrigger(getBookCreateBtn());
        createBtnBinder.slideTrigger();

        RecyclerView view = getColumnView();
        TouchTrigger scrollCoordinatorModel2 = createBtnBinder;
        if (scrollCoordinatorModel2 == null) {
            Objects2.throwUninitialized("createBtnBinder");
            scrollCoordinatorModel2 = null;
        }
        // Registering the helper as a scroll listener lets list scrolling slide the button in and
        // out.
        view.addOnScrollListener(scrollCoordinatorModel2.getHelper());
        // Toggle appearance comes from whichever ToggleSource component events() finds.
        getCreateBtnBinder().getToggleAppearance(events().findComponent(ToggleSource.class));
    }

    @Override
    public void onViewCreated(View view0, Bundle savedInstanceState) {
        super.onViewCreated(view0, savedInstanceState);

        String propertyName = "bookBarHideHelper";
        // The bar uses a scale animation, where the button uses a slide.
        bookBarHideHelper = new TouchTrigger(getBookBar());
        bookBarHideHelper.scaleTrigger(true);
        RecyclerView view = getColumnView();
        TouchTrigger scrollCoordinatorModel2 = bookBarHideHelper;
        if (scrollCoordinatorModel2 == null) {
            Objects2.throwUninitialized(propertyName);
            scrollCoordinatorModel2 = null;
        }

        view.addOnScrollListener(scrollCoordinatorModel2.getHelper());
        TouchTrigger scrollCoordinatorModel3 = bookBarHideHelper;
        if (scrollCoordinatorModel3 == null) {
            Objects2.throwUninitialized(propertyName);
            scrollCoordinatorModel3 = null;
        }
        // Applies the stored flag quietly, so a setEnabled(false) that arrived before the view
        // existed still takes effect.
        scrollCoordinatorModel3.setEnabledQuiet(bookBarVisible);

        Integer accent = IconResolver.resolveColor(getBookCreateBtn().getContext(), ResourceIds12.accentColor);
        // The button keeps its own color when the accent attribute cannot be resolved.
        if (accent != null) getBookCreateBtn().setColorNormal(accent);
        setupCreateBtn();
    }

    @Override
    public void refresh() {
        super.refresh();
        TouchTrigger scrollCoordinatorModel = createBtnBinder;
        TouchTrigger scrollCoordinatorModel2 = null;
        if (scrollCoordinatorModel == null) {
            Objects2.throwUninitialized("createBtnBinder");
            scrollCoordinatorModel = null;
        }
        // Both helpers are hidden on refresh; this requires onViewCreated and setupCreateBtn to
        // have created them.
        scrollCoordinatorModel.hide();
        TouchTrigger hideHelper = bookBarHideHelper;
        if (hideHelper == null) {
            Objects2.throwUninitialized("bookBarHideHelper");
        } else {
            scrollCoordinatorModel2 = hideHelper;
        }
        scrollCoordinatorModel2.hide();
    }

    @Override
    public void setEnabled(boolean enabled) {
        TouchTrigger scrollCoordinatorModel;
        this.bookBarVisible = enabled;
        scrollCoordinatorModel = this.bookBarHideHelper;
        // Before onViewCreated only the flag is stored. Disabling hides the bar first and then
        // disables its helper, while enabling only re-enables the helper without showing the bar.
        if (scrollCoordinatorModel != null) {
            TouchTrigger helper = null;
            if (!enabled) {
                TouchTrigger scrollCoordinatorModel4 = this.bookBarHideHelper;
                if (scrollCoordinatorModel4 == null) {
                    Objects2.throwUninitialized("bookBarHideHelper");
                    scrollCoordinatorModel4 = null;
                }
                scrollCoordinatorModel4.hide();
            }
            TouchTrigger scrollCoordinatorModel5 = this.bookBarHideHelper;
            if (scrollCoordinatorModel5 == null) {
                Objects2.throwUninitialized("bookBarHideHelper");
            } else {
                helper = scrollCoordinatorModel5;
            }

            helper.setEnabledQuiet(enabled);
        }
    }
}
