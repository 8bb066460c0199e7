/*
 * Drives a toolbar. onViewCreated inflates its menu, item clicks go through onMenuItemSelected,
 * and navigation clicks, popup completion and action selections go to components fetched through
 * events(). The reward item opens a popup of ManualSortingMode values; a choice is saved in
 * MmkvConfigStore and then pushed to every WorkSpecChangeListener. The overflow item opens a popup
 * built by parsing a menu XML resource. Views are bound lazily through delegates keyed by
 * $$delegatedProperties, so the getters only work once the view exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import core.kit.CoreApp;
import core.writer.widget.pro.reward.RewardButton;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import org.xmlpull.v1.XmlPullParser;

public final class ToolbarMenuFragment extends BaseFragment3 implements MenuCallbacks {
    /**
     * Property descriptors passed to each delegate's getValue. Indexes 0, 1 and 2 belong to the
     * search button, reward button and toolbar, and the getters below depend on that order.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            new PropertyReference1Impl(ToolbarMenuFragment.class, "showSearchBtn", "getShowSearchBtn()Landroid/view/View;", 0),
            new PropertyReference1Impl(ToolbarMenuFragment.class, "rewardButton",
                    "getRewardButton()Lcore/writer/widget/pro/reward/RewardButton;", 0),
            new PropertyReference1Impl(ToolbarMenuFragment.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0)};

    /**
     * A click runs onSearchButtonClick, which calls openRewardPage and so opens a
     * FileBrowserDialog at the root directory.
     */
    public final LazyView showSearchBtn$delegate = ViewBinder2.bindDebounceClickDefault(this, ResourceIds.searchButton, 0L,
            (UnaryFunction<View, Unit>) view -> onSearchButtonClick(this, view), 2, null);

    public final LazyView rewardButton$delegate = ViewBinder2.bindDefault(this, ResourceIds.rewardButton, null, 2, null);

    public final LazyView toolbar$delegate = ViewBinder2.bindDefault(this, ResourceIds.toolbar, null, 2, null);

    /**
     * Runs when a sort mode is picked in the reward popup. It saves the mode first and then
     * notifies each WorkSpecChangeListener, so a listener that reads the store sees the new value.
     */
    public static Unit subscribeToEvents(ToolbarMenuFragment fragment, ManualSortingMode selected) {
        selected.getClass();
        MmkvConfigStore.getThrowValue().setBookSortingMode(selected);
        fragment.events().forEachComponent(WorkSpecChangeListener.class, listener -> notifySortModeChanged(selected, listener));
        return Unit.INSTANCE;
    }

    public static Unit onSearchButtonClick(ToolbarMenuFragment fragment, View view) {
        view.getClass();
        fragment.openRewardPage();
        return Unit.INSTANCE;
    }

    /**
     * Fires after the reward popup's added action; it forwards to the ResultListener2 component
     * obtained through requireComponent.
     */
    public static Unit onPopupFinished(ToolbarMenuFragment fragment) {
        fragment.events().requireComponent(ResultListener2.class).onFinished();
        return Unit.INSTANCE;
    }

    public static void onNavigationClick(ToolbarMenuFragment fragment, View view) {
        fragment.events().requireComponent(NavigationListener.class).onNavigationClicked();
    }

    /**
     * Body of the toolbar's click listener; the boolean from onMenuItemSelected tells the toolbar
     * whether the click was handled.
     */
    public static boolean onMenuItemClick(ToolbarMenuFragment fragment, MenuItem item) {
        item.getClass();
        return fragment.onMenuItemSelected(item);
    }

    private final RewardButton getRewardButton() {
        return (RewardButton) this.rewardButton$delegate.getValue(this, $$delegatedProperties[1]);
    }

    private final Toolbar getToolbar() {
        return (Toolbar) this.toolbar$delegate.getValue(this, $$delegatedProperties[2]);
    }

    /**
     * Builds the overflow popup from the menu resource and anchors it to the toolbar. Any
     * throwable, checked or not, leaves unchanged through rethrow.
     */
    private final ViewCallback createOverflowMenu() {
        try {
            ChainBuilder adapter$default = new ChainBuilder(null, null, 3, null);
            int overflowMenuRes = MenuIds.overflowMenuRes;
            // Shared binder for every overflow item. It takes the id from a MenuItem payload or,
            // without one, from the Integer stored under IdRes.widgetLarge. The action id notifies
            // ActionItemListener, the feedback id opens FeedbackDialogFragment, and other ids do
            // nothing.
            ViewBinder view = new ViewBinder() {
                @Override
                public final void bind(TitledItem item, Context context, Host host, View view, boolean isSelectionState,
                        Object payload) {
                    item.getClass();
                    context.getClass();
                    host.getClass();
                    if (payload instanceof MenuItem) {
                        int itemId = ((MenuItem) payload).getItemId();
                        if (itemId != ResourceIds.actionItem) {
                            if (itemId == ResourceIds.feedbackItem) {
                                new FeedbackDialogFragment().showInActivity(ToolbarMenuFragment.this.getActivity());
                                return;
                            }
                            return;
                        }
                    } else {
                        // Tag written when the item was built from XML below; a missing or
                        // non-Integer tag ends the call.
                        Object tag = item.get(IdRes.widgetLarge);
                        if (!(tag instanceof Integer)) {
                            return;
                        }
                        int v = ((Number) tag).intValue();
                        if (v != ResourceIds.actionItem) {
                            if (v == ResourceIds.feedbackItem) {
                                new FeedbackDialogFragment().showInActivity(ToolbarMenuFragment.this.getActivity());
                            }
                            return;
                        }
                    }
                    ToolbarMenuFragment.this.events().requireComponent(ActionItemListener.class).onActionItemSelected();
                }
            };
            Context context = CoreApp.Companion.getInstance();
            // Index order matters: the reads below use positions 0 to 4 of this array, so index 2
            // is android:id and index 4 is android:title.
            int[] attrs = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
                    android.R.attr.title};
            // Builds the popup items from the visible, enabled entries of the overflow menu resource.
            XmlResourceParser xml = context.getResources().getXml(overflowMenuRes);
            try {
                // Only <item> start tags are
                // read.
                while (xml.next() != XmlPullParser.END_DOCUMENT) {
                    if (xml.getEventType() == XmlPullParser.START_TAG && Objects2.isEqual(xml.getName(), "item")) {
                        // Resolves attributes for the item tag the parser currently sits on.
                        TypedArray attributes = context.obtainStyledAttributes(xml, attrs, 0, 0);
                        attributes.getClass();
                        int id = attributes.getResourceId(2, 0);
                        CharSequence text = attributes.getText(4);
                        int icon = attributes.getResourceId(0, 0);
                        boolean visible = attributes.getBoolean(3, true);
                        boolean enabled = attributes.getBoolean(1, true);
                        // An item without a title yields null here, and getClass then throws a
                        // NullPointerException.
                        text.getClass();
                        // Items with an empty title, or that are hidden or disabled, are skipped;
                        // for example, an item with visible=false never reaches the popup.
                        if (text.length() > 0 && visible && enabled) {
                            SimpleActionItem actionItem = new SimpleActionItem(null, text, null, null, Integer.valueOf(icon),
                                    view, null, 77, null);
                            // Stores the menu id so the binder can tell action items from feedback
                            // items.
                            actionItem.put(IdRes.widgetLarge, id);
                            adapter$default.addItem(actionItem);
                        }
                        // Each TypedArray is recycled as soon as its item has been handled.
                        attributes.recycle();
                    }
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    kotlin.jdk7.AutoCloseableKt.closeFinally(xml, e);
                }
            }
            kotlin.jdk7.AutoCloseableKt.closeFinally(xml, null);

            Toolbar toolbar = getToolbar();
            PopupPositioner positioner = adapter$default.getOrCreateCache();
            positioner.setHorizontalAlign(Alignment.ALIGN_END);
            positioner.setVerticalAlign(Alignment.ALIGN_START);
            DisplayProperties.Companion companion = DisplayProperties.Companion;
            // Converts dp to px with rounding: 8 dp at density 2.0 gives (int)(16 + 0.5) = 16 px.
            positioner.setOffsetY((int) ((((float) 8) * companion.getOrCreate().getDensity()) + 0.5f));
            // Zero gap: 0 dp stays 0 px at any density.
            positioner.setGap((int) ((((float) 0) * companion.getOrCreate().getDensity()) + 0.5f));
            // Builds the popup for this fragment, anchored to the toolbar, and returns its
            // callback.
            return adapter$default.buildAndBind(this, toolbar);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Opens FileBrowserDialog at AppDirectories' root directory in the host activity.
     */
    private final void openRewardPage() {
        FileBrowserDialog.companion.newInstance(AppDirectories.INSTANCE.resolveRootDir()).showInActivity(getActivity());
    }

    public static final Unit notifySortModeChanged(ManualSortingMode selected, WorkSpecChangeListener listener) {
        listener.getClass();
        listener.onWorkSpecChanged(selected);
        return Unit.INSTANCE;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem id) {
        id.getClass();
        int currentId = id.getItemId();
        if (currentId == ResourceIds.rewardItem) {
            showRewardPopup();
        } else {
            if (currentId != ResourceIds.overflowItem) {
                return false;
            }
            createOverflowMenu();
        }
        return true;
    }

    @Override
    public void onViewCreated(View pageView, Bundle savedInstanceState) {
        super.onViewCreated(pageView, savedInstanceState);
        Menu menu = getToolbar().getMenu();
        menu.getClass();
        FragmentActivity activity = getActivity();
        ContextWrapper wrapper = activity;
        Activity hostActivity;
        if (wrapper != null) {
            hostActivity = activity;
        } else {
            hostActivity = null;
        }
        MenuInflater menuInflater;
        // Prefers the activity's inflater; without an activity, one is built over the CoreApp
        // instance.
        if (hostActivity == null || (menuInflater = hostActivity.getMenuInflater()) == null) {
            menuInflater = new MenuInflater(wrapper == null ? CoreApp.Companion.getInstance() : wrapper);
        }
        onCreateMenu(menu, menuInflater);
        getToolbar().setOnMenuItemClickListener(item -> onMenuItemClick(this, item));
        getToolbar().setNavigationOnClickListener(view -> onNavigationClick(this, view));
        ForegroundHighlights.bindToolbar(NavigationTree.INSTANCE.getMainBook(), this, getToolbar());

        // The reward button is attached with this fragment and FeatureKey.BOOK only after the
        // toolbar is set up.
        getRewardButton().attach(this, FeatureKey.BOOK);
    }

    @Override
    public boolean onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menu.getClass();
        menuInflater.getClass();
        menuInflater.inflate(MenuIds.toolbarMenuRes, menu);
        return true;
    }

    /**
     * Builds the sort popup from ManualSortingMode's default and the stored mode. A choice runs
     * subscribeToEvents, and the added action runs onPopupFinished.
     */
    public final ViewCallback showRewardPopup() {
        ChainBuilder adapter$default = new ChainBuilder(null, null, 3, null);
        Context context = getToolbar().getContext();
        context.getClass();
        ChainBuilder populateItemsWithDefaults = BundleHelpersKt.addAction(
                BundleHelpersKt.populateItems$default(adapter$default, context, ManualSortingMode.getDefault(),
                        MmkvConfigStore.getThrowValue().getBookSortingMode(), false,
                        (UnaryFunction<ManualSortingMode, Unit>) selected -> subscribeToEvents(this, selected), 8, null),
                () -> onPopupFinished(this));
        Toolbar toolbar = getToolbar();
        PopupPositioner positioner = populateItemsWithDefaults.getOrCreateCache();
        positioner.setHorizontalAlign(Alignment.ALIGN_END);
        positioner.setVerticalAlign(Alignment.ALIGN_START);
        DisplayProperties.Companion companion = DisplayProperties.Companion;
        positioner.setOffsetY((int) ((((float) 8) * companion.getOrCreate().getDensity()) + 0.5f));
        // A negative gap pulls the popup back by 48 dp; at density 3.0 that gives -(int)(144 +
        // 0.5) = -144 px.
        positioner.setGap(-1 * (int) ((48.0f * companion.getOrCreate().getDensity()) + 0.5f));
        return populateItemsWithDefaults.buildAndBind(this, toolbar);
    }

    /**
     * The unchecked cast to T lets a checked throwable escape undeclared. The method never returns
     * normally, and callers write throw rethrow(...) only so the branch ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
