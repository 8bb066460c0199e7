/*
 * Hosts a book's directory page inside a reward-style screen keyed to the statistic-book feature.
 * newInstance stores the book's directory under "book_dir" in the arguments. createFragment later
 * reads it back, ensures the directory, loads the book and wraps a DirectoryPage with padding
 * bounds. onViewCreated sets up the toolbar so navigation finishes the activity and any menu item
 * opens an edit dialog, whose chosen count display mode is written to the config store and
 * committed.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BookHostFragment extends BaseRewardFragment2 {
    public static final Companion companion = new Companion(null);
    
    public final FeatureKey category;
    public final String fragmentTag;
    public final Class<? extends Fragment> fragmentClass;
    
    @Override
    public FeatureKey getScreenData() {
        return category;
    }
    
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }
    
    @Override
    public Fragment createFragment() {
        Bundle args = getArguments();
        File bookDir = (args != null) ? BundleUtils.get(args, "book_dir", File.class) : null;
        // A missing argument bundle or book_dir entry yields null instead of a fragment, as does a
        // directory the loader can't turn into a book.
        if (bookDir == null) {
            return null;
        }
        FileUtils.ensureDirectory(bookDir, false);
        Book book = BookLoader.createBook(bookDir);
        if (book == null) {
            return null;
        }
        
        AccessController controller = StringProvider.get();
        int padSide = controller.getDimen(ResourceIds8.horizontalPadding);
        int padTop = controller.getDimen(ResourceIds8.topPadding);
        int padBottom = controller.getDimen(ResourceIds8.bottomPadding);
        
        Fragment fragment = DirectoryPage.Companion.newInstance(book.getDir());
        // Horizontal padding goes on both sides, and the bottom adds the side padding to the
        // bottom padding: side 16 and bottom 8 give left 16, right 16 and bottom 24.
        Rect rect = new Rect();
        rect.left = padSide;
        rect.top = padTop;
        rect.right = padSide;
        rect.bottom = padBottom + padSide;
        ItemBounds bounds = new ItemBounds(rect, null, null, null, 14, null);
        return ViewAdjustorArgs.withViewAdjustor(fragment, bounds);
    }
    
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        public Companion() {
        }
        
        public final BookHostFragment newInstance(Book book) {
            book = (Book) Objects.requireNonNull(book);
            BookHostFragment fragment = new BookHostFragment();
            Bundle args = fragment.getArguments();
            if (args == null) {
                // setArguments is not allowed once state is saved, so such a fragment is returned
                // without book_dir, and its createFragment would then produce null.
                if (fragment.isAdded() || fragment.isStateSaved()) {
                    return fragment;
                }
                args = new Bundle();
                fragment.setArguments(args);
            }
            // The directory is stored as a Serializable File, matching the File.class lookup in
            // createFragment.
            args.putSerializable("book_dir", book.getDir());
            return fragment;
        }
    }
    
    public final void showEditDialog() {
        // Does nothing until the hosted fragment exists.
        if (!hasFragment()) {
            return;
        }
        
        DialogParams params = new DialogParams(
            Integer.valueOf(StringIds.editBookTitle),
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, -2, 3, null);
        
        // The dialog starts from the stored count display mode, and handleResult receives the
        // user's choice.
        DialogParams.of(params, CountDisplayMode.class,
            MmkvConfigStore.getImportValue().getCountDisplayMode(), false, false,
            BookHostFragment::handleResult, 12, null).showOrNull(getActivity());
    }
    
    public static void onNavigationClick(BookHostFragment fragment, View v) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
    
    /**
     * The item is not checked, so every menu item opens the edit dialog; returning true marks the
     * click as handled.
     */
    public static boolean onMenuItemClick(BookHostFragment fragment, MenuItem item) {
        fragment.showEditDialog();
        return true;
    }
    
    /**
     * Runs as the dialog's result callback, replacing the stored mode with the chosen one and
     * committing it.
     */
    public static Unit handleResult(CountDisplayMode amount) {
        amount = (CountDisplayMode) Objects.requireNonNull(amount);
        MmkvConfigStore.getImportValue().setCountDisplayMode(amount);
        MmkvConfigStore.getImportValue().commit();
        return Unit.INSTANCE;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view = Objects.requireNonNull(view);
        super.onViewCreated(view, savedInstanceState);
        Analytics.get(Analytics.DEFAULT, null, 1, null).getTracker().track(view);
        getToolbar8().setTitle(StringIds.bookTitle);
        getToolbar8().setNavigationOnClickListener(v -> onNavigationClick(this, v));
        getToolbar8().inflateMenu(MenuIds.bookMenu);
        getToolbar8().setOnMenuItemClickListener(item -> onMenuItemClick(this, item));
    }
    
    public BookHostFragment() {
        // The tag and the class both point at DirectoryPage, the fragment type that createFragment
        // builds.
        category = FeatureKey.STATISTIC_BOOK;
        fragmentTag = DirectoryPage.class.getSimpleName();
        fragmentClass = DirectoryPage.class;
    }
}
