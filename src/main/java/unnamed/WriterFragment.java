/*
 * Hosts a four-tab screen whose tab buttons switch child fragments through a TabFragmentPager
 * built from WriterTab's list of fragment classes. The views, the pager, a TouchTrigger on the tab
 * holder and a CounterStore view model are each created lazily on first use. onRestoreState
 * registers for back keys and then runs initTabs, either at once when there is saved state or on
 * the next animation frame; initTabs wires the buttons and restores the pager. A button click
 * selects a tab by button position, and onFragmentChanged checks the matching button and hides the
 * touch trigger.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import core.writer.activity.main.MainActivity;

import java.io.File;
import java.util.List;
import java.util.Objects;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class WriterFragment extends BindingFragment implements WriterTabs, KeyDispatcher.BackListener, View.OnClickListener, FragmentChangeListener {
    /**
     * Entry order is fixed: 0 frag container, 1 tab holder, 2 tab container, 3 to 6 the writer,
     * file, note and me buttons; each getter passes its own index to its LazyView, so reordering
     * breaks that pairing.
     */
    public static final KProperty[] TAB_VIEW_PROPERTIES = {new PropertyReference1Impl(WriterFragment.class, "fragContainer", "getFragContainer()Landroid/view/View;", 0), new PropertyReference1Impl(WriterFragment.class, "tabHolder", "getTabHolder()Landroid/view/View;", 0), new PropertyReference1Impl(WriterFragment.class, "tabContainer", "getTabContainer()Landroid/view/ViewGroup;", 0), new PropertyReference1Impl(WriterFragment.class, "writerTabBtn", "getWriterTabBtn()Landroid/widget/CompoundButton;", 0), new PropertyReference1Impl(WriterFragment.class, "fileTabBtn", "getFileTabBtn()Landroid/widget/CompoundButton;", 0), new PropertyReference1Impl(WriterFragment.class, "noteTabBtn", "getNoteTabBtn()Landroid/widget/CompoundButton;", 0), new PropertyReference1Impl(WriterFragment.class, "meTabBtn", "getMeTabBtn()Landroid/widget/CompoundButton;", 0)};
    /**
     * Each LazyView looks up its view by resource id when its getter first runs.
     */
    public final LazyView fragContainer = ViewBinder2.bindDefault(this, ResourceIds.frag_container, null, 2, null);
    public final kotlin.Lazy presenterHolder = new ViewModelLazy<>(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CounterStore.class), true);
    public final LazyView tabHolder = ViewBinder2.bindDefault(this, ResourceIds.tab_holder, null, 2, null);
    public final LazyView tabContainer = ViewBinder2.bindDefault(this, ResourceIds.tab_container, null, 2, null);
    public final LazyView writerTabBtn = ViewBinder2.bindDefault(this, ResourceIds.writer_tab_btn, null, 2, null);
    public final LazyView fileTabBtn = ViewBinder2.bindDefault(this, ResourceIds.file_tab_btn, null, 2, null);
    public final LazyView noteTabBtn = ViewBinder2.bindDefault(this, ResourceIds.note_tab_btn, null, 2, null);
    public final LazyView meTabBtn = ViewBinder2.bindDefault(this, ResourceIds.me_tab_btn, null, 2, null);
    /**
     * Null until initTabs runs; onClick and onFragmentChanged throw the uninitialized-property
     * exception if they run earlier.
     */
    public CompoundButton[] tabButtons;
    /**
     * Unsynchronized lazies: the pager and the touch trigger are each built on first access.
     */
    public final kotlin.Lazy tabHolderLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, new ResultFunction() {
        @Override
        public final TabFragmentPager invoke() {
            return WriterFragment.createTabPager(WriterFragment.this);
        }
    });
    public final kotlin.Lazy tabStateLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, new ResultFunction() {
        @Override
        public final TouchTrigger invoke() {
            return WriterFragment.createTabState(WriterFragment.this);
        }
    });

    private final CounterStore getPresenter() {
        return (CounterStore) presenterHolder.getValue();
    }

    @Override
    public void onReady() {
        super.onReady();
        ScrollCoordinatorBinderKt.watch(getTabState(), this, getPresenter());
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        KeyDispatcherHost keyDispatchOwner;
        super.onRestoreState(bundle);
        androidx.lifecycle.LifecycleOwner owner = getOwner();
        if (owner instanceof KeyDispatcherHost) {
            keyDispatchOwner = (KeyDispatcherHost) owner;
        } else {
            keyDispatchOwner = null;
        }
        if (keyDispatchOwner != null) {
            // Registration happens only when the owner is a KeyDispatcherHost.
            keyDispatchOwner.getKeyDispatcher().register(this, 2L);
        }
        // With saved state or a recreated fragment the tabs are built at once so the pager can
        // restore; a fresh start defers setup to the next animation frame.
        if (bundle != null || isRecreated()) {
            initTabs(bundle);
        } else {
            getFragContainer().postOnAnimation(() -> initTabsIfObserving(this));
        }
    }

    public static void initTabsIfObserving(WriterFragment fragment) {
        // By that frame the fragment may have stopped observing, in which case tab setup is
        // skipped.
        if (fragment.isObserving()) {
            fragment.initTabs(null);
        }
    }

    @Override
    public void onResumed() {
        // The directory is read before super.onResumed(); a null directory leaves the tabs alone,
        // otherwise it goes to the files tab.
        File file = TempDirectoryHolder.Companion.getDirectory();
        super.onResumed();
        if (file == null) {
            return;
        }
        attachFile(file);
    }

    @Override
    public void saveStateTo(Bundle bundle) {
        bundle.getClass();
        super.saveStateTo(bundle);
        // Pager state goes into the same bundle that onRestoreState later hands to initTabs.
        getTabHolder().onSaveInstanceState(bundle);
    }

    public final View getFragContainer() {
        return (View) fragContainer.getValue(this, TAB_VIEW_PROPERTIES[0]);
    }

    /**
     * Delegates to the current tab. Returns false when there is no current tab or it takes no
     * back key.
     */
    @Override
    public boolean onBackPressed() {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof KeyDispatcher.BackListener) {
            return ((KeyDispatcher.BackListener) currentFragment).onBackPressed();
        }
        return false;
    }

    private final TouchTrigger getTabState() {
        return (TouchTrigger) tabStateLazy.getValue();
    }

    private final TabFragmentPager getTabHolder() {
        return (TabFragmentPager) tabHolderLazy.getValue();
    }

    @Override
    public Fragment getCurrentFragment() {
        return getTabHolder().getCurrentFragment();
    }

    @Override
    public void attachFile(File file) {
        file.getClass();
        // Switches to the files tab's fragment; the file is delivered only if that fragment is a
        // KeyDispatchHost.
        Fragment fragment = getTabHolder().selectFragment(WriterTab.FILES.getFragmentClass());
        if (fragment instanceof KeyDispatchHost) {
            ((KeyDispatchHost) fragment).sendFileEvent(file);
        }
    }

    private final ViewGroup getTabContainer() {
        return (ViewGroup) tabContainer.getValue(this, TAB_VIEW_PROPERTIES[2]);
    }

    private final View getTabHolderView() {
        return (View) tabHolder.getValue(this, TAB_VIEW_PROPERTIES[1]);
    }

    public final CompoundButton getWriterTabBtn() {
        return (CompoundButton) writerTabBtn.getValue(this, TAB_VIEW_PROPERTIES[3]);
    }

    public final CompoundButton getFileTabBtn() {
        return (CompoundButton) fileTabBtn.getValue(this, TAB_VIEW_PROPERTIES[4]);
    }

    public final CompoundButton getNoteTabBtn() {
        return (CompoundButton) noteTabBtn.getValue(this, TAB_VIEW_PROPERTIES[5]);
    }

    public final CompoundButton getMeTabBtn() {
        return (CompoundButton) meTabBtn.getValue(this, TAB_VIEW_PROPERTIES[6]);
    }

    public final WriterTab resolveStartTab() {
        MainActivity mainActivity;
        Integer cmd;
        // The launch command counts only on a fresh creation; a recreated fragment always uses the
        // stored tab setting.
        if (!isRecreated()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            } else {
                mainActivity = null;
            }
            if (mainActivity != null) {
                cmd = mainActivity.getCmd();
            } else {
                cmd = null;
            }
            // Command value 2 from MainActivity opens the notes tab; any other value, a null
            // command or a different activity falls through to the stored setting.
            if (cmd != null && cmd.intValue() == 2) {
                return WriterTab.NOTES;
            }
        }
        return WriterTab.of(MmkvConfigStore.getThrowValue().getMainPageTabMode());
    }

    public final void initTabs(Bundle bundle) {
        // Converts 8 dp to pixels with rounding; e.g. density 2.75 gives 22.5, truncated to 22.
        int dpToPixels = (int) ((8.0f * DisplayProperties.getInstance().getDensity()) + 0.5f);
        NavigationTree navigationTree = NavigationTree.INSTANCE;
        ToolbarBinder.bind(navigationTree.getMainBook(), this, getWriterTabBtn(), 0.65f, 0.15f, dpToPixels);
        ToolbarBinder.bind(navigationTree.getMainFolder(), this, getFileTabBtn(), 0.65f, 0.15f, dpToPixels);
        ToolbarBinder.bind(navigationTree.getMainNote(), this, getNoteTabBtn(), 0.65f, 0.15f, dpToPixels);
        ToolbarBinder.bind(navigationTree.getMainCount(), this, getMeTabBtn(), 0.65f, 0.15f, dpToPixels);
        // Button positions double as tab indices, so this order must match WriterTab.getTabs(),
        // which the pager was built from.
        CompoundButton[] compoundButtonArr = {getWriterTabBtn(), getFileTabBtn(), getNoteTabBtn(), getMeTabBtn()};
        this.tabButtons = compoundButtonArr;
        for (CompoundButton compoundButton : compoundButtonArr) {
            compoundButton.setOnClickListener(this);
        }
        // The listener is added before restoring, so any tab change reported during the restore
        // also updates the buttons.
        getTabHolder().addListener(this);
        getTabHolder().onRestoreInstanceState(bundle);
        InsetsSetup.setupBottom().attachTo(getTabContainer());
    }

    public static final TabFragmentPager createTabPager(WriterFragment fragment) {
        // requireNonNull throws if the base activity returns a null support FragmentManager.
        FragmentProvider fragmentProvider = new FragmentProvider(Objects.requireNonNull(fragment.requireBaseActivity().getSupportFragmentManager()));
        List<WriterTab> tabs = WriterTab.getTabs();
        // A null tab list becomes empty, giving a pager with no fragment classes.
        if (tabs == null) {
            tabs = kotlin.collections.CollectionsKt.emptyList();
        }
        int size = tabs.size();
        Class[] clsArr = new Class[size];
        for (int i = 0; i < size; i++) {
            clsArr[i] = tabs.get(i).getFragmentClass();
        }
        // The start position is the enum ordinal of the resolved tab, so WriterTab's declaration
        // order must line up with getTabs(); e.g. a NOTES start uses NOTES.ordinal() as the pager
        // position.
        return new TabFragmentPager(ResourceIds.frag_container, fragmentProvider, clsArr, fragment.resolveStartTab().ordinal());
    }

    public static final TouchTrigger createTabState(WriterFragment fragment) {
        TouchTrigger touchTrigger = new TouchTrigger(fragment.getTabHolderView());
        touchTrigger.fadeTrigger(false);
        touchTrigger.getHelper().enableDirectionTracking();
        return touchTrigger;
    }

    @Override
    public void onFragmentChanged(int selectedIndex, Fragment oldFragment, Fragment newFragment) {
        newFragment.getClass();
        CompoundButton[] buttons = this.tabButtons;
        if (buttons == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btns");
            buttons = null;
        }
        int i = 0;
        int index = 0;
        // Only the button at selectedIndex ends up checked; e.g. index 2 checks the note button
        // and unchecks the other three.
        while (i < buttons.length) {
            buttons[i].setChecked(index == selectedIndex);
            i++;
            index++;
        }
        // Each tab switch ends by hiding the touch trigger through show().
        show();
    }

    @Override
    public void onClick(View view) {
        view.getClass();
        // Only direct children of the tab container count; a child that is not a tab button gives
        // index -1, which is passed to getFragment unchanged.
        if (view.getParent() == getTabContainer()) {
            CompoundButton[] compoundButtonArr = this.tabButtons;
            if (compoundButtonArr == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btns");
                compoundButtonArr = null;
            }
            getTabHolder().getFragment(ArraysKt.indexOf(compoundButtonArr, view));
        }
    }

    @Override
    public void show() {
        // Delegates to the touch trigger's hide(); onFragmentChanged calls this after each tab
        // change.
        getTabState().hide();
    }
}
