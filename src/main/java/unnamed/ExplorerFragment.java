/*
 * Hosts a two-page pager whose second page lazily builds an explorer: a toolbar plus one visible
 * page at a time inside a container view. The first time the pager comes to rest on the second
 * page, loadStartPage inflates the toolbar and creates the start page. It then either restores
 * pages saved under "explorer_state" or opens a default page. The load ends on the next animation
 * frame by hiding the progress bar and firing the one-shot onPending callback. Pages live in a
 * PageCache, and showPage swaps the container's visible child while tracking currentPage, which
 * drives the toolbar menu, back handling and the page's checked state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.os.BundleCompat;
import androidx.viewpager.widget.ViewPager;

import core.kit.CoreApp;
import core.writer.widget.StaticViewPager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ExplorerFragment extends BaseEditorFragment implements ExplorerNavigator, ViewPager.OnPageChangeListener, KeyDispatcher.BackListener {
    /**
     * Property references passed to the lazy view holders. Index 0, 1 and 2 line up with
     * viewPager, container and progressBar, so each getter must keep using its matching slot.
     */
    public static final KProperty[] D = {
            new PropertyReference1Impl(ExplorerFragment.class, "viewPager", "getViewPager()Lcore/writer/widget/StaticViewPager;", 0),
            new PropertyReference1Impl(ExplorerFragment.class, "container", "getContainer()Landroid/view/ViewGroup;", 0),
            new PropertyReference1Impl(ExplorerFragment.class, "progressBar", "getProgressBar()Landroid/widget/ProgressBar;", 0),
    };

    public static final Companion Companion = new Companion(null);

    public final LazyView viewPagerHolder = ViewBinder2.bindDefault(this, ResourceIds12.viewPager, null, 2, null);
    public final LazyView containerHolder = ViewBinder2.bindDefault(this, ResourceIds12.container, null, 2, null);
    public final LazyView progressBarHolder = ViewBinder2.bindDefault(this, ResourceIds12.progressBar, null, 2, null);

    /**
     * Set by initViews. getBar throws until then, so code that may run earlier reads the field
     * directly, as getToolbar does.
     */
    public ToolbarHolder bar;
    /**
     * Page whose view is shown in the container; null before the first showPage and after the
     * shown page is removed.
     */
    public ToolbarItemBase currentPage;
    /**
     * Index of the page to show after a restore; -1 means none, which makes showPages fall back to
     * the first page.
     */
    public int selectedIndex;
    /**
     * Saved state read in onRestoreState and consumed once by restorePages.
     */
    public ExplorerStateData pendingState;

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the registry and the cache must first be
     * touched from a single thread.
     */
    public final kotlin.Lazy explorerLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, new ResultFunction() {
        @Override
        public final ItemRegistry2 invoke() {
            return new ItemRegistry2();
        }
    });

    public final kotlin.Lazy pagesLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, new ResultFunction() {
        @Override
        public final PageCache invoke() {
            return new PageCache();
        }
    });

    /**
     * When true, the default page is a BaseFormatType page instead of the start page.
     */
    public boolean backLocked;
    public boolean resumed;
    /**
     * One-shot callback run when loading finishes: it gets true after saved pages were restored
     * and false after a default page; runPending clears it.
     */
    public Function1<? super Boolean, Unit> onPending;
    /**
     * Created once by loadStartPage. Its presence also marks that the toolbar and pages exist,
     * which clearPages, removePageAt and onBarHome check.
     */
    public MonitorPageFragment startPage;
    /**
     * Last scroll state seen by onPageScrollStateChanged, not a page index.
     */
    public Integer savedPosition;
    /**
     * Elapsed-realtime reading taken when the progress bar was made visible.
     */
    public Long savedTime;

    public ExplorerFragment() {
        super();

        // Starts with no selection, so a load without saved state shows the first restored page.
        selectedIndex = -1;
    }

    @Override
    public void selectFirstPage() {
        // Skips the call when the page is already current; the second argument asks for a smooth
        // scroll.
        if (getViewPager().getCurrentItem() != 0) {
            getViewPager().setCurrentItem(0, true);
        }
    }

    @Override
    public void selectSecondPage() {
        if (getViewPager().getCurrentItem() != 1) {
            getViewPager().setCurrentItem(1, true);
        }
    }

    public final StaticViewPager getViewPager() {
        return (StaticViewPager) viewPagerHolder.getValue(this, D[0]);
    }

    public final ItemRegistry2 getPageList() {
        return (ItemRegistry2) explorerLazy.getValue();
    }

    public final boolean hasStartPage() {
        return startPage != null;
    }

    public final boolean hasCurrentPage() {
        return currentPage != null;
    }

    public final boolean isFocusedPage() {
        // The explorer counts as focused only while page 1 is selected and the fragment is
        // resumed. This is the checked value pushed to the current page.
        return isSecondPageSelected() && resumed;
    }

    public boolean isSecondPageSelected() {
        return getViewPager().getCurrentItem() == 1;
    }

    @Override
    public void onRestoreState(Bundle state) {
        super.onRestoreState(state);
        pendingState = (state == null) ? null : BundleCompat.getParcelable(state, "explorer_state", ExplorerStateData.class);
        // Page-change callbacks drive loadStartPage and the focus updates.
        getViewPager().addOnPageChangeListener(this);
        // Registered as a back-key handler; the back key is routed to onBackPressed.
        requireBaseActivity().getKeyDispatcher().register(this, 3L);
        // Swiping is off, so the page changes only through selectFirstPage and selectSecondPage.
        getViewPager().setPagingEnabled(false);
        // The pager keeps no page of its own across a recreation: the explorer's pages come back
        // through "explorer_state" when it is opened again.
        getViewPager().setSaveEnabled(false);
    }

    @Override
    public void onResumed() {
        super.onResumed();
        // resumed must be updated before dispatchFocus, because isFocusedPage reads it.
        resumed = true;
        dispatchFocus(true);
    }

    @Override
    public void onPaused() {
        super.onPaused();
        resumed = false;
        dispatchFocus(false);
    }

    public final void dispatchFocus(boolean focused) {
        if (hasCurrentPage()) {
            ToolbarItemBase current = currentPage;
            if (current != null) {
                current.setChecked(isFocusedPage());
            }
        }
    }

    public final void notifyFocus(boolean focused) {
        ToolbarItemBase current = currentPage;
        if (current != null) {
            current.setChecked(isFocusedPage());
        }
    }

    public final void applyTitle() {
        ToolbarItemBase current = currentPage;
        if (current != null) {
            String title = current.getTitle();
            // A page without a title leaves the previous subtitle in place.
            if (title != null) {
                getBar().setSubtitle(title);
            }
        }
    }

    public Toolbar getToolbar() {
        // Reads the field first, so a call made before initViews returns null instead of throwing
        // from getBar.
        ToolbarHolder bar = (this.bar != null) ? getBar() : null;
        return (bar != null) ? bar.getBar() : null;
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // Does nothing if the start page was never built.
        clearPages();
    }

    @Override
    public boolean onBackPressed() {
        ToolbarItemBase current = currentPage;
        // A current page whose canSelect returns true takes the back press. Otherwise the second
        // page goes back to the first, and on the first page the press is left to other handlers.
        if (current != null && current.canSelect()) {
            return true;
        }
        if (isSecondPageSelected()) {
            selectFirstPage();
            return true;
        }
        return false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (isActivityFinishing()) return;
        this.savedPosition = state;
        // State 0 is idle; any other value means the pager is moving.
        if (state != 0) {
            // Only an INVISIBLE (4) bar is shown. After a load completes the bar is GONE, so later
            // scrolls no longer show it.
            if (getProgressBar().getVisibility() == 4) {
                getProgressBar().setVisibility(View.VISIBLE);
                savedTime = SystemClock.elapsedRealtime();
            }
            return;
        }
        // Once the pager settles on the second page the explorer is built; repeated calls return
        // early in loadStartPage.
        if (isSecondPageSelected()) {
            loadStartPage();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // No-op
    }

    @Override
    public void onPageSelected(int position) {
        // Dialogs can be cancelled only while the first page is showing.
        events().forEachComponent(ShowableDialog.class, dialog -> { dialog.setCancelable(isFirstPage()); return Unit.INSTANCE; });
        final boolean focused = position == 1;
        // Focus listeners are told whether the second page is now selected.
        events().forEachComponent(FocusChangedEvent.class, event -> {
            event.setFocused(focused);
            return Unit.INSTANCE;
        });
        notifyFocus(focused);
    }

    @Override
    public boolean isFirstPage() {
        return getViewPager().getCurrentItem() == 0;
    }

    public final void loadStartPage() {
        // hasStartPage makes this run once per fragment; a finishing activity gets no views built.
        if (hasStartPage() || isActivityFinishing()) return;

        // The toolbar must exist first, because showPage reads getBar for the menu and the top
        // margin.
        initViews();

        startPage = new MonitorPageFragment(this.getPageList());
        startPage.setModel(new SettingsItem());
        startPage.bindComponent(this);

        // Restored pages take priority; a null or empty result falls back to the default page.
        List<ToolbarItemBase> pages = restorePages();
        if (pages != null && !pages.isEmpty()) {
            showPages(pages);
        } else {
            showDefaultPage();
        }
    }

    private final ViewGroup getContainer() {
        return (ViewGroup) containerHolder.getValue(this, D[1]);
    }

    public final void initViews() {
        Analytics.INSTANCE.getPortrait().attachTo(getContainer());

        Activity alt = getActivity();
        Context ctx = alt;
        Context containerContext = getContainer().getContext();

        // The activity's inflater is used whenever the fragment is attached.
        LayoutInflater inflater = null;
        if (alt != null) {
            inflater = alt.getLayoutInflater();
        }
        if (inflater == null) {
            // Fall back to the container's context, then to the application
            if (ctx == null) {
                ctx = containerContext != null ? containerContext : CoreApp.Companion.getInstance();
            }
            inflater = LayoutInflater.from(ctx);
        }

        setBar(ToolbarHolder.Companion.create(inflater, getContainer()));
        // The value from getCount becomes the toolbar's height here and the pages' top margin in
        // showPage, so pages start below the toolbar. Index 0 makes the toolbar the container's
        // first child.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getBar().getCount());
        getContainer().addView(getBar().getBar(), 0, params);

        getBar().setClickListener(new ToolbarHolder.ClickListener() {
            @Override
            public void onClick(View view) {
                onBarHome();
            }
        });
        getBar().bind(this);
    }

    public final List<ToolbarItemBase> restorePages() {
        ExplorerStateData state = pendingState;
        // Cleared before use, so a later load cannot restore the same state twice.
        pendingState = null;
        Integer currentIndex = state != null ? state.getCurrentIndex() : null;
        // Example: a saved currentIndex of 2 selects the third restored page; with no saved state
        // the index becomes -1.
        selectedIndex = currentIndex != null ? currentIndex.intValue() : -1;
        ArrayList<PageState> pageStates = state != null ? state.getPageState() : null;
        return getPageList().toWidgets(pageStates);
    }

    public final void showPages(List<? extends ToolbarItemBase> pages) {
        // getOrNull returns null for -1 or for an index past the end, such as 5 with three pages,
        // so the first page is shown instead. first throws on an empty list, which loadStartPage
        // rules out before calling.
        ToolbarItemBase selected = kotlin.collections.CollectionsKt.getOrNull(pages, selectedIndex);
        if (selected == null) {
            selected = kotlin.collections.CollectionsKt.first(pages);
        }

        Iterator<? extends ToolbarItemBase> it = pages.iterator();
        while (it.hasNext()) {
            // Every restored page is bound to this fragment before the cache takes the list.
            it.next().bindComponent(this);
        }

        getPageCache().setPages(pages);
        // Completion is posted to the next animation frame rather than run in the same pass that
        // adds the page view.
        showPage(selected).postOnAnimation(new Runnable() { @Override public final void run() { completeLoad(ExplorerFragment.this); } });
    }

    /**
     * Finishing after a restore passes true to the pending callback.
     */
    public static void completeLoad(ExplorerFragment fragment) {
        if (fragment.isActivityFinishing()) return;
        fragment.getProgressBar().setVisibility(View.GONE);
        fragment.onPageReady();
        fragment.runPending(true);
    }

    public final void showDefaultPage() {
        // When backLocked is set or the preview is to show on start, a BaseFormatType page opens
        // instead of startPage. Either way, pending callbacks receive false.
        if (backLocked || EditorSettings.INSTANCE.isShowPreviewOnStart()) {
            openPage(new BaseFormatType());
            getContainer().postOnAnimation(new Runnable() { @Override public final void run() { finishLoadDeferred(ExplorerFragment.this); } });
        } else {
            // loadStartPage assigns startPage before calling here.
            MonitorPageFragment monitor = startPage;
            if (monitor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startPage");
                monitor = null;
            }
            showPage(monitor).postOnAnimation(new Runnable() { @Override public final void run() { finishLoad(ExplorerFragment.this); } });
        }
    }

    /**
     * Same steps as completeLoad, but the pending callback gets false.
     */
    public static void finishLoadDeferred(ExplorerFragment fragment) {
        if (fragment.isActivityFinishing()) return;
        fragment.getProgressBar().setVisibility(View.GONE);
        fragment.onPageReady();
        fragment.runPending(false);
    }

    public static void finishLoad(ExplorerFragment fragment) {
        if (fragment.isActivityFinishing()) return;
        fragment.getProgressBar().setVisibility(View.GONE);
        fragment.onPageReady();
        fragment.runPending(false);
    }

    public final void onPageReady() {
    }

    public final void openPage(BaseEntry entry) {
        // Enabled entries always load a fresh page. Otherwise a cached page for the entry is
        // reused, and a page is loaded only on a cache miss.
        if (entry.isEnabled()) {
            loadPage(entry, this);
            return;
        }
        ToolbarItemBase entryModel = getPageCache().findPage(entry);
        if (entryModel != null) {
            showPage(entryModel);
        } else {
            loadPage(entry, this);
        }
    }

    public static final void loadPage(BaseEntry entry, ExplorerFragment fragment) {
        // execute hands the built page to bindPage, which adds it to the cache and shows it.
        entry.execute(fragment, page -> bindPage(entry, fragment, page));
    }

    public final void removePage(ToolbarItemBase page) {
        int removeIndex;
        removeIndex = getPageCache().indexOf(page);
        // A negative index means the page is not in the cache, and nothing happens.
        if (removeIndex >= 0) {
            removePageAt(removeIndex);
        }
    }

    public final void removePageAt(int index) {
        // Ignored until loadStartPage has run.
        if (!hasStartPage()) {
            return;
        }
        LazyViewPage item = getPageCache().getPageAt(index);
        if (item == null) {
            return;
        }
        getPageCache().removeAt(index);
        // Clearing currentPage keeps showPage from hiding a removed page later. No other page is
        // shown here in its place.
        if (Intrinsics.areEqual(item, currentPage)) {
            currentPage = null;
        }
        item.tryHideView();
        item.notifyShownIfCreated();
    }

    public final void clearPages() {
        if (!hasStartPage()) return;
        getPageCache().clear();
    }

    public final PageCache getPageCache() {
        return (PageCache) pagesLazy.getValue();
    }

    public static Unit bindPage(BaseEntry entry, ExplorerFragment fragment, ToolbarItemBase page) {
        page.setModel(entry);
        page.bindComponent(fragment);
        Integer selectedIndexed = fragment.getPageCache().getSelectedIndex().getValue();
        // The new page takes the cache's selected index as its position, or 0 when that value is
        // null.
        page.setPosition(selectedIndexed != null ? selectedIndexed.intValue() : 0);
        fragment.getPageCache().add(page);
        fragment.showPage(page);
        return Unit.INSTANCE;
    }

    public final void setBar(ToolbarHolder toolbar) {
        bar = toolbar;
    }

    public final ToolbarHolder getBar() {
        ToolbarHolder toolbarHolder = bar;
        if (toolbarHolder != null) {
            return toolbarHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bar");
        return null;
    }

    public final View showPage(ToolbarItemBase cell) {
        ToolbarItemBase current = currentPage;
        int index;
        if (current != null) {
            // Showing the page that is already current returns its view without adding it again.
            if (Intrinsics.areEqual(current, cell)) {
                return cell.requireView();
            }
            LazyViewPage previous = currentPage;
            if (previous != null) {
                previous.tryHideView();
            }
            // -1 appends the new page after the earlier children. When nothing was shown yet,
            // index 0 puts the page before the toolbar, which also sits at index 0. A FrameLayout
            // draws later children on top, so the toolbar stays visible.
            index = -1;
        } else {
            index = 0;
        }

        cell.tryHideView();

        View view = cell.getOrCreateView(getContainer());
        view.setVisibility(View.VISIBLE);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Offsets the page by the toolbar height set in initViews.
        params.topMargin = getBar().getCount();
        if (index < 0) {
            getContainer().addView(view, params);
        } else {
            getContainer().addView(view, index, params);
        }
        // currentPage is updated before the toolbar menu is bound to the page.
        currentPage = cell;
        getBar().bindMenu(cell);
        cell.notifyHidden();
        return view;
    }

    public final void onBarHome() {
        // The toolbar's home click returns to the start page once that page exists.
        if (hasStartPage()) {
            MonitorPageFragment monitorPageFragment = startPage;
            if (monitorPageFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startPage");
                monitorPageFragment = null;
            }
            showPage(monitorPageFragment);
        }
    }

    public final ProgressBar getProgressBar() {
        return (ProgressBar) progressBarHolder.getValue(this, D[2]);
    }

    public final void runPending(boolean finished) {
        // The callback is cleared after the call, so it runs at most once per assignment.
        if (this.onPending != null) {
            Function1<? super Boolean, Unit> pending = this.onPending;
            if (pending != null) {
                pending.invoke(finished);
            }
        }
        this.onPending = null;
    }

    @Override
    public void saveStateTo(Bundle state) {
        super.saveStateTo(state);
        ToolbarItemBase current = currentPage;
        // The saved index is the current page's position in the cache. On restore, showPages shows
        // the first page for any index outside the restored list.
        Integer idx = current != null ? Integer.valueOf(getPageCache().indexOf(current)) : null;
        ArrayList<PageState> pages = getPageCache().getPages();
        state.putParcelable("explorer_state", new ExplorerStateData(idx, pages));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

}
