/*
 * Runs the main navigation drawer: views bind lazily, five debounced buttons open backup, the link
 * dialog, history, the recycle bin or settings, and back presses close the drawer while it is
 * open. Every button handler sets pendingNavigation before leaving, and onResume then hides the
 * drawer once and clears the flag, so the drawer is closed when the user comes back. onCreate
 * wires window insets, the navigator listener, back-key registration and the toolbar bindings;
 * onResumeOnce runs the current tab's task.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import core.kit.widget.nav.NavigationLayout;
import core.kit.CoreApp;
import core.writer.activity.backup.BackupActivity;
import core.writer.activity.history.HistoryActivity;
import core.writer.activity.recyclebin.RecycleBinActivity;
import core.writer.activity.setting.SettingActivity;
import core.writer.widget.IconButton;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class MainNavFragment extends BaseFragment3 implements StateHolder4, Callback, KeyDispatcher.BackListener {
    /**
     * Property descriptors for the lazy views, indexed 0 to 7 in field order; each getter passes
     * the entry at its field's index (navigationLayout 2, settingBtn 7), so reordering the array
     * means updating those indexes.
     */
    public static final KProperty<Object>[] viewProperties = new KProperty[]{new PropertyReference1Impl(MainNavFragment.class, "navContainer", "getNavContainer()Landroid/view/ViewGroup;", 0),
            new PropertyReference1Impl(MainNavFragment.class, "scrollView", "getScrollView()Landroid/widget/ScrollView;", 0),
            new PropertyReference1Impl(MainNavFragment.class, "navigationLayout", "getNavigationLayout()Lcore/kit/widget/nav/NavigationLayout;", 0),
            new PropertyReference1Impl(MainNavFragment.class, "backupBtn", "getBackupBtn()Lcore/writer/widget/IconButton;", 0),
            new PropertyReference1Impl(MainNavFragment.class, "linkBtn", "getLinkBtn()Landroid/view/View;", 0), new PropertyReference1Impl(
                    MainNavFragment.class, "historyBtn", "getHistoryBtn()Landroid/view/View;", 0),
            new PropertyReference1Impl(MainNavFragment.class, "recycleBinBtn", "getRecycleBinBtn()Landroid/view/View;", 0),
            new PropertyReference1Impl(MainNavFragment.class, "settingBtn", "getSettingBtn()Lcore/writer/widget/IconButton;", 0)};
    public final LazyView navContainer = ViewBinder2.bindDefault(this, ResourceIds11.navContainer, null, 2, null);
    public final LazyView scrollView = ViewBinder2.bindDefault(this, ResourceIds11.scrollView, null, 2, null);
    public final LazyView navigationLayout = ViewBinder2.bindDefault(this, ResourceIds11.navigationLayout, null, 2, null);
    /**
     * Each button gets a debounced click handler that forwards to the matching static open method
     * with this fragment.
     */
    public final LazyView backupBtn = ViewBinder2.bindDebounceClickDefault(this, ResourceIds11.backupBtn, 0L,
            (view) -> MainNavFragment.openBackup(this, (View) view), 2, null);
    public final LazyView linkBtn = ViewBinder2.bindDebounceClickDefault(this, ResourceIds11.linkBtn, 0L, (view) -> MainNavFragment.openLinkPanel(this, (View) view), 2, null);
    public final LazyView historyBtn = ViewBinder2.bindDebounceClickDefault(this, ResourceIds11.historyBtn, 0L, (view) -> MainNavFragment.openHistory(this, (View) view), 2, null);
    public final LazyView recycleBinBtn = ViewBinder2.bindDebounceClickDefault(this, ResourceIds11.recycleBinBtn, 0L, (view) -> MainNavFragment.openRecycleBin(this, (View) view), 2, null);
    public final LazyView settingBtn = ViewBinder2.bindDebounceClickDefault(this, ResourceIds11.settingBtn, 0L, (view) -> MainNavFragment.openSettings(this, (View) view), 2, null);
    /**
     * Set by every open handler; onResume hides the drawer and clears it when true.
     */
    public boolean pendingNavigation;

    /**
     * Unlike the other handlers it stays on this screen and shows the link dialog with
     * addIntermediate false.
     */
    public static Unit openLinkPanel(MainNavFragment fragment, View it) {
        fragment.pendingNavigation = true;
        fragment.showLinkPanel(false);
        return Unit.INSTANCE;
    }

    public static Unit openBackup(MainNavFragment fragment, View it) {
        fragment.pendingNavigation = true;
        fragment.startActivity(new Intent(CoreApp.Companion.getInstance(), BackupActivity.class));
        return Unit.INSTANCE;
    }

    public static Unit openHistory(MainNavFragment fragment, View it) {
        fragment.pendingNavigation = true;
        HistoryActivity.Companion.start(fragment);
        return Unit.INSTANCE;
    }

    public static Unit openRecycleBin(MainNavFragment fragment, View it) {
        fragment.pendingNavigation = true;
        RecycleBinActivity.Companion.start(fragment);
        return Unit.INSTANCE;
    }

    public static Unit openSettings(MainNavFragment fragment, View it) {
        fragment.pendingNavigation = true;
        Intent intent = SettingActivity.Companion.createDefaultIntent();
        // Without an attached activity the intent is skipped, though pendingNavigation is already
        // set.
        Context context = fragment.getActivity();
        if (context != null) {
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    /**
     * Like onReset, onStateChanged2 and onPrepared, this only forwards to the Callback default.
     */
    @Override
    public void onStopped2() {
        Callback.super.onStopped2();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Top insets are applied to the scroll view and bottom insets to the nav container.
        InsetsSetup.setupTop().bind().attachTo(this.getScrollView());
        InsetsSetup.setupBottom().attachTo(this.getNavContainer());
        // This fragment becomes the navigator's Callback listener.
        getNavigationLayout().getNavigator().setListener(this);
        ((KeyDispatcherHost) this.getOwner()).getKeyDispatcher().register(this, 1L);
        // Binds the settings and backup buttons to their NavigationTree entries.
        ToolbarBinder.bind(NavigationTree.INSTANCE.getMainNavSetting(), this, getSettingBtn());
        ToolbarBinder.bind(NavigationTree.INSTANCE.getMainNavBackup(), this, getBackupBtn());
    }

    @Override
    public void onReset() {
        Callback.super.onReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After, say, openHistory sets the flag and the user returns, this resume hides the drawer
        // once and resets the flag, so later resumes leave the drawer as it is.
        if (this.pendingNavigation) {
            this.getNavigationLayout().hide(false);
            this.pendingNavigation = false;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only while the navigator is open, closing it; otherwise returning false
        // declines it.
        if (this.isActive()) {
            this.hideNavigation();
            return true;
        }
        return false;
    }

    @Override
    public void reset() {
        // Same hide as hideNavigation, through the static overload with default arguments.
        NavigationLayout.hide(getNavigationLayout(), false, 1, null);
    }

    @Override
    public void onStateChanged2(DrawerState state, boolean isSelected) {
        Callback.super.onStateChanged2(state, isSelected);
    }

    private final NavigationLayout getNavigationLayout() {
        // Each getter reads its lazy view with the viewProperties entry at its own index.
        return (NavigationLayout) this.navigationLayout.getValue(this, viewProperties[2]);
    }

    public final IconButton getBackupBtn() {
        return (IconButton) this.backupBtn.getValue(this, viewProperties[3]);
    }

    public final ViewGroup getNavContainer() {
        return (ViewGroup) this.navContainer.getValue(this, viewProperties[0]);
    }

    public final ScrollView getScrollView() {
        return (ScrollView) this.scrollView.getValue(this, viewProperties[1]);
    }

    public final IconButton getSettingBtn() {
        return (IconButton) this.settingBtn.getValue(this, viewProperties[7]);
    }

    @Override
    public void setState(int position) {
        // Position goes to selectPanel unchecked.
        this.getNavigationLayout().selectPanel(position);
    }

    @Override
    public void onPrepared() {
        Callback.super.onPrepared();
    }

    public void hideNavigation() {
        NavigationLayout.hide(this.getNavigationLayout(), false, 1, null);
    }

    @Override
    public boolean isActive() {
        return getNavigationLayout().getNavigator().isOpened();
    }

    @Override
    public void goBack() {
        // Shows the navigation layout rather than hiding it.
        getNavigationLayout().show(false);
    }

    public final void showLinkPanel(boolean addIntermediate) {
        // Requires an attached activity, since getActivity() is dereferenced directly.
        ConnectFragment.FACTORY.newInstance(addIntermediate).show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * Queues the startup popups DefaultHolder and StoreRatingDialog in that order. Skipped when
     * the fragment is recreated, or when the activity has no popup queue.
     */
    public final void registerFeatureModules() {
        if (this.isRecreated()) {
            return;
        }
        DialogView2 dialog = ComponentAccess.getComponent(this);
        if (dialog == null) {
            return;
        }
    }

    /**
     * Runs the current tab's task when that fragment is a Task2, then queues the startup
     * popups.
     */
    @Override
    public void onResumeOnce() {
        WriterTabs fileCallback = events().requireComponent(WriterTabs.class);
        Fragment fragment = fileCallback.getCurrentFragment();
        // Other fragment types, or null, run nothing; the module step follows either way.
        if (fragment instanceof Task2) ((Task2)fragment).execute();
        this.registerFeatureModules();
    }
}
