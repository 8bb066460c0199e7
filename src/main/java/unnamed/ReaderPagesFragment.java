/*
 * Shows a book's volume files as pages in a ViewPager2, with a tab strip in the header and a
 * floating action menu added into the host fragment's view. onViewReady builds the adapter, the
 * page callback and the menu; refresh starts an asynchronous BookLoader whose result flows through
 * onPagesLoaded into applyLoadedPages, which patches the adapter, optionally jumps to a pending
 * file and rebuilds tabs only when the file list changed. The isLoading flag, flipped by
 * setScrollLocked from the sync and picker paths, decides whether scrolling may hide the menu
 * button. The header and content views must be inflated before onViewReady, and the adapter must
 * exist before setupFloatingMenu runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import core.kit.CoreApp;
import core.kit.widget.state.StateLayout;
import core.writer.activity.book.struct.tab.TabPagesAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;

public final class ReaderPagesFragment extends BaseFragment implements BookAccessor, View.OnClickListener, View.OnLongClickListener {

    /**
     * Returned unchanged by getLayoutMode, so this fragment always reports the TAB mode.
     */
    public final LayoutMode pageKind = LayoutMode.TAB;

    /**
     * Resolved lazily into a CounterStore through getViewModel; onScrollProgress increments it and
     * setupFloatingMenu binds it to the adapter's scroll helper.
     */
    public final kotlin.Lazy viewModel = new ViewModelDelegate<>(
        this,
        ClassRefs.of(CounterStore.class),
        true
    );

    /**
     * Created in setupFloatingMenu; setScrollLocked and setLoadingState dereference it without a
     * null check, so they need the menu to be set up first.
     */
    public FabScrollCoordinator scrollCoordinator;

    public ReaderHeaderBinding headerBinding;

    public ReaderPagesBinding layoutBinding;

    public TabPagesAdapter adapter;

    public FloatingActionMenu floatingMenu;

    /**
     * Changed only by setScrollLocked: set by onSyncRequested, cleared by exitSelectionMode and
     * when the fragment starts hiding.
     */
    public boolean isLoading;

    /**
     * Last isScrolling value seen by onScrollProgress; null until the first call, and
     * setLoadingState treats null the same as false.
     */
    public Boolean visibleState;

    /**
     * Last loaded result; the reload paths call invalidate(true) on it before refreshing, and
     * refresh skips starting a load while it still reports loading.
     */
    public BookVolumes loadJob;

    /**
     * Consumed by the next refresh, which captures its canonical path and clears it so only one
     * load tries to select it.
     */
    public File pendingFile;

    public final TabMediatorFactory tabMediator = new TabMediatorFactory();

    private final CounterStore getViewModel() {
        return (CounterStore) this.viewModel.getValue();
    }

    /**
     * True whenever the state layout shows something other than its content; refresh,
     * onSyncRequested and showFilePicker do nothing in that case.
     */
    private final boolean isLayoutLocked() {
        return !layoutBinding.stateLayout.isContentVisible();
    }

    @Override
    public LayoutMode getLayoutMode() {
        return pageKind;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, ViewGroup parent) {
        // Kept so onViewReady can wire the header buttons and the tab mediator can reach the tab
        // layout.
        ReaderHeaderBinding binding = ReaderHeaderBinding.inflate(inflater, parent, false);
        headerBinding = binding;
        FrameLayout root = binding.getRoot();
        return root;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        ReaderPagesBinding binding = ReaderPagesBinding.inflate(inflater, parent, false);
        layoutBinding = binding;
        StateLayout root = binding.getRoot();
        return root;
    }

    @Override
    public void onClick(View v) {
        // Both ids belong to the floating menu buttons; the menu is closed before a dialog opens
        // so it is not left expanded behind it.
        int id = v.getId();
        if (id == ResourceIds12.k3) {
            closeFloatingMenu();
            openPageGallery();
        } else if (id == ResourceIds12.j3) {
            closeFloatingMenu();
            openPageSheet();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Only long presses on tab views are handled; the tab's position indexes the adapter, and
        // the file at that position goes to the FileListener. Returning true consumes the press.
        TabLayout.TabView tabView = v instanceof TabLayout.TabView ? (TabLayout.TabView) v : null;
        if (tabView == null) return false;
        TabLayout.Tab tab = tabView.getTab();
        if (tab == null) return false;
        File file = (File) adapter.get(tab.getPosition());
        events().get(FileListener.class).onFileAdded(file);
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // An open floating menu takes the back press first; only when nothing was closed does the
        // base class handle it.
        return closeFloatingMenu() || super.onBackPressed();
    }

    @Override
    public void onShowStarted(View frame, View content) {
        super.onShowStarted(frame, content);
        floatingMenu.setVisibility(View.VISIBLE);
        getHostEvents().ifAvailable(FragmentCallbacks.class, ReaderPagesFragment::restoreHostState);
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            refresh();
        }
    }

    @Override
    public void onHideStarted(View frame, View content) {
        super.onHideStarted(frame, content);
        // INVISIBLE hides the menu but keeps its space; leaving the screen while locked also
        // unlocks, which re-enables the button coordinator.
        floatingMenu.setVisibility(View.INVISIBLE);
        if (isLoading) {
            setScrollLocked(false);
        }
    }

    @Override
    public void onViewReady(View frame, View content) {
        super.onViewReady(frame, content);
        // The adapter must exist before setupFloatingMenu below, which reads adapter.getHelper().
        adapter = new TabPagesAdapter(this);
        ReaderHeaderBinding headerBinding = this.headerBinding;
        ImageButton backButton = headerBinding.backButton;
        setListener(backButton);
        ViewPager2 pager = layoutBinding.pager;
        pager.setAdapter(adapter);
        ViewPager2 pager2 = layoutBinding.pager;
        pager2.registerOnPageChangeCallback(new PageChangeListener());
        setupFloatingMenu();
        ImageButton menuButton = headerBinding.menuButton;
        // The header menu button opens the file picker through a throttled click action.
        ViewClickUtils.setThrottledClickAction(menuButton, 0L,
            (Mapper<View, Unit>) v -> onHeaderButtonTap(this, v), 1, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the previous result still reports loading and the current page has an item, only that
        // page is repainted. Otherwise the result is invalidated and a full reload starts; for
        // example, with loadJob null, staleDraw stays true and refresh runs.
        boolean loading = loadJob != null && loadJob.isLoading();
        boolean staleDraw = true;
        if (loading) {
            int position = layoutBinding.pager.getCurrentItem();
            if (adapter.getItem(position) != null) {
                adapter.notifyItemChanged(position, "refresh");
                staleDraw = false;
            }
        }
        if (staleDraw) {
            BookVolumes job = loadJob;
            if (job != null) job.invalidate(true);
            refresh();
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Nothing is loaded before the fragment is ready and resumed, or while the state layout
        // does not report its content visible. onResume calls refresh again later.
        if (!isReady() || isLayoutLocked() || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        // A result that still reports loading blocks a second load from starting at the same time.
        BookVolumes job = loadJob;
        if (job != null && job.isLoading()) {
            return;
        }

        File pending = pendingFile;
        // The target is turned into a canonical path so it can be matched against the loaded files
        // in applyLoadedPages.
        String targetPath = pending != null ? FileUtils2.canonicalPath(pending) : null;
        pendingFile = null;

        Showable2 progressView = layoutBinding.stateLayout.getStateView();
        final String finalPath = targetPath;
        // The load runs BookLoader against book() and binds its progress to the state view;
        // success goes to applyLoadedPages through onPagesLoaded, and failure goes to onLoadError,
        // which closes the activity.
        TaskExtKt.launchAsync(
                TaskExtKt2.simplify(new BookLoader(), book()),
                ChapterStoreFactory.create(this),
                null,
                2,
                null
            )
            .bindTo(progressView)
            .onSuccess(result -> onPagesLoaded(this, finalPath, (BookVolumes) result))
            .onError(throwable -> onLoadError(this, (Throwable) throwable))
            .start();
    }

    public final void applyLoadedPages(String targetPath, BookVolumes result) {
        loadJob = result;

        // Captured before the patch: true on the first load into an empty adapter, where the fresh
        // binding makes an explicit page repaint unnecessary.
        boolean isCacheFresh = adapter.isEmpty();
        adapter.patch(result.getVolumes(), false);

        // An empty target string is treated the same as no target.
        String resolvedTarget = targetPath == null || targetPath.length() == 0 ? null : targetPath;

        // Linear search by canonical path; index stays -1 when no file matches. With volumes [a,
        // b, c] and the target equal to b's path, index becomes 1.
        int index = -1;
        List volumes = result.getVolumes();
        int i = 0;
        Iterator iterator = volumes.iterator();
        while (iterator.hasNext()) {
            if (Objects.equals(FileUtils2.canonicalPath((File) iterator.next()), resolvedTarget)) {
                index = i;
                break;
            }
            i++;
        }

        int currentIndex = layoutBinding.pager.getCurrentItem();

        // Continuing the example with the pager on page 0, it smoothly moves to page 1, tabs
        // update, and no repaint is needed because the page changes. If index is -1 or already
        // current, the code falls through.
        if (index >= 0 && index != currentIndex) {
            layoutBinding.pager.setCurrentItem(index, true);
            tabMediator.updateTabsIfChanged();
            return;
        }

        tabMediator.updateTabsIfChanged();

        // When the list was already populated, the page kept on screen is repainted with the
        // "refresh" payload so it reflects the new result.
        if (!isCacheFresh) {
            adapter.notifyItemChanged(currentIndex, "refresh");
        }
    }

    /**
     * Used as the page sheet's selection callback: the chosen file becomes the target of the
     * reload started here.
     */
    public static Unit setFileAndRefresh(ReaderPagesFragment fragment, File file) {
        fragment.pendingFile = file;
        fragment.refresh();
        return Unit.INSTANCE;
    }

    /**
     * The book folder itself is matched by reference and gets a fixed string resource; other files
     * show their path relative to the folder, or their display name when no relative path is
     * returned.
     */
    public static final CharSequence titleFor(BookManager book, File file) {
        if (file == book.getFolder()) {
            return AppContext2.getInstance().getString(ResourceIds10.x5);
        }
        String relative = FileUtils2.getRelativePath(file, book.getFolder());
        return relative != null ? relative : FileUtils3.getDisplayName(file);
    }

    public static CharSequence itemTitle(BookManager book, File file) {
        return titleFor(book, file);
    }

    /**
     * Returns whether a menu was actually open and closed, which lets onBackPressed decide whether
     * to consume the press.
     */
    public final boolean closeFloatingMenu() {
        if (floatingMenu == null || !floatingMenu.isOpened()) return false;

        boolean animate = true;
        floatingMenu.close(animate);
        return true;
    }

    public final void setupFloatingMenu() {
        // Runs once: a second call returns as soon as a menu exists. If the host fragment has no
        // ViewGroup view, nothing is set up and scrollCoordinator stays null.
        if (floatingMenu != null) return;
        Fragment fragment = getHostFragment();
        View view = fragment != null ? fragment.getView() : null;
        ViewGroup parent = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (parent == null) return;

        Context context = parent.getContext();
        // The activity's inflater is preferred; otherwise one is built from the view's context, or
        // from the application instance when the context is null.
        Activity hostActivity = context instanceof Activity ? (Activity) context : null;
        LayoutInflater inflater = hostActivity != null ? hostActivity.getLayoutInflater() : null;
        if (inflater == null) {
            inflater = LayoutInflater.from(context == null ? CoreApp.Companion.getInstance() : context);
        }
        MenuBinding menu = MenuBinding.inflate(inflater, parent, false);
        parent.addView(menu.getRoot());
        floatingMenu = menu.getRoot();
        floatingMenu.setClosedOnTouchOutside(true);

        FloatingActionButton secondaryButton = menu.secondaryButton;
        // Both menu buttons route their throttled clicks to onClick.
        ViewClickUtils.setThrottledClickListener$default(secondaryButton, this, 0L, 2, null);
        FloatingActionButton primaryButton = menu.primaryButton;
        ViewClickUtils.setThrottledClickListener$default(primaryButton, this, 0L, 2, null);

        // Setup scroll animator for FAB show/hide
        FloatingActionButton primary = ViewUtils.findMenuButton(floatingMenu);
        // The coordinator shows and hides the primary menu button as pages scroll.
        scrollCoordinator = new FabScrollCoordinator(primary);
        FabMenuAnimator.setupMenuAnimation(scrollCoordinator, floatingMenu, primary);

        EdgeInsetsHandler handler = Analytics.getInstance(Analytics.companion, null, 1, null).createEdgeHandler();
        handler.installOn(floatingMenu);

        // Scroll events from the adapter's helper feed the coordinator, and CounterBinder ties the
        // same helper to the CounterStore view model.
        ScrollHelper helper = adapter.getHelper();
        helper.addScrollListener(scrollCoordinator.getHelper().getScrollListener());
        TabPagesAdapter adapter = this.adapter;
        CounterBinder.bind(adapter.getHelper(), getViewModel(), false, 2, null);
    }

    public final void openPageGallery() {
        int selectedIndex = layoutBinding.pager.getCurrentItem();
        // The arguments carry the canonical book folder path, the current page index and the page
        // list, which is copied into an ArrayList only when it is not already one.
        List<File> pages = getPages();
        Bundle args = new BookVolumeCategory(FileUtils2.canonicalPath(book().getFolder()), selectedIndex,
            pages instanceof ArrayList ? (ArrayList) pages : new ArrayList<>(pages)).toBundle();

        PathPickerDialog dialog = new PathPickerDialog();
        Bundle arguments = dialog.getArguments();
        // Existing arguments are merged into; new ones are set only while the dialog is neither
        // added nor has saved state.
        if (arguments != null) {
            arguments.putAll(args);
        } else if (!dialog.isAdded() && !dialog.isStateSaved()) {
            dialog.setArguments(args);
        }

        AutoOpenUtilsKt.enableAutoOpen(dialog).showInActivity(getActivity());
    }

    public final void openPageSheet() {
        int selectedIndex = layoutBinding.pager.getCurrentItem();
        // Builds the same arguments as openPageGallery, but a file selected in this sheet becomes
        // the pending target and triggers a reload.
        List<File> pages = getPages();
        Bundle args = new BookVolumeCategory(FileUtils2.canonicalPath(book().getFolder()), selectedIndex,
            pages instanceof ArrayList ? (ArrayList) pages : new ArrayList<>(pages)).toBundle();

        CacheToggleFragment dialog = new CacheToggleFragment();
        Bundle arguments = dialog.getArguments();
        if (arguments != null) {
            arguments.putAll(args);
        } else if (!dialog.isAdded() && !dialog.isStateSaved()) {
            dialog.setArguments(args);
        }

        dialog.setOnFileSelected(file -> setFileAndRefresh(this, file)).showInActivity(getActivity());
    }

    @Override
    public void refreshChapterTitles() {
        ViewUtils.notifyAdapterItemChanged(adapter, "refresh_chapter_titles");
    }

    @Override
    public List<File> getPages() {
        // Returns an empty list before onViewReady has created the adapter.
        if (adapter == null) return Lists.emptyList();
        return CollectionUtils4.toList(adapter);
    }

    @Override
    public boolean exitSelectionMode() {
        // Returns true only if the fragment was actually locked; the host state is restored to
        // expanded either way.
        boolean changed = setScrollLocked(false);
        FragmentCallbacks callbacks = getHostEvents().get(FragmentCallbacks.class);
        callbacks.updateState(Boolean.TRUE, Boolean.TRUE);
        return changed;
    }

    @Override
    public void onBookChanged() {
        // Book changes are ignored until onViewReady has created the adapter.
        if (adapter == null) {
            return;
        }
        refresh();
    }

    @Override
    public void onSyncRequested() {
        // Acts as a toggle: a second request while locked leaves the locked mode instead of
        // entering it again.
        if (isLayoutLocked()) return;
        if (isLoading()) {
            exitSelectionMode();
            return;
        }

        HeaderExpandable headerExpandable = events().get(HeaderExpandable.class);
        // Collapses the header, locks scrolling so the menu button stays shown, and sets the host
        // state to collapsed.
        HeaderExpandable.setHeaderExpandedWithDefaults$default(headerExpandable, false, false, 2, null);

        setScrollLocked(true);
        getHostEvents().get(FragmentCallbacks.class).updateState(Boolean.FALSE, Boolean.FALSE);

        ChapterSort current = AppServices.getLogger().getSortOrder();
        ChapterSort target = ChapterSort.MANUALLY;
        // Only when the sort order is not MANUALLY does a dialog explain the switch; once that
        // dialog is dismissed, setManualSyncMode stores MANUALLY and shows a toast.
        if (current != target) {
            String message = AppContext2.getInstance()
                .getFormattedString(ResourceIds10.A3, target.toString());
            DialogHolder active = DialogBuilder.setPositiveButtonDefaults(
                    new DialogBuilder(
                        Integer.valueOf(ResourceIds10.N7),
                        null,
                        null,
                        message,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        -10, 3, null),
                    ResourceIds10.k0,
                    null,
                    2,
                    null)
                .showOrNull(getActivity());
            if (active != null) active.addOnDismissListener(ReaderPagesFragment::setManualSyncMode);
        }
    }

    public static Unit setManualSyncMode() {
        AppServices.getLogger().setSortOrder(ChapterSort.MANUALLY);
        AppContext2.getInstance().showToast(ResourceIds10.Ib);
        return Unit.INSTANCE;
    }

    public static Unit onFilesPicked(BookManager book, ReaderPagesFragment fragment, List result) {
        // An empty selection changes nothing; otherwise the picked files are added to the shelf
        // under the book folder and the pages are reloaded from scratch.
        if (!result.isEmpty()) {
            ShelfOps.addAll$default(AppServices.getHandle().getShelf(), book.getFolder(), result.iterator(), null, 4, null);

            BookVolumes job = fragment.loadJob;
            if (job != null) job.invalidate(true);
            fragment.refresh();
        }
        return Unit.INSTANCE;
    }

    public static Unit removeFromShelf(BookManager book, ReaderPagesFragment fragment) {
        // Removes the whole book folder from the shelf, then forces a full reload.
        AppServices.getHandle().getShelf().removeBook(book.getFolder());

        BookVolumes job = fragment.loadJob;
        if (job != null) job.invalidate(true);
        fragment.refresh();
        return Unit.INSTANCE;
    }

    public static Unit restoreHostState(FragmentCallbacks callbacks) {
        Boolean expanded = Boolean.TRUE;
        callbacks.updateState(expanded, expanded);
        return Unit.INSTANCE;
    }

    public final void showFilePicker() {
        // Uses the same guards as onSyncRequested, then needs both a book and a non-empty loaded
        // volume list before the dialog is built.
        if (isLayoutLocked()) return;
        if (isLoading()) {
            exitSelectionMode();
            return;
        }

        BookManager book = findBook();
        if (book == null) return;

        BookVolumes currentJob = loadJob;
        List volumes = currentJob != null ? currentJob.getVolumes() : null;
        if (volumes == null || volumes.isEmpty()) return;

        DialogBuilder spec = new DialogBuilder(
            Integer.valueOf(ResourceIds10.Q2),
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null,
            -2, 3, null);
        Context context = getHostContext();
        // The dialog lists every loaded volume, titled through itemTitle; the picked files go to
        // onFilesPicked, and the neutral button removes the book from the shelf.
        DialogBuilder userData = DialogBuilder.setNegativeButtonDefaults(
            RecyclerViewFactory.create$default(
                spec,
                context == null ? CoreApp.Companion.getInstance() : context,
                volumes,
                (Mapper<File, CharSequence>) file -> itemTitle(book, file),
                0,
                (Mapper<List, Unit>) picked -> onFilesPicked(book, this, picked),
                8,
                null
            ).setNeutralButton(ResourceIds10.R7, () -> removeFromShelf(book, this)),
            ResourceIds10.A,
            null,
            2,
            null
        );

        userData.showOrNull(getActivity());
    }

    public static Unit onPagesLoaded(ReaderPagesFragment fragment, String targetPath, BookVolumes result) {
        fragment.applyLoadedPages(targetPath, result);
        return Unit.INSTANCE;
    }

    public static Unit onLoadError(ReaderPagesFragment fragment, Throwable error) {
        // A failed load shows the error and then finishes the hosting activity, so the screen
        // closes instead of staying empty.
        ResourceToaster.showError(AppContext2.getInstance(), ResourceIds10.V1, error, 0, 4, null);

        Activity activity = fragment.getActivity();
        if (activity != null) activity.finish();
        return Unit.INSTANCE;
    }

    public static Unit onHeaderButtonTap(ReaderPagesFragment fragment, View anchor) {
        fragment.showFilePicker();
        return Unit.INSTANCE;
    }

    public final boolean setScrollLocked(boolean locked) {
        // Returns false and skips the adapter notice when the requested state already holds.
        if (isLoading == locked) return false;
        isLoading = locked;

        TabPagesAdapter.sendManualSortDefault(adapter, null, 1, null);

        // Locking shows the button before disabling the coordinator, so scrolling cannot hide it;
        // unlocking re-enables the coordinator first, then hides the button.
        if (locked) {
            FabScrollCoordinator coordinator = scrollCoordinator;
            coordinator.show();
            coordinator.setEnabled(false);
        } else {
            FabScrollCoordinator coordinator = scrollCoordinator;
            coordinator.setEnabled(true);

            coordinator = scrollCoordinator;
            coordinator.hide();
        }
        return true;
    }

    public final void setLoadingState(Boolean loading) {
        Boolean state = visibleState;
        // The coordinator is enabled only when no scroll is in progress and the fragment is not
        // locked. For example, with visibleState FALSE, isLoading false and loading TRUE, it is
        // enabled and the button hides; with visibleState TRUE, the button shows.
        boolean canListen = state == null || Objects.equals(state, Boolean.FALSE);
        boolean enable = canListen && !isLoading;

        FabScrollCoordinator coordinator = scrollCoordinator;
        coordinator.setEnabled(enable);

        if (enable && (loading == null || loading.booleanValue())) {
            scrollCoordinator.hide();
        } else {
            scrollCoordinator.show();
        }
    }

    public final void onScrollProgress(boolean isScrolling, Float scrollPercent) {
        float progress;
        // While scrolling, setLoadingState gets false and the button is shown; once idle, it gets
        // true and the button hides unless the fragment is locked.
        visibleState = isScrolling;
        boolean isIdle = !isScrolling;

        setLoadingState(isIdle);

        if (!isIdle || scrollPercent == null) return;
        progress = scrollPercent.floatValue();

        // Counts as reaching the end only when idle: a percent of 0.99 hides the button and
        // increments the counter, while 0.5 does neither of the extra steps.
        if (progress >= 0.98F) {
            setLoadingState(Boolean.TRUE);
            getViewModel().increment();
        }
    }

    @Override
    public BookManager book() {
        return BookAccessor.super.book();
    }

    @Override
    public BookManager findBook() {
        return BookAccessor.super.findBook();
    }

    @Override
    public <T> T requireService(Class<T> type) {
        return ServiceLookup.super.requireService(type);
    }

    @Override
    public <T> T findService(Class<T> type, Object key) {
        return ServiceLookup.super.findService(type, key);
    }

    /**
     * Rebuilds the tab strip only when the adapter's files change, comparing a hash computed over
     * them.
     */
    public abstract class TabMediatorSync {
        public TabLayoutMediator mediator;
        public Integer cachedHash;

        /**
         * Folds File hashes with factor 31 and returns null for an empty adapter; files with
         * hashes 5 and 7 give 5 * 31 + 7 = 162.
         */
        public final Integer computeContentHash() {
            Iterator iterator = adapter.iterator();
            Integer num = null;
            while (iterator.hasNext()) {
                File item = (File) iterator.next();
                num = num != null ? Integer.valueOf(num.intValue() * 31 + item.hashCode()) : item.hashCode();
            }
            return num;
        }

        public final boolean updateTabsIfChanged() {
            Integer contentHash = this.computeContentHash();
            Integer cached = cachedHash;
            // A null cache never matches, so the first call always rebuilds, and so does every
            // call while the adapter stays empty.
            if (cached != null && Objects.equals(cached, contentHash)) {
                return false;
            }
            cachedHash = contentHash;

            TabLayoutMediator existing = this.mediator;
            // Detaching and re-attaching the existing mediator regenerates all tabs from the
            // adapter; a mediator is only created on the first rebuild.
            if (existing != null) {
                existing.detach();
                existing.attach();
            } else {
                TabLayoutMediator fresh = this.createMediator();
                mediator = fresh;
                fresh.attach();
            }
            return true;
        }

        public abstract TabLayoutMediator createMediator();
    }

    public final class TabMediatorFactory extends TabMediatorSync {
        @Override
        public TabLayoutMediator createMediator() {
            // Requires both bindings and the adapter; the adapter also serves as the tab
            // configuration strategy, with auto-refresh off and smooth scroll on.
            ReaderHeaderBinding headerBinding = ReaderPagesFragment.this.headerBinding;
            TabLayout tabLayout = headerBinding.tabLayout;
            ReaderPagesBinding layoutBinding = ReaderPagesFragment.this.layoutBinding;
            ViewPager2 pager = layoutBinding.pager;
            TabPagesAdapter adapter = ReaderPagesFragment.this.adapter;
            return new TabLayoutMediator(tabLayout, pager, false, true, adapter);
        }
    }

    public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        /**
         * Null until the first selection, which is recorded without a repaint.
         */
        public Integer lastPosition;

        public static void refreshPageAt(int position, ReaderPagesFragment fragment) {
            // The bounds check covers a position that no longer fits the adapter by the time the
            // posted action runs.
            if (position >= 0 && position < fragment.adapter.size()) {
                fragment.adapter.notifyItemChanged(position, "refresh");
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            // The first selection and repeated selections of the same page only record the
            // position.
            if (lastPosition != null && lastPosition == position || lastPosition == null) {
                lastPosition = position;
                return;
            }
            lastPosition = position;

            ViewPager2 pager = layoutBinding.pager;
            ReaderPagesFragment fragment = ReaderPagesFragment.this;
            // The repaint of the newly selected page is posted to the pager instead of running
            // inside the callback.
            pager.post(() -> refreshPageAt(position, fragment));
        }
    }
}
