/*
 * Runs a FloatingActionMenu with two action buttons over the page's file list. onReady sets it up:
 * it closes on outside touch, gets show and hide animations and throttled click actions for both
 * buttons, and registers for back presses when the owner is a KeyDispatcherHost. It also attaches
 * a TouchTrigger to the file list's RecyclerView. Two lazy values share state: the
 * ToggleController wraps the TouchTrigger, so reading the menu state also builds the trigger. Its
 * completion callback resets the page's StateController and shows the activity's WriterTabs. Both
 * buttons collapse the menu and then call the page's FileEventListener.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.Objects;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Floating create menu shown over the file list. It hides on any selection change.
 */
public final class CreateMenuFragment extends BindingFragment implements KeyDispatcher.BackListener, OnSelectionListener {

    /**
     * Property metadata read by the view getters at indices 0, 1 and 2; the order in the static
     * block must match those indices.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    public final LazyView fabRef = ViewBinder2.bindDefault(this, ActionIds.fabMenu, null, 2, null);
    public final LazyView newTxtBtnRef = ViewBinder2.bindDefault(this, ActionIds.newTextButton, null, 2, null);
    public final LazyView newDirBtnRef = ViewBinder2.bindDefault(this, ActionIds.newDirButton, null, 2, null);
    /**
     * LazyThreadSafetyMode.NONE does no locking, so these values must be first read from one
     * thread only.
     */
    public final Lazy menuStateLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, () -> createMenuState(this));
    public final Lazy fabStateLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, () -> createFabAnimator(this));

    /**
     * Both paths animate, because true is passed to open and close.
     */
    public void setMenuExpanded(boolean expanded) {
        if (expanded) {
            getFab().open(true);
        } else {
            getFab().close(true);
        }
    }

    @Override
    public void onReset() {
        OnSelectionListener.super.onReset();
        // Both a reset and a selection change set the toggle's hidden state to TRUE.
        getMenuState().getState().setHidden(Boolean.TRUE);
    }

    /**
     * Closes the menu if it is open.
     *
     * @return whether the menu was open
     */
    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press, so the menu closes before the page does.
        if (getFab().isOpened()) {
            getFab().close(true);
            return true;
        }
        return false;
    }

    @Override
    public void onSelectionChanged(ImportSession entry, boolean selected) {
        getMenuState().getState().setHidden(Boolean.TRUE);
    }

    @Override
    public void onReady() {
        super.onReady();
        getFab().setClosedOnTouchOutside(true);
        getFab().setMenuButtonShowAnimation(LocaleResourceCache.getCurrentResources().loadAnimation(AttrIds.fabMenuShow));
        getFab().setMenuButtonHideAnimation(LocaleResourceCache.getCurrentResources().loadAnimation(AttrIds.fabMenuHide));
        Analytics.INSTANCE.getPortrait().attachTo(getFab());
        ViewExtensionsKt.setThrottledClickAction$default(getNewTxtBtn(), 0L, (Function1<View, Unit>) (it -> OnNewTextClick(this, it)), 1, null);
        ViewExtensionsKt.setThrottledClickAction$default(getNewDirBtn(), 0L, (Function1<View, Unit>) (it -> OnNewDirClick(this, it)), 1, null);
        Long duration = 2L;
        androidx.lifecycle.LifecycleOwner owner = getOwner();
        // Only an owner that implements KeyDispatcherHost gets this fragment registered; otherwise
        // back presses never reach onBackPressed.
        KeyDispatcherHost it = (owner instanceof KeyDispatcherHost) ? (KeyDispatcherHost) owner : null;
        if (it != null) {
            it.getKeyDispatcher().register(this, duration);
        }
        // Follows the page's toggle gesture when a part of the page has one.
        getMenuState().getToggleAppearance(events().findComponent(ToggleSource.class));
        // Unlike the optional toggle source, the file list is fetched with requireComponent.
        FileListView files = events().requireComponent(FileListView.class);
        // The FAB animator follows the file list's scrolling. This forces the animator into existence
        // here.
        setupRecyclerDecoration(files.getRecyclerView5());
    }

    public void setupRecyclerDecoration(RecyclerView recyclerView) {
        getFabState().attachTo(recyclerView);
    }

    private final FloatingActionMenu getFab() {
        return (FloatingActionMenu) this.fabRef.getValue(this, $$delegatedProperties[0]);
    }

    public final FloatingActionButton getNewTxtBtn() {
        return (FloatingActionButton) this.newTxtBtnRef.getValue(this, $$delegatedProperties[1]);
    }

    public final FloatingActionButton getNewDirBtn() {
        return (FloatingActionButton) this.newDirBtnRef.getValue(this, $$delegatedProperties[2]);
    }

    public final ToggleController getMenuState() {
        return (ToggleController) this.menuStateLazy.getValue();
    }

    public final TouchTrigger getFabState() {
        return (TouchTrigger) this.fabStateLazy.getValue();
    }

    /**
     * Builds the trigger on the menu's main button, and a ViewFadeToggle over that button and the
     * menu icon listens to it.
     */
    public final TouchTrigger buildFabAnimator() {
        FloatingActionButton findMenuButton = ViewUtils.getMenuButton(getFab());
        TouchTrigger touchTrigger = new TouchTrigger(findMenuButton);
        // requireNonNull throws NullPointerException if the menu has no icon view.
        touchTrigger.setListener(new ViewFadeToggle(findMenuButton, Objects.requireNonNull(getFab().getMenuIconView())));
        View menuIcon = getFab().getMenuIconView();
        menuIcon.getClass();
        // The baseline rotation is captured once, when the lazy trigger is first built. If it is 0
        // and the icon later sits at 45, the ready condition is false until the icon returns to 0.
        float rotation = menuIcon.getRotation();
        // Only triggers while the menu icon keeps its initial rotation
        touchTrigger.slideTrigger().setReadyCondition(() -> {
            return isRotationEqual(menuIcon, rotation);
        });
        return touchTrigger;
    }

    static {
        // Kotlin property references named fab, newTxtBtn and newDirBtn, with getter signatures,
        // in the same order as the getters' indices.
        KProperty[] properties = {new PropertyReference1Impl(CreateMenuFragment.class, "fab", "getFab()Lcom/github/clans/fab/FloatingActionMenu;", 0), new PropertyReference1Impl(CreateMenuFragment.class, "newTxtBtn", "getNewTxtBtn()Lcom/github/clans/fab/FloatingActionButton;", 0), new PropertyReference1Impl(CreateMenuFragment.class, "newDirBtn", "getNewDirBtn()Lcom/github/clans/fab/FloatingActionButton;", 0)};
        $$delegatedProperties = properties;
    }

    /**
     * Building the controller reads getFabState(), so the first read of the menu state also
     * creates the touch trigger.
     */
    public static ToggleController createMenuState(CreateMenuFragment fragment) {
        // When the toggle finishes, both the page's path bar (its StateController) and the main
        // screen's tab bar are shown.
        return new ToggleController(fragment.getFabState()).setOnComplete(() -> {
            showCreateOptions(fragment);
            return Unit.INSTANCE;
        });
    }

    public static TouchTrigger createFabAnimator(CreateMenuFragment fragment) {
        return fragment.buildFabAnimator();
    }

    /**
     * Resets the page's StateController, then shows the WriterTabs component found among the
     * activity's events; returns Unit so it fits a Kotlin lambda.
     */
    public static final Unit showCreateOptions(CreateMenuFragment fragment) {
        fragment.events().requireComponent(StateController.class).reset();
        fragment.activityEvents().requireComponent(WriterTabs.class).show();
        return Unit.INSTANCE;
    }

    /**
     * Collapses the menu first, then calls onReset on the page's FileEventListener.
     */
    private final void hideMenuAndCreateDir() {
        setMenuExpanded(false);
        events().requireComponent(FileEventListener.class).onReset();
    }

    /**
     * Collapses the menu first, then calls onCleared on the page's FileEventListener.
     */
    public final void hideMenuAndCreateText() {
        setMenuExpanded(false);
        events().requireComponent(FileEventListener.class).onCleared();
    }

    /**
     * Static bridge used as the Function1 click action; getClass() rejects a null view.
     */
    public static Unit OnNewDirClick(CreateMenuFragment fragment, View view) {
        view.getClass();
        fragment.hideMenuAndCreateDir();
        return Unit.INSTANCE;
    }

    public static Unit OnNewTextClick(CreateMenuFragment fragment, View view) {
        view.getClass();
        fragment.hideMenuAndCreateText();
        return Unit.INSTANCE;
    }

    /**
     * Exact float comparison, so any rotation difference, however small, counts as changed.
     */
    public static boolean isRotationEqual(View view, float rotation) {
        return view.getRotation() == rotation;
    }
}
