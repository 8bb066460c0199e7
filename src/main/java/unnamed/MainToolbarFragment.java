/*
 * Drives the main toolbar. onReady inflates the main menu into the toolbar, sends item clicks to
 * onMenuItemSelected and navigation clicks to an ItemCallback pause event, binds the main
 * navigation tree and sets up the reward button. Two popups anchor to the toolbar: an overflow
 * list parsed from a menu XML resource, and a selection panel. A choice in that panel is saved to
 * config and passed to ResultCallback9 subscribers. Views are bound lazily by id, and each getter
 * must pass the property entry at its own index.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import core.kit.CoreApp;
import core.writer.widget.pro.reward.RewardButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import org.xmlpull.v1.XmlPullParser;

public final class MainToolbarFragment extends BindingFragment implements MenuItemHandler2 {

    /**
     * Property metadata for the lazy views, in index order: 0 showSearchBtn, 1 rewardButton, 2
     * toolbar. The getters below read entries 1 and 2.
     */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] delegates = new KProperty[]{new PropertyReference1Impl(MainToolbarFragment.class, "showSearchBtn", "getShowSearchBtn()Landroid/view/View;", 0), new PropertyReference1Impl(MainToolbarFragment.class, "rewardButton", "getRewardButton()Lcore/writer/widget/pro/reward/RewardButton;", 0), new PropertyReference1Impl(MainToolbarFragment.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0)};
    /**
     * A click on this view runs onRewardClicked, which opens a file browser at the app root
     * directory.
     */
    public final LazyView showSearchBtn = ViewBinder2.bindClickable(this, R.id.show_search_btn, 0L, (Function1<View, Unit>) view -> onRewardClicked(this, view), 2, null);
    public final LazyView rewardButton = ViewBinder2.bindView(this, R.id.reward_button, null, 2, null);
    public final LazyView toolbar = ViewBinder2.bindView(this, R.id.toolbar, null, 2, null);

    private final RewardButton getRewardButton() {
        return (RewardButton) this.rewardButton.getValue(this, delegates[1]);
    }

    private final Toolbar getToolbar() {
        return (Toolbar) this.toolbar.getValue(this, delegates[2]);
    }

    /**
     * Builds a popup from the overflow menu resource and anchors it to the toolbar's top end. Any
     * throwable, checked or not, is rethrown unchanged through rethrow.
     */
    private final ViewCallback buildOverflowMenu() {
        try {
            ChainBuilder builder = new ChainBuilder(null, null, 3, null);
            int menuRes = R.menu.overflowMenu;
            // Handles a click on either a real MenuItem or a SimpleActionItem built below, whose
            // menu id sits in the widgetLarge tag. Both paths send action_dialog to the dialog
            // event and action_compose to a new ComposeFragment.
            ViewBinder binder = new ViewBinder() {
                @Override
                public final void bind(TitledItem titledItem, Context context, Host actionView, View view, boolean flag, Object data) {
                    if (data instanceof MenuItem) {
                        int itemId = ((MenuItem) data).getItemId();
                        if (itemId == R.id.action_dialog) {
                            MainToolbarFragment.this.activityEvents().get(DialogEvent.class).showDialog();
                        } else if (itemId == R.id.action_compose) {
                            ComposeFragment composeFragment = new ComposeFragment();
                            composeFragment.showInActivity(MainToolbarFragment.this.getActivity());
                        }
                    } else {
                        // Only items whose tag is an Integer are acted on; anything else is
                        // ignored.
                        Object value = titledItem.get(TagIds.widgetLarge);
                        if (value instanceof Integer) {
                            int tagId = ((Number) value).intValue();
                            if (tagId == R.id.action_dialog) {
                                MainToolbarFragment.this.activityEvents().get(DialogEvent.class).showDialog();
                            } else if (tagId == R.id.action_compose) {
                                ComposeFragment composeFragment = new ComposeFragment();
                                composeFragment.showInActivity(MainToolbarFragment.this.getActivity());
                            }
                        }
                    }
                }
            };
            Context context = CoreApp.Companion.getContext();
            // Array order, sorted by attribute id as the lookup needs, fixes the indices read below:
            // 0 icon, 1 enabled, 2 id, 3 visible, 4 title.
            int[] attrs = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.title};
            XmlResourceParser parser = context.getResources().getXml(menuRes);
            // Reads the visible and enabled items of the menu resource into the popup.
            try {
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    // Every item start tag is read, at any depth; other tags are skipped.
                    if (parser.getEventType() == XmlPullParser.START_TAG && KotlinStubsKt.objectsEqual(parser.getName(), "item")) {
                        // Reads the attrs of the tag the parser is on now, so it must run before
                        // the next parser.next().
                        TypedArray array = context.obtainStyledAttributes(parser, attrs, 0, 0);
                        int id = array.getResourceId(2, 0);
                        CharSequence title = array.getText(4);
                        int iconRes = array.getResourceId(0, 0);
                        boolean visible = array.getBoolean(3, true);
                        boolean enabled = array.getBoolean(1, true);
                        // Leaves out items with an empty title, visible=false or enabled=false;
                        // visible and enabled default to true when absent.
                        if (title.length() > 0 && visible && enabled) {
                            SimpleActionItem item = new SimpleActionItem(null, title, null, null, Integer.valueOf(iconRes), binder, null, 77, null);
                            // Stores the menu id as a tag, so the binder can dispatch on it later.
                            item.setTag(TagIds.widgetLarge, id);
                            builder.addItem(item);
                        }
                        // Recycled for each item, before the next obtainStyledAttributes call.
                        array.recycle();
                    }
                }
            } catch (Throwable e) {
                // On failure, the parser is closed with the error passed along, and the original
                // throwable still propagates.
                try {
                    throw e;
                } finally {
                    Closeables.closeWithSuppressed(parser, e);
                }
            }
            // On the normal path, the parser is closed with no pending exception.
            Closeables.closeWithSuppressed(parser, null);
            Toolbar anchor = getToolbar();
            PopupPositioner placer = builder.getPlacer();
            placer.setHorizontalAlign(Alignment.ALIGN_END);
            placer.setVerticalAlign(Alignment.ALIGN_START);
            // Converts 8 units to pixels by multiplying by xdpi and adding 0.5 before truncation.
            // With xdpi 2.0 that is (int) 16.5 = 16.
            placer.setOffsetY((int) ((8.0f * DisplayProperties.companion.getOrCreate().getXdpi()) + 0.5f));
            placer.setGap((int) ((0.0f * DisplayProperties.companion.getOrCreate().getXdpi()) + 0.5f));
            // The popup is bound to this fragment, with the toolbar as its anchor.
            return builder.buildAndBind(this, anchor);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Opens a file browser dialog in the host activity, rooted at the application's root
     * directory.
     */
    private final void openRewardPage() {
        FileBrowserDialog.companion.create(AppContext.getInstance().getRootDir()).showInActivity(getActivity());
    }

    /**
     * Hands one selection to one ResultCallback9 subscriber.
     */
    public static final Unit dispatchSelection(Selection3 selection, ResultCallback9 callback) {
        callback.onResult(selection);
        return Unit.INSTANCE;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Returns true only for the two ids it handles, so any other item counts as unhandled.
        int itemId = item.getItemId();
        if (itemId == R.id.action_selection) {
            showRewardPanel();
            return true;
        } else if (itemId == R.id.action_overflow) {
            // The returned handle is not kept.
            buildOverflowMenu();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onReady() {
        super.onReady();
        Menu menu = getToolbar().getMenu();
        FragmentActivity act = getActivity();
        // Prefers the activity's inflater. With no activity it makes a new inflater on the
        // application context.
        MenuInflater menuInflater = act != null ? act.getMenuInflater() : null;
        if (menuInflater == null) {
            menuInflater = new MenuInflater(act == null ? CoreApp.Companion.getContext() : act);
        }
        onCreateMenu(menu, menuInflater);
        getToolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                return MainToolbarFragment.onMenuItemClicked(MainToolbarFragment.this, menuItem);
            }
        });
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainToolbarFragment.onNavigationClicked(MainToolbarFragment.this, view);
            }
        });
        ToolbarNavigation.bind(NavigationTree.instance.getMainNav(), this, getToolbar());
        getRewardButton().setup(this, FeatureKey.BOOK);
    }

    public static boolean onMenuItemClicked(MainToolbarFragment fragment, MenuItem item) {
        return fragment.onMenuItemSelected(item);
    }

    public static void onNavigationClicked(MainToolbarFragment fragment, View view) {
        fragment.activityEvents().get(ItemCallback.class).onPause();
    }

    @Override
    public boolean onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.mainMenu, menu);
        return true;
    }

    /**
     * Builds a panel of selections, starting from the default mode with the stored current
     * selection passed in. Picking one runs registerSelectionListener, and the click action runs
     * onDismissed, which asks ResultCallback4 to refresh.
     */
    public final ViewCallback showRewardPanel() {
        ChainBuilder builder = new ChainBuilder(null, null, 3, null);
        Context context = getToolbar().getContext();
        ChainBuilder populated = ItemMapExtensions.populateItemsDefault(builder, context, Selection3.defaultMode(), MmkvConfigStore.getThrowValue().currentSelection(), false, (Function1<Selection3, Unit>) selection -> registerSelectionListener(this, selection), 8, null);
        ChainBuilder panel = ItemMapExtensions.withClickAction(populated, () -> onDismissed(this));
        Toolbar anchor = getToolbar();
        PopupPositioner placer = panel.getPlacer();
        placer.setHorizontalAlign(Alignment.ALIGN_END);
        placer.setVerticalAlign(Alignment.ALIGN_START);
        placer.setOffsetY((int) ((8.0f * DisplayProperties.companion.getOrCreate().getXdpi()) + 0.5f));
        // A negative gap of 48 units pulls the panel back toward the anchor. With xdpi 2.0 it is
        // -(int) 96.5 = -96 pixels.
        placer.setGap(-((int) ((48.0f * DisplayProperties.companion.getOrCreate().getXdpi()) + 0.5f)));
        return panel.buildAndBind(this, anchor);
    }

    public static Unit registerSelectionListener(MainToolbarFragment fragment, Selection3 selection) {
        MmkvConfigStore.getThrowValue().setCurrentSelection(selection);
        // Saves the choice before subscribing, so each ResultCallback9 reached through
        // dispatchSelection receives that selection.
        fragment.events().subscribe(ResultCallback9.class, callback -> dispatchSelection(selection, callback));
        return Unit.INSTANCE;
    }

    public static Unit onRewardClicked(MainToolbarFragment fragment, View view) {
        fragment.openRewardPage();
        return Unit.INSTANCE;
    }

    public static Unit onDismissed(MainToolbarFragment fragment) {
        // Runs when the panel's click action fires.
        fragment.events().get(ResultCallback4.class).onRefresh();
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the generic T is erased at runtime, so the throwable is thrown as-is. The
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
