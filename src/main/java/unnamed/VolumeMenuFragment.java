/*
 * Toolbar menu fragment that drives a PlaybackControls component obtained through events(), acting
 * only after onComplete has delivered a ChildGroup. onCreate registers it with the host's menu
 * dispatcher; onComplete registers it with the key dispatcher and refreshes the title. The
 * ChildGroup and the menu can arrive in either order, so updateTitle sets titlePending while no
 * menu exists, and onCreateMenu posts the deferred refresh. Menu actions and back presses first
 * clear an active selection, and the sort action opens a popup whose choice flows to
 * onSortOrderSelected.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import core.base.arch.activity.BaseActivity;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class VolumeMenuFragment extends BaseFragment3 implements VolumeMenuContract,
        ResultCallback10, MenuCallbacks, KeyDispatcher.BackListener {
    /**
     * Supplies the property reference that toolbar.getValue needs; index 0 is the only entry.
     */
    public static final KProperty<Object>[] properties = new KProperty[] {
            new PropertyReference1Impl(VolumeMenuFragment.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0)
    };

    public final LazyView toolbar = ViewBinder2.bindDefault(this, ResourceIds11.toolbar, null, 2, null);

    /**
     * Null until onComplete; isReady tests it, and showVolumePopup and onSortOrderSelected pass
     * the name to Objects2.throwUninitialized when it is missing.
     */
    public ChildGroup volumes;

    /**
     * Set true on the first onCreateMenu call and never reset here; updateTitle writes the title
     * only after it is set.
     */
    public boolean menuCreated;

    public boolean titlePending;

    private final boolean isReady() {
        return volumes != null;
    }

    private final Toolbar getToolbar11() {
        return (Toolbar) toolbar.getValue(this, properties[0]);
    }

    /**
     * Pauses playback, then reads isPlaying after the pause and shows the toggle as locked when
     * playback has stopped.
     */
    private final void toggleLock() {
        PlaybackControls controls = events().requireComponent(PlaybackControls.class);
        controls.pause();
        updateToggleItem(!controls.isPlaying());
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        item.getClass();
        // Returns true so the item counts as handled while not ready, which means no action runs
        // before onComplete; while a selection is active, any item only toggles the selection.
        if (!isReady()) {
            return true;
        }
        PlaybackControls controls = events().requireComponent(PlaybackControls.class);
        if (controls.hasSelection()) {
            controls.onSelectionToggled();
            return true;
        }
        int itemId = item.getItemId();
        if (itemId == ResourceIds11.actionSelect) {
            onSearchClicked();
        } else if (itemId == ResourceIds11.actionSort) {
            showVolumePopup();
        } else if (itemId == ResourceIds11.actionToggle) {
            toggleLock();
        } else {
            // actionMore returns true without doing anything here; unknown ids return false so
            // other handlers can take the item.
            if (itemId != ResourceIds11.actionMore) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void updateTitle() {
        // Does nothing before onComplete. Once ready, a missing menu sets titlePending and
        // returns; otherwise the title becomes position/duration (position 3 of 10 gives "3/10")
        // and the select icon is updated from the same pair.
        if (this.isReady()) {
            if (this.menuCreated) {
                BaseActivity activity = this.getBaseActivityOrNull();
                if (activity != null) {
                    PlaybackControls controls = this.events().requireComponent(PlaybackControls.class);
                    int position = controls.getPosition();
                    int duration = controls.getDuration();
                    final String title = position + "/" + duration;
                    ToolbarKt.getToolbar(activity).setTitle(title);
                    updateMenuIcon(position, duration);
                }

                return;
            }
            this.titlePending = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MenuDispatcherProvider menuHost;
        super.onCreate(savedInstanceState);
        BaseActivity activity = this.getBaseActivityOrNull();
        if (activity != null) {
            ToolbarKt.setupDefaultNavigation(activity);
        }
        Host host = this.getHost();
        if ((host instanceof MenuDispatcherProvider)) {
            menuHost = (MenuDispatcherProvider) host;
        } else {
            menuHost = null;
        }
        if (menuHost != null) {
            menuHost.getMenuDispatcher().addWithTimestamp(this, null);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Consumes back presses until ready and uses them to toggle an active selection; false
        // lets the host handle back as usual.
        if (!isReady()) {
            return true;
        }
        PlaybackControls controls = events().requireComponent(PlaybackControls.class);
        if (controls.hasSelection()) {
            controls.onSelectionToggled();
            return true;
        }
        return false;
    }

    public final void onSearchClicked() {
        this.events().requireComponent(PlaybackControls.class).play();
    }

    @Override
    public void onComplete(ChildGroup result) {
        KeyDispatcherHost keyHost;
        result.getClass();
        // Setting volumes makes isReady true, so it must come before updateTitle below, which does
        // nothing while volumes is null.
        this.volumes = result;
        Host host = this.getHost();
        if ((host instanceof KeyDispatcherHost)) {
            keyHost = (KeyDispatcherHost) host;
        } else {
            keyHost = null;
        }
        if (keyHost != null) {
            // Registers for key events with 2L as the second argument, only when the host is a
            // KeyDispatcherHost.
            keyHost.getKeyDispatcher().register(this, Long.valueOf(2L));
        }
        this.updateTitle();
    }

    public final void showVolumePopup() {
        ChildGroup volumes = this.volumes;
        if (volumes == null) {
            Objects2.throwUninitialized("volumes");
            volumes = null;
        }
        volumes.getSortedChildren();
        ChainBuilder popup = new ChainBuilder(null, null, 3, null);
        Context context = this.getToolbar11().getContext();
        context.getClass();
        // Fills the popup with sorting modes starting from ChapterSortingMode.getDefault(); the
        // lambda routes the chosen mode to onSortOrderSelected with this fragment.
        popup = BundleHelpersKt.populateItems$default(popup, context, ChapterSortingMode.getDefault(), null, false, (UnaryFunction<ChapterSortingMode, Unit>) source -> onSortOrderSelected(this, source), 8, null);
        Toolbar toolbar = this.getToolbar11();
        PopupPositioner positioner = popup.getOrCreateCache();
        positioner.setHorizontalAlign(Alignment.ALIGN_END);
        positioner.setVerticalAlign(Alignment.ALIGN_START);
        DisplayProperties display = DisplayProperties.Companion.getOrCreate();
        // Converts dp to pixels, rounding half up: at density 2.0 the vertical offset is (int)(16
        // + 0.5) = 16 px and the gap is -(int)(96 + 0.5) = -96 px.
        positioner.setOffsetY((int) (8.0F * display.getDensity() + 0.5F));
        positioner.setGap(-1 * (int) (48.0F * display.getDensity() + 0.5F));
        // Anchors the popup to the toolbar, aligned to its end horizontally and its start
        // vertically.
        popup.buildAndBind(this.getHost(), toolbar);
    }

    @Override
    public boolean onCreateMenu(Menu menu, MenuInflater inflater) {
        menu.getClass();
        inflater.getClass();
        inflater.inflate(MenuIds.volumeMenu, menu);
        // Inflates the menu on every call but handles the deferred title only on the first call;
        // posting to the toolbar runs refreshTitle on a later turn of its message queue, not
        // during menu creation.
        if (!this.menuCreated) {
            this.menuCreated = true;
            if (this.isReady() && this.titlePending) {
                getToolbar11().post(() -> refreshTitle(this, getActivity()));
            }
        }
        return true;
    }

    public final void updateMenuIcon(int position,
                                     int duration) {
        BaseActivity activity = this.getBaseActivityOrNull();
        MenuItem item = null;
        if (activity != null) {
            Toolbar toolbar = ToolbarKt.getToolbar(activity);
            if (toolbar != null) {
                Menu menu = toolbar.getMenu();
                if (menu != null) {
                    item = menu.findItem(ResourceIds11.actionSelect);
                }
            }
        }
        if (item == null) {
            return;
        }
        // The checks run in this order: 10 of 10 shows all-selected with deselectAll, 0 of 10
        // shows none-selected with selectAll, and 4 of 10 shows partly selected with deselectAll.
        // With position 0 and duration 0 the first check wins, so all-selected is shown.
        if (position >= duration) {
            item.setIcon(ResourceIds9.iconSelectedAll);
            item.setTitle(StringIds.deselectAll);
        } else if (position <= 0) {
            item.setIcon(ResourceIds9.iconSelectedNone);
            item.setTitle(StringIds.selectAll);
        } else {
            item.setIcon(ResourceIds9.iconSelectedSome);
            item.setTitle(StringIds.deselectAll);
        }
    }

    /**
     * Finds the toggle item on the activity's toolbar and returns quietly if the activity, toolbar
     * or item is missing; true shows toggleOn and false shows toggleOff.
     */
    public final void updateToggleItem(final boolean isLocked) {
        BaseActivity activity = this.getBaseActivityOrNull();
        if (activity != null) {
            Toolbar toolbar = ToolbarKt.getToolbar(activity);
            if (toolbar != null) {
                MenuItem item = toolbar.getMenu().findItem(ResourceIds11.actionToggle);
                if (item != null) {
                    if (isLocked) {
                        item.setTitle(StringIds.toggleOn);
                        item.setIcon(ResourceIds9.iconToggleOn);
                    } else {
                        item.setTitle(StringIds.toggleOff);
                        item.setIcon(ResourceIds9.iconToggleOff);
                    }
                }
            }
        }
    }

    /**
     * Applies the chosen mode to the ChildGroup and to PlaybackControls; choosing MANUALLY also
     * puts the toggle item into its locked state. Returns Unit so it can serve as the popup's
     * UnaryFunction.
     */
    public static Unit onSortOrderSelected(VolumeMenuFragment fragment, ChapterSortingMode source) {
        source.getClass();
        ChildGroup volumes = fragment.volumes;
        if (volumes == null) {
            Objects2.throwUninitialized("volumes");
            volumes = null;
        }
        volumes.setSortOrder(source);
        fragment.events().requireComponent(PlaybackControls.class).setSource(source);
        if (source == ChapterSortingMode.MANUALLY) {
            fragment.updateToggleItem(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the refresh posted from onCreateMenu, requiring a non-null activity, checked by
     * getClass(), before calling updateTitle.
     */
    public static Unit refreshTitle(final VolumeMenuFragment fragment, FragmentActivity activity) {
        activity.getClass();
        fragment.updateTitle();
        return Unit.INSTANCE;
    }
}
