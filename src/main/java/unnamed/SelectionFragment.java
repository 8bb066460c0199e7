/*
 * Runs a selection mode over the DescriptionElement selection component, driven by an action mode
 * that uses this fragment as its callback. setSelectionMode starts the mode, snapshots the current
 * items into pendingItems, enables selection and hides the toolbar. Disabling finishes the mode
 * instead. Confirming copies the selection into the StorylineOrderable component and sets deleting
 * before finishing the mode. onDestroyActionMode then reads and clears deleting and pendingItems.
 * Without a confirmation it submits the snapshot back and reports a revert. With one it only
 * disables selection. Either way it shows the toolbar again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import core.kit.CoreApp;

import java.util.List;

public final class SelectionFragment extends EventsFragment
    implements SelectionModeController, BookProvider, MenuActionMode.Callback {

  /**
   * Set only when startSupportActionMode returns a mode. Cleared when setSelectionMode(false)
   * runs.
   */
  public MenuActionMode actionMode;

  /**
   * True once the confirm item was clicked in the current mode. onDestroyActionMode uses it to
   * choose between keeping and reverting, then resets it.
   */
  public boolean deleting;

  /**
   * Null outside a mode started by setSelectionMode. onDestroyActionMode consumes and clears it.
   */
  public List<? extends Object> pendingItems;

  @Override
  public void onVisibilityChanged(boolean isVisible) {
    // Hiding the fragment while selecting turns selection off, which also finishes the action
    // mode.
    if (!isVisible && isSelectionMode()) {
      setSelectionMode(false);
    }
  }

  @Override
  public boolean onActionItemClicked(MenuActionMode mode, MenuItem item) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");

    // Every item returns true, but only the confirm item acts.
    if (item.getItemId() == ResourceIds.confirmSelection) {
      deleting = true;
      GridSelectionFragment selection =
          events().requireComponent(DescriptionElement.class).get();

      if (selection != null) {
        // A list copy of the selection is handed over, so later changes to the selection do not
        // reach it.
        List list = CollectionHelpers.toList(selection);
        events().requireComponent(StorylineOrderable.class).setItems(list);
      }

      // deleting is set first, so the destroy callback keeps the result rather than restoring the
      // snapshot.
      MenuActionMode current = actionMode;
      if (current != null) {
        current.finish();
      }
    }

    return true;
  }

  @Override
  public boolean onCreateActionMode(MenuActionMode mode, Menu menu) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");

    mode.setTitleRes(StringIds.selectionTitle);
    mode.setSubtitleRes(StringIds.selectionSubtitle);

    // Clearing first keeps a repeated creation from duplicating the menu items.
    menu.clear();

    Activity activity;
    FragmentActivity contextWrapper = this.getActivity();
    if (contextWrapper instanceof Activity) {
      activity = (Activity) contextWrapper;
    } else {
      activity = null;
    }

    MenuInflater inflater;
    if (activity != null) {
      inflater = activity.getMenuInflater();
    } else {
      inflater = null;
    }

    // Falls back to a new inflater over the host activity, or over the CoreApp context when the
    // fragment has no activity.
    if (inflater == null) {
      Context cont = contextWrapper;
      if (cont == null) {
        cont = CoreApp.Companion.getContext();
      }

      inflater = new MenuInflater(cont);
    }

    inflater.inflate(MenuIds.selectionMenu, menu);
    return true;
  }

  @Override
  public boolean isSelectionMode() {
    GridSelectionFragment selection = events().requireComponent(DescriptionElement.class).get();
    return selection != null && selection.getEnabled();
  }

  @Override
  public void setSelectionMode(boolean enabled) {
    // Enabling is refused with a message while the view model's book mode is active. Disabling
    // skips this check.
    if (enabled && ViewModels.obtainViewModel(this).isModeActive(ActionMode.BOOK)) {
      ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.selectionUnavailableInBook, null, 0, 6, null);
      return;
    }

    GridSelectionFragment selection = events().requireComponent(DescriptionElement.class).get();

    // A missing selection, or an empty one when the request is to enable, shows a message and
    // returns.
    if (selection == null || (enabled && selection.isEmpty())) {
      ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.nothingToSelect, null, 0, 6, null);
      return;
    }

    // When the requested state is already in place, it returns without touching the action mode or
    // the toolbar.
    if (selection.getEnabled() == enabled) {
      return;
    }

    if (enabled && selection.isEmpty()) {
      ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.nothingToSelect, null, 0, 6, null);
      return;
    }

    // Disabling finishes any running mode and drops the reference before turning selection off.
    if (!enabled) {
      MenuActionMode mode = actionMode;
      if (mode != null) {
        mode.finish();
      }
      actionMode = null;
      GridSelectionFragment.setEnabledDefault(selection, false, false, 2, null);
      return;
    }

    MenuActionMode startMode;
    FragmentActivity contextWrapper = this.getActivity();

    AppCompatActivity act;
    if (contextWrapper instanceof AppCompatActivity) {
      act = (AppCompatActivity) contextWrapper;
    } else {
      act = null;
    }

    if (act != null) {
      startMode = act.startSupportActionMode(this);
    } else {
      startMode = null;
    }

    // Without an AppCompatActivity host, or when no mode starts, it returns and selection stays
    // disabled.
    if (startMode == null) {
      return;
    }

    // Mode, flag and snapshot are recorded before selection is enabled, so the destroy callback
    // always finds a consistent state.
    actionMode = startMode;
    deleting = false;
    // Snapshot of the items, restored if the mode is left without confirming
    pendingItems = CollectionHelpers.toList(selection);
    GridSelectionFragment.setEnabledDefault(selection, true, false, 2, null);

    // Passing false for both flags hides the toolbar. onDestroyActionMode sets them back to true.
    ToolbarState toolbarState = host().requireComponent(ToolbarState.class);
    Boolean hidden = Boolean.FALSE;
    toolbarState.setState(hidden, hidden);
  }

  @Override
  public void onDestroyActionMode(MenuActionMode mode) {
    DelegatingListAdapter adapter = events().requireComponent(DescriptionElement.class).get();

    // Without the component, nothing is reset, and deleting and pendingItems keep their values.
    if (adapter == null) {
      return;
    }

    // Both fields are read and then cleared, so a later mode starts fresh.
    boolean deleteTriggered = this.deleting;
    this.deleting = false;

    List items = this.pendingItems;
    this.pendingItems = null;

    // Example: the mode starts over items [a, b, c] and ends without a confirmation. The toolbar
    // shows, selection turns off, [a, b, c] is submitted back and the revert message appears.
    if (!deleteTriggered && items != null) {
      ToolbarState toolbarState = host().requireComponent(ToolbarState.class);
      Boolean shown = Boolean.TRUE;
      toolbarState.setState(shown, shown);

      GridSelectionFragment selection = events().requireComponent(DescriptionElement.class).get();
      if (selection != null) {
        selection.setEnabled(false, false);
      }

      adapter.submitList(items);
      ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.selectionReverted, null, 0, 6, null);
    } else {
      // The confirmed path keeps the current list and only turns selection off.
      GridSelectionFragment selection = events().requireComponent(DescriptionElement.class).get();
      if (selection != null) {
        GridSelectionFragment.setEnabledDefault(selection, false, false, 2, null);
      }

      ToolbarState toolbarState = host().requireComponent(ToolbarState.class);
      Boolean shown = Boolean.TRUE;
      toolbarState.setState(shown, shown);
    }
  }

  /**
   * Leaves the inflated menu unchanged.
   */
  @Override
  public boolean onPrepareActionMode(MenuActionMode mode, Menu menu) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
    return true;
  }

  public SelectionFragment() {
    super();
  }

  /**
   * Both resolvers call ContextResolver's default implementation directly.
   */
  @Override
  public <T> T findInstance(Class<T> type, Object key) {
    return ContextResolver.super.findInstance(type, key);
  }

  @Override
  public <T> T requireInstance(Class<T> type) {
    return ContextResolver.super.requireInstance(type);
  }
}
