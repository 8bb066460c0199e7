/*
 * Hosts three backup tabs (cloud, remote and local) that a FragmentTabs navigator swaps into one
 * content container, with three toggle buttons that select them and are kept in step by
 * onFragmentSwapped. The constructor only sets up lazy delegates, so the views, the tab class
 * array, the navigator and the bottom sheet are created on first use. onRestoreState builds the
 * button array, registers for swaps, then opens the tab named by the launching intent or else
 * restores the saved tab. Once started, the fragment joins the owner's intent dispatcher so later
 * intents can switch tabs too, and the backup mode and error message of an intent reach the chosen
 * tab once it is resumed.
 */
package core.writer.activity.backup;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.Objects;

import kotlin.collections.ArraysKt;
import unnamed.BackupEvent;
import unnamed.ChoiceDialog;
import unnamed.BackupEntry;
import unnamed.BaseLayoutDelegate;
import unnamed.BundleSessionProvider;
import unnamed.FragmentSwitcher;
import unnamed.FragmentTabs;
import unnamed.FragmentTransitionListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.Host;
import unnamed.IntentDispatcherHost;
import unnamed.IntentHandler;
import kotlin.jvm.internal.Reflection;
import unnamed.LayoutIds;
import unnamed.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.LifecycleProvider;
import unnamed.OneShotLifecycleObserver;
import unnamed.ModelHolder2;
import unnamed.Objects2;
import unnamed.CounterStore;
import kotlin.reflect.KProperty;
import unnamed.LazyView;
import unnamed.NavigationTree;
import unnamed.InsetsSetup;
import unnamed.ToolbarBinder;
import unnamed.ViewBinder2;
import unnamed.UnaryFunction;
import kotlin.jvm.internal.PropertyReference1Impl;
import unnamed.ResourceIds;
import unnamed.ScrollCoordinatorBinderKt;
import unnamed.TouchTrigger;
import unnamed.StateHolder2;
import kotlin.Unit;
import unnamed.ViewModelLazy;

public final class BackupTabsFragment extends BaseLayoutDelegate implements FragmentTransitionListener, IntentHandler {
    /**
     * Property references passed as keys to the LazyView delegates; each getter uses a fixed
     * index, 0 for the container through 4 for the local button, so the order here must match
     * those getters.
     */
    public static final KProperty[] tabProperties = {new PropertyReference1Impl(BackupTabsFragment.class, "tabContainer", "getTabContainer()Landroid/view/ViewGroup;", 0), new PropertyReference1Impl(BackupTabsFragment.class, "tabHolder", "getTabHolder()Landroid/view/View;", 0), new PropertyReference1Impl(BackupTabsFragment.class, "cloudTabBtn", "getCloudTabBtn()Landroid/widget/CompoundButton;", 0), new PropertyReference1Impl(BackupTabsFragment.class, "remoteTabBtn", "getRemoteTabBtn()Landroid/widget/CompoundButton;", 0), new PropertyReference1Impl(BackupTabsFragment.class, "localTabBtn", "getLocalTabBtn()Landroid/widget/CompoundButton;", 0)};
    /**
     * Holds the cloud, remote and local buttons in tab index order; it stays null until
     * onRestoreState assigns it.
     */
    public CompoundButton[] buttons;
    public final int layoutRes2;
    public final LazyView localTabView$delegate;
    public final LazyView remoteTabView$delegate;
    public final Lazy sheet$delegate;
    public final Lazy tabClasses$delegate;
    public final LazyView tabContainer$delegate;
    public final LazyView tabHolder$delegate;
    public final Lazy viewModel$delegate;
    public final Lazy navigator$delegate;
    public final LazyView cloudTabView$delegate;


    /**
     * The first call builds the navigator through createNavigator, which needs the fragment
     * attached to an activity.
     */
    private final FragmentTabs getNavigator() {
        return (FragmentTabs)this.navigator$delegate.getValue();
    }

    public static TouchTrigger createSheet(BackupTabsFragment tabsFragment) {
        TouchTrigger sheetModel = new TouchTrigger(tabsFragment.getTabHolder2());
        sheetModel.fadeTrigger(false);
        sheetModel.getHelper().enableDirectionTracking();
        return sheetModel;
    }

    public static FragmentTabs createNavigator(BackupTabsFragment tabsFragment) {
        // Uses the activity's support fragment manager rather than a child manager, and gives the
        // navigator the tab content container and the class array whose order fixes the tab
        // indices.
        FragmentSwitcher navigator = new FragmentSwitcher(Objects.requireNonNull(tabsFragment.requireActivity().getSupportFragmentManager()));
        return new FragmentTabs(ResourceIds.tabContent, navigator, tabsFragment.getTabClasses(), 0);
    }

    /**
     * Order sets tab indices: 0 cloud, 1 remote, 2 local. It must match the button array built in
     * onRestoreState, because onFragmentSwapped pairs tabId with the button at that index.
     */
    public static Class[] createTabClasses() {
        return new Class[]{BundleSessionProvider.class, StateHolder2.class, ModelHolder2.class};
    }

    /**
     * ArraysKt.indexOf finds BundleSessionProvider at index 0, so the cloud button asks the
     * navigator for tab 0; indexOf gives -1 for a class not in the array.
     */
    public static Unit onCloudTabClick(BackupTabsFragment tabsFragment, View it) {
        tabsFragment.getNavigator().getFragment(ArraysKt.indexOf(tabsFragment.getTabClasses(), BundleSessionProvider.class));
        return Unit.INSTANCE;
    }

    private final Class<? extends Fragment>[] getTabClasses() {
        return (Class[])this.tabClasses$delegate.getValue();
    }

    /**
     * An intent that names a backup mode wins over saved state, so the saved tab is only restored
     * when openTabFromIntent returns false; with no activity, a null intent is passed on.
     */
    public final void restoreTab(Bundle savedInstanceState) {
        Activity activity = this.getActivity();
        Intent intent;
        intent = activity == null ? null : activity.getIntent();
        if(!this.openTabFromIntent(intent)) {
            this.getNavigator().restoreState(savedInstanceState);
        }
    }

    /**
     * Returns true only when the intent carries a backup mode. The cloud check comes first, then
     * remote, and any other mode opens the ModelHolder2 (local) tab. For example, a remote mode
     * shows StateHolder2, the tab at index 1.
     */
    public final boolean openTabFromIntent(Intent userIntent) {
        BackupActivity.Companion companion = BackupActivity.Companion;
        BackupEntry backupMode = companion.getBackupMode(userIntent);
        if(backupMode == null) {
            return false;
        } else {
            Class tabClass;
            if(backupMode.isCloud()) {
                tabClass = BundleSessionProvider.class;
            } else if(backupMode.isRemote()) {
                tabClass = StateHolder2.class;
            } else {
                tabClass = ModelHolder2.class;
            }

            String errorMessage = companion.getErrorMessage(userIntent);
            Fragment tab = this.getNavigator().showFragment(tabClass);
            // Only Host tabs get the event, because postTabEvent casts the fragment to Host to
            // reach its components.
            if(tab instanceof Host) {
                // Deliver the event once the tab has reached the resumed state.
                tab.getLifecycle().addObserver(new OneShotLifecycleObserver(Lifecycle.State.RESUMED, null, () -> postTabEvent(tab, backupMode, errorMessage)));
            }

            return true;
        }
    }

    /**
     * Hands the mode and error message to every BackupEvent component registered in the tab's
     * event set.
     */
    public static Unit postTabEvent(Fragment fragment, BackupEntry mode, String error) {
        ((Host)fragment).events().forEachComponent(BackupEvent.class, event -> { event.post(mode, error); return Unit.INSTANCE; });
        return Unit.INSTANCE;
    }


    private final CounterStore getViewModel() {
        return (CounterStore)this.viewModel$delegate.getValue();
    }

    public final TouchTrigger getSheet() {
        return (TouchTrigger)this.sheet$delegate.getValue();
    }

    public final ViewGroup getTabContainer2() {
        return (ViewGroup)this.tabContainer$delegate.getValue(this, tabProperties[0]);
    }

    public final View getTabHolder2() {
        return (View)this.tabHolder$delegate.getValue(this, tabProperties[1]);
    }

    public final CompoundButton getCloudTabBtn2() {
        return (CompoundButton)this.cloudTabView$delegate.getValue(this, tabProperties[2]);
    }

    public final CompoundButton getRemoteTabBtn2() {
        return (CompoundButton)this.remoteTabView$delegate.getValue(this, tabProperties[3]);
    }

    public final CompoundButton getLocalTabBtn2() {
        return (CompoundButton)this.localTabView$delegate.getValue(this, tabProperties[4]);
    }

    public static Unit onRemoteTabClick(BackupTabsFragment tabsFragment, View it) {
        tabsFragment.getNavigator().getFragment(ArraysKt.indexOf(tabsFragment.getTabClasses(), StateHolder2.class));
        return Unit.INSTANCE;
    }

    public static Unit onLocalTabClick(BackupTabsFragment tabsFragment, View it) {
        tabsFragment.getNavigator().getFragment(ArraysKt.indexOf(tabsFragment.getTabClasses(), ModelHolder2.class));
        return Unit.INSTANCE;
    }

    /**
     * The dialog shown in onStarted calls back here, and its result is ignored.
     */
    public static Unit onPermissionResult(Boolean granted) {
        return Unit.INSTANCE;
    }

    @Override
    public void saveStateTo(Bundle savedState) {
        super.saveStateTo(savedState);
        // Writes the navigator's current tab into the same bundle that restoreTab later passes to
        // restoreState.
        this.getNavigator().saveState(savedState);
    }

    @Override
    public void handleIntent(Intent intent) {
        // Command 1 jumps to the cloud tab without sending any event; any other intent goes
        // through openTabFromIntent, which does nothing if the intent has no backup mode.
        if(BackupActivity.Companion.getCommand(intent) == 1) {
            this.getNavigator().getFragment(ArraysKt.indexOf(this.getTabClasses(), BundleSessionProvider.class));
        } else {
            this.openTabFromIntent(intent);
        }

    }

    @Override
    public void onStarted() {
        super.onStarted();
        // Intents arrive through handleIntent only when the owner is an IntentDispatcherHost; with
        // any other owner nothing is registered.
        androidx.lifecycle.LifecycleOwner host = this.getOwner();
        IntentDispatcherHost dispatcherOwner;
        dispatcherOwner = host instanceof IntentDispatcherHost ? (IntentDispatcherHost)host : null;
        if(dispatcherOwner != null) {
            dispatcherOwner.getIntentDispatcher().addItem(this);
        }

        FragmentActivity activity = this.getActivity();
        if(activity == null) {
            return;
        } else {
            // The dialog needs an activity, so it is skipped when the fragment is detached.
            ChoiceDialog.Companion.show(activity, 3, BackupTabsFragment::onPermissionResult);
        }
    }

    /**
     * buttons is assigned in onRestoreState, so a swap reported before that reaches the
     * uninitialized branch.
     */
    @Override
    public void onFragmentSwapped(int tabId, Fragment oldFragment, Fragment newFragment) {
        CompoundButton[] buttons = this.buttons;
        if(buttons == null) {
            Objects2.throwUninitialized("btns");
            buttons = null;
        }

        // Only the button of the shown tab stays checked.
        int length = buttons.length;
        int i = 0;
        int index = 0;
        // i walks the array and index counts tabs alongside it. For example, tabId 1 checks the
        // remote button and unchecks cloud and local.
        while (i < length) {
            CompoundButton button = buttons[i];
            int next = index + 1;
            button.setChecked(index == tabId);
            i++;
            index = next;
        }

    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes2;
    }

    public BackupTabsFragment() {
        // Each view delegate resolves its resource id on first access, not here, because the
        // layout does not exist yet.
        this.layoutRes2 = LayoutIds.resIdFor;
        this.tabContainer$delegate = ViewBinder2.bindDefault(this, ResourceIds.tabContainer, null, 2, null);
        this.tabHolder$delegate = ViewBinder2.bindDefault(this, ResourceIds.tabHolder, null, 2, null);
        this.viewModel$delegate = new ViewModelLazy<>(this, Reflection.getOrCreateKotlinClass(CounterStore.class), true);
        Function0<Class[]> tabClassesFactory = BackupTabsFragment::createTabClasses;
        // NONE mode adds no locking, so these lazies must be read from a single thread.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.tabClasses$delegate = LazyFactory.createLazyWithMode(mode, tabClassesFactory);
        // The navigator lazy reads the tabClasses lazy, so the tab order is fixed before the
        // navigator is built.
        this.navigator$delegate = LazyFactory.createLazyWithMode(mode, () -> createNavigator(this));
        // Each tab button gets a click handler that picks the matching tab by its index in the
        // class array.
        this.cloudTabView$delegate = ViewBinder2.bindDebounceClickDefault(this, ResourceIds.cloudTabBtn, 0L, (UnaryFunction<View, Unit>) view -> onCloudTabClick(this, view), 2, null);
        this.remoteTabView$delegate = ViewBinder2.bindDebounceClickDefault(this, ResourceIds.remoteTabBtn, 0L, (UnaryFunction<View, Unit>) view -> onRemoteTabClick(this, view), 2, null);
        this.localTabView$delegate = ViewBinder2.bindDebounceClickDefault(this, ResourceIds.localTabBtn, 0L, (UnaryFunction<View, Unit>) view -> onLocalTabClick(this, view), 2, null);
        this.sheet$delegate = LazyFactory.createLazyWithMode(mode, () -> createSheet(this));
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // The buttons must be assigned before the listener is added and the tab is restored. If
        // restoring swaps a tab, onFragmentSwapped then finds the array already set.
        this.buttons = new CompoundButton[]{this.getCloudTabBtn2(), this.getRemoteTabBtn2(), this.getLocalTabBtn2()};
        this.getNavigator().addFragmentChangeListener(this);
        this.restoreTab(savedInstanceState);
        // This first getSheet call builds the TouchTrigger over the tab holder view before it is
        // tied to this fragment and the CounterStore view model.
        ScrollCoordinatorBinderKt.watch(this.getSheet(), this, this.getViewModel());
        ViewGroup tabContainer = this.getTabContainer2();
        // Locks the screen to portrait and applies the bottom insets to the tab container.
        this.requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        InsetsSetup.setupBottom().attachTo(tabContainer);
        NavigationTree graph = NavigationTree.INSTANCE;
        // The cloud and local buttons show the badges of the backup places' nodes.
        ToolbarBinder.bind(graph.getBackupCloud(), this, this.getCloudTabBtn2(), 0.6F, 0.0F, 0);
        ToolbarBinder.bind(graph.getBackupDevice(), this, this.getLocalTabBtn2(), 0.6F, 0.0F, 0);
    }
}
