/*
 * Fragment that runs a toolbar: onReady binds its highlights, wires the navigation button to go
 * back, inflates the toolbar menu, routes its clicks through onMenuItemSelected and attaches the
 * reward button. The info item opens a file info dialog, the default-toolbar item opens a
 * sort-order popup, and the inflate item builds a help and feedback popup from a menu resource.
 * onLoaded shows the info item only while the loaded folder is the app root or lies under it. Both
 * popups are built by a ChainBuilder, aligned end and start, and bound to the toolbar.
 */
package unnamed;

import android.app.Activity;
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

import java.io.File;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import org.xmlpull.v1.XmlPullParser;

public final class ToolbarMenuFragment2 extends BaseFragment3 implements MenuCallbacks, ExplorerListener {

    /**
     * Views resolve lazily through these delegates; getValue is passed properties[0] for the
     * toolbar and properties[1] for the reward button, so the array order must match.
     */
    public final LazyView toolbarDelegate = ViewBinder2.bindDefault(this, ResourceIds11.toolbar, null, 2, null);
    public final LazyView rewardButtonDelegate = ViewBinder2.bindDefault(this, ResourceIds11.rewardButton, null, 2, null);
    public static final KProperty<?>[] properties = {
        new PropertyReference1Impl(
            ToolbarMenuFragment2.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0), 
        new PropertyReference1Impl(
            ToolbarMenuFragment2.class, "rewardButton", "getRewardButton()Lcore/writer/widget/pro/reward/RewardButton;", 0)
    };
    /**
     * Cached infoItem, looked up on the first onLoaded call.
     */
    public MenuItem starItem;

    /**
     * The clicked view is unused; going back is left to the activity's StateHolder4.
     */
    public static void onNavigationClick(ToolbarMenuFragment2 toolbarMenuFragment, View view) {
        toolbarMenuFragment.activityEvents().requireComponent(StateHolder4.class).goBack();
    }

    /**
     * Stores the chosen sort order first, then hands it to every ActionCallback component; the
     * Unit return lets it serve as a Kotlin function.
     */
    public static Unit bindEditorEvents(ToolbarMenuFragment2 toolbarMenuFragment, SortOrder2 preset) {
        preset.getClass();
        MmkvConfigStore.getConstValue().setNoteSortingMode(preset);
        toolbarMenuFragment.events().forEachComponent(
                ActionCallback.class, 
                (callback) -> dispatchEvent(preset, callback)
        );
        return Unit.INSTANCE;
    }

    private RewardButton getRewardButton4() {
        return (RewardButton) rewardButtonDelegate.getValue(this, properties[1]);
    }

    private Toolbar getToolbar5() {
        return (Toolbar) toolbarDelegate.getValue(this, properties[0]);
    }

    /**
     * Builds the popup by reading the menu XML directly: each kept item becomes a SimpleActionItem
     * whose menu id is stored under IdRes.widgetLarge. Every failure, checked or not, is rethrown
     * unchanged.
     */
    private ViewCallback inflateMenuItems() {
        try {
            ChainBuilder handlerChain = new ChainBuilder(null, null, 3, null);
            int menuResId = MenuIds.defaultMenu;
            ViewBinder binder = new ViewBinder() {
                // Both paths handle only the help and feedback ids: help invokes the activity's
                // Callback2, feedback shows a FeedbackDialogFragment, and any other id does
                // nothing.
                @Override
                public final void bind(TitledItem listItem, Context context, Host host, View view, boolean longClick, Object item) {
                    Object tag;
                    if (item instanceof MenuItem) {
                        int itemId = ((MenuItem) item).getItemId();
                        if (itemId != ResourceIds11.helpItem) {
                            if (itemId != ResourceIds11.feedbackItem) return;
                        } else {
                            ToolbarMenuFragment2.this.activityEvents().requireComponent(Callback2.class).invoke();
                            return;
                        }
                    } else {
                        // Popup items are not MenuItems, so their id comes back from the
                        // widgetLarge tag stored when they were built; a missing or non-Integer
                        // tag does nothing.
                        tag = listItem.get(IdRes.widgetLarge);
                        if (!(tag instanceof Integer)) return;
                        else {
                            int itemId = ((Number) tag).intValue();
                            if (itemId != ResourceIds11.helpItem) {
                                if (itemId == ResourceIds11.feedbackItem)
                                    new FeedbackDialogFragment().showInActivity(ToolbarMenuFragment2.this.getActivity());
                                return;
                            }
                            ToolbarMenuFragment2.this.activityEvents().requireComponent(Callback2.class).invoke();
                        }
                        return;
                    }
                    new FeedbackDialogFragment().showInActivity(ToolbarMenuFragment2.this.getActivity());
                }
            };
            Context context = CoreApp.Companion.getInstance();
            // The attribute indices read below follow this array: 0 icon, 1 enabled, 2 id, 3
            // visible, 4 title.
            int[] attrs = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.title};
            XmlResourceParser xml = context.getResources().getXml(menuResId);
            try {
                while (xml.next() != XmlPullParser.END_DOCUMENT) {
                    int eventType = xml.getEventType();
                    if (eventType == XmlPullParser.START_TAG && Objects2.isEqual(xml.getName(), "item")) {
                        TypedArray attributes = context.obtainStyledAttributes(xml, attrs, 0, 0);
                        attributes.getClass();
                        int id = attributes.getResourceId(2, 0);
                        CharSequence text = attributes.getText(4);
                        int icon = attributes.getResourceId(0, 0);
                        boolean visible = attributes.getBoolean(3, true);
                        boolean enabled = attributes.getBoolean(1, true);
                        // An item without a title yields null text, and this throws
                        // NullPointerException, which the outer catch rethrows.
                        text.getClass();
                        // Items with an empty title, or marked hidden or disabled, are left out of
                        // the popup.
                        if (text.length() > 0 && visible && enabled) {
                            SimpleActionItem simpleActionItem = new SimpleActionItem(null, text, null, null, Integer.valueOf(icon), binder, null, 77, null);
                            simpleActionItem.put(IdRes.widgetLarge, id);
                            handlerChain.addItem(simpleActionItem);
                        }
                        // Each TypedArray is recycled once its values are read.
                        attributes.recycle();
                    }
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    kotlin.jdk7.AutoCloseableKt.closeFinally(xml, error);
                }
            }
            kotlin.jdk7.AutoCloseableKt.closeFinally(xml, null);
            Toolbar toolbar = getToolbar5();
            PopupPositioner positioner = handlerChain.getOrCreateCache();
            positioner.setHorizontalAlign(Alignment.ALIGN_END);
            positioner.setVerticalAlign(Alignment.ALIGN_START);
            DisplayProperties.Companion companion = DisplayProperties.Companion;
            // 8 dp rounded to pixels: at density 2.75, 8 × 2.75 + 0.5 = 22.5, cast to 22.
            positioner.setOffsetY((int) ((8.0f * companion.getOrCreate().getDensity()) + 0.5f));
            companion.getOrCreate().getDensity();
            positioner.setGap(0);
            return handlerChain.buildAndBind(this, toolbar);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Unit dispatchEvent(SortOrder2 preset, ActionCallback callback) {
        callback.getClass();
        callback.onAction(preset);
        return Unit.INSTANCE;
    }


    @Override
    public void onLoadFailed() {
        // A listing that fails leaves the info item as the last one set it.
    }

    /**
     * True for the info, default-toolbar and inflate ids after handling them; false for any other
     * id.
     */
    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        menuItem.getClass();
        int itemId = menuItem.getItemId();
        if (itemId == ResourceIds11.infoItem) {
            onInfoClicked();
            return true;
        }
        if (itemId == ResourceIds11.defaultToolbarItem) {
            buildDefaultToolbar();
            return true;
        }
        if (itemId != ResourceIds11.inflateItem) return false;
        else {
            inflateMenuItems();
            return true;
        }
    }

    @Override
    public void onReady() {
        super.onReady();
        ForegroundHighlights.bindToolbar(NavigationTree.INSTANCE.getMainFolder(), this, getToolbar5());
        getToolbar5().setNavigationOnClickListener(view -> onNavigationClick(this, view));

        Toolbar toolbar = getToolbar5();
        FragmentActivity activity = getActivity();
        // Inflater choice: the activity's own, else a new one on the activity, else one on the
        // application context when there is no activity.
        Activity activity2 = activity instanceof Activity ? activity : null;
        MenuInflater menuInflater = null;
        if (activity2 != null) {
            menuInflater = activity2.getMenuInflater();
        }
        if (menuInflater == null) {
            if (activity == null) {
                Context appContext = CoreApp.Companion.getInstance();
                menuInflater = new MenuInflater(appContext);
            } else {
                menuInflater = new MenuInflater(activity);
            }
        }
        Menu menu = toolbar.getMenu();
        menu.getClass();
        onCreateMenu(menu, menuInflater);
        // Toolbar clicks come back into onMenuItemSelected through this listener.
        toolbar.setOnMenuItemClickListener(new ToolbarClickListener(this));
        getRewardButton4().attach(this, FeatureKey.FILE);
    }

    @Override
    public void onLoaded(ImportSession source, boolean changed) {
        source.getClass();
        MenuItem menuItem = starItem;
        if (menuItem == null) {
            menuItem = getToolbar5().getMenu().findItem(ResourceIds11.infoItem);
            starItem = menuItem;
        }
        // Visible when the folder is the resolved root dir or inside it; every other folder hides
        // the info item.
        Object visible =
                FileUtils.isDescendantOf(source.getFolder(), AppDirectories.INSTANCE.resolveRootDir(), false, 2, null) ||
                        FileUtils.isSameFile(source.getFolder(), AppDirectories.INSTANCE.resolveRootDir())
                        ? true
                        : false;

        // setVisible is called only when the state actually changes.
        if (menuItem.isVisible() != (boolean) visible) menuItem.setVisible((boolean) visible);

    }

    @Override
    public boolean onCreateMenu(Menu menu, MenuInflater menuInflater) {
      menuInflater.inflate(MenuIds.toolbarMenu, menu);
        return true;
    }

    /**
     * Does nothing when the held file is null or lies outside the app root; the same root test as
     * in onLoaded decides.
     */
    public final void onInfoClicked() {
        File file = events().requireComponent(FileHolder.class).getFile();
        if (file != null && (FileUtils.isSameFile(file, AppDirectories.INSTANCE.resolveRootDir()) || FileUtils.isDescendantOf(file, AppDirectories.INSTANCE.resolveRootDir(), false, 2, null))) {
            FileInfoDialog.Companion.create(file).showInActivity(getActivity());
        }
    }

    /**
     * Fills the popup with SortOrder2.getDefaults, passing the stored sorting mode; a choice goes
     * through bindEditorEvents, which stores it and notifies the callbacks.
     */
    public final ViewCallback buildDefaultToolbar() {
        ChainBuilder handlerChain = new ChainBuilder(null, null, 3, null);
        Context context = getToolbar5().getContext();
        context.getClass();
        ChainBuilder builtChain = BundleHelpersKt.populateItems$default(
                handlerChain,
                context,
                SortOrder2.getDefaults(),
                MmkvConfigStore.getConstValue().getNoteSortingMode2(),
                false,
                (UnaryFunction<SortOrder2, Unit>) (item -> bindEditorEvents(this, item)),
                8,
                null
        );

        Toolbar toolbar = getToolbar5();
        PopupPositioner positioner = builtChain.getOrCreateCache();
        positioner.setHorizontalAlign(Alignment.ALIGN_END);
        positioner.setVerticalAlign(Alignment.ALIGN_START);
        DisplayProperties.Companion companion = DisplayProperties.Companion;
        positioner.setOffsetY((int) ((8.0f * companion.getOrCreate().getDensity()) + 0.5f));
        // Negative gap of 48 dp: at density 2, 48 × 2 + 0.5 = 96.5, cast to 96, giving a gap of
        // -96.
        positioner.setGap(-1 * ((int) ((48.0f * companion.getOrCreate().getDensity()) + 0.5f)));
        return builtChain.buildAndBind(this, toolbar);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this throw needs no throws clause for checked types; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
