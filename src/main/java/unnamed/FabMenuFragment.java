/*
 * Drives a floating action menu holding new-text and new-directory buttons inside a file list
 * screen. The menu and both buttons are bound lazily through LazyView delegates, and the
 * ToggleController state and ScrollCoordinatorModel animator are built lazily on first read, the
 * state pulling in the animator and the animator reading the menu views. onViewsReady wires
 * animations, style, click handlers, key registration, the state listener and the list's scroll
 * listener, so it must run before the menu state is used. Selection mode blocks the menu, while
 * entering the screen or loading a source makes it visible again.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.Objects;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import androidx.lifecycle.LifecycleOwner;

public final class FabMenuFragment extends BaseFragment3 implements ActionModeCallbacks, Navigable, SelectionListener {

  /**
   * Indexes 0, 1 and 2 are passed by the fab-menu, new-text and new-directory getters, so this
   * order must match those getters.
   */
  @SuppressWarnings("unchecked")
  public static final KProperty<Object>[] delegateProperties = (KProperty<Object>[]) new KProperty[] {
      new PropertyReference1Impl(FabMenuFragment.class, "fab",
          "getFab()Lcom/github/clans/fab/FloatingActionMenu;", 0),
      new PropertyReference1Impl(FabMenuFragment.class, "newTxtBtn", "getNewTxtBtn()Lcom/github/clans/fab/FloatingActionButton;", 0),
      new PropertyReference1Impl(FabMenuFragment.class, "newDirBtn", "getNewDirBtn()Lcom/github/clans/fab/FloatingActionButton;", 0)};

  public final LazyView fabMenuRef = ViewBinder2.build(this, ResourceIds11.fabMenu, null, 2, null);
  public final LazyView newDirBtnRef = ViewBinder2.build(this, ResourceIds11.newDirBtn, null, 2, null);
  public final LazyView newTxtBtnRef = ViewBinder2.build(this, ResourceIds11.newTxtBtn, null, 2, null);

  /**
   * Mode NONE takes no lock, so the first read must happen on one thread; building the state also
   * builds the animator.
   */
  public final Lazy menuStateLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE,
      () -> createMenuState(this));

  public final Lazy menuAnimatorLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE,
      () -> createMenuAnimator(this));

  @Override
  public void onEntered() {
    Navigable.super.onEntered();
    getMenuState().getVisibility().setValue(Boolean.TRUE);
  }

  @Override
  public boolean handleBackPressed() {
    FloatingActionMenu fab = getFabMenu();
    // When return__2() holds, the menu gets the same this__3(true) call that setMenuOpened(false)
    // makes, and the back press is consumed.
    if (fab.return__2()) {
      getFabMenu().this__3(true);
      return true;
    }
    return false;
  }

  @Override
  public void onSelectionModeChanged(SelectionMode selectionMode) {
    // Visibility is blocked in any mode other than COMMON and unblocked when the mode returns to
    // COMMON.
    getMenuState().getVisibility()
        .setBlocked(selectionMode != SelectionMode.COMMON);
  }

  @Override
  public void onViewsReady() {
    super.onViewsReady();
    FloatingActionMenu fabMenu = getFabMenu();
    fabMenu.setClosedOnTouchOutside(true);
    fabMenu.setMenuButtonShowAnimation(ResourceAccess.get().loadAnimation(ResourceIds25.fabMenuShow));
    fabMenu.setMenuButtonHideAnimation(ResourceAccess.get().loadAnimation(ResourceIds25.fabMenuHide));
    AppearanceManager manager = AppearanceManager.INSTANCE;
    KeyDispatcherHost keyDispatcherHost = null;
    // Applies the current appearance palette's fab style to the whole menu.
    AppearanceManager.getCurrent(manager, null, 1, null).getPalette().getFabStyle().applyTo(getFabMenu());
    ViewUtils2.setDebouncedClickHandlerDefault(getNewTxtBtn2(), 0L,
        (UnaryFunction<View, Unit>) view -> onClickNewTxt$lambda$8(this, view), 1, null);
    // The new-directory button goes to collapseMenu, which clears the selection, while the
    // new-text button above exits selection mode.
    ViewUtils2.setDebouncedClickHandlerDefault(getNewDirBtn2(), 0L,
        (UnaryFunction<View, Unit>) view -> onClickCollapse$lambda$7(this, view), 1, null);
    Long factor = 2L;
    LifecycleOwner owner = getHostOwner();
    // Registration with the key dispatcher happens only when the host owner implements
    // KeyDispatcherHost, with 2 as the second argument.
    if (owner instanceof KeyDispatcherHost) {
      keyDispatcherHost = (KeyDispatcherHost) owner;
    }
    if (keyDispatcherHost != null) {
      keyDispatcherHost.getKeyDispatcher().register(this, factor);
    }
    ToggleController menuState = getMenuState();
    // Reading the menu state here first builds the animator, which reads the menu views.
    menuState.setListener(events().getSink(StateListener.class));
    bindRecyclerView(events().getProxy(ListHost.class).getRecyclerView());
  }

  @Override
  public void onSourceLoaded(FileDataSource controller, boolean flag) {
    getMenuState().getVisibility().setValue(Boolean.TRUE);
  }

  public void bindRecyclerView(RecyclerView recView) {
    // Scrolling the list drives the animator through its scroll helper's listener.
    recView.addOnScrollListener(getMenuAnimator().getScrollHelper().getScrollListener());
  }

  private final FloatingActionMenu getFabMenu() {
    return (FloatingActionMenu) fabMenuRef.getValue(this, delegateProperties[0]);
  }

  private final void collapseMenu() {
    setMenuOpened(false);
    events().getProxy(FileOperationListener.class).clearSelection();
  }

  public final void closeMenuForNewTxt() {
    setMenuOpened(false);
    events().getProxy(FileOperationListener.class).exitSelectionMode();
  }

  public final ToggleController getMenuState() {
    return (ToggleController) menuStateLazy.getValue();
  }

  public final ScrollCoordinatorModel getMenuAnimator() {
    return (ScrollCoordinatorModel) menuAnimatorLazy.getValue();
  }

  public final ScrollCoordinatorModel buildMenuAnimator() {
    FloatingActionButton menuIcon = ViewUtils.getMenuButton(getFabMenu());
    ScrollCoordinatorModel animator = new ScrollCoordinatorModel(menuIcon);
    animator.addTarget(new VisibilityToggler(menuIcon, Objects.requireNonNull(getFabMenu().getMenuIconView())));
    final View iconView = getFabMenu().getMenuIconView();
    float originRotation = iconView.getRotation();
    // The rest state counts as reached when the icon's rotation equals the value captured at build
    // time, for example 0 when the icon was unrotated then.
    animator.getRestState().setCondition(() -> buildMenuAnimator$lambda$10(iconView, originRotation));
    return animator;
  }

  public final FloatingActionButton getNewDirBtn2() {
    return (FloatingActionButton) newDirBtnRef.getValue(this, delegateProperties[2]);
  }

  public final FloatingActionButton getNewTxtBtn2() {
    return (FloatingActionButton) newTxtBtnRef.getValue(this, delegateProperties[1]);
  }

  public void setMenuOpened(boolean opened) {
    if (opened) getFabMenu().static__2(true);
    else getFabMenu().this__3(true);
  }

  /**
   * Runs when the ToggleController reports closed: resets this fragment's StateController and asks
   * the parent's FileFragmentCallback to show.
   */
  public static final Unit showMenuAndNotify(final FabMenuFragment menu) {
    menu.events().getProxy(StateController.class).reset();
    menu.getParentEvents().getProxy(FileFragmentCallback.class).show();
    return Unit.INSTANCE;
  }

  public static ToggleController createMenuState(FabMenuFragment fragment) {
    return new ToggleController(fragment.getMenuAnimator()).setOnClosed(() -> {
      return showMenuAndNotify(fragment);
    });
  }

  public static ScrollCoordinatorModel createMenuAnimator(FabMenuFragment fragment) {
    return fragment.buildMenuAnimator();
  }

  public static Unit onClickCollapse$lambda$7(FabMenuFragment fragment, View it) {
    fragment.collapseMenu();
    return Unit.INSTANCE;
  }

  public static Unit onClickNewTxt$lambda$8(FabMenuFragment fragment, View it) {
    fragment.closeMenuForNewTxt();
    return Unit.INSTANCE;
  }

  public static boolean buildMenuAnimator$lambda$10(View menuIcon, float originRotation) {
    return menuIcon.getRotation() == originRotation;
  }
}
