/*
 * Base fragment for a reader page that holds a header view and a footer view, which subclasses
 * create and store through the setters. A page counts as ready only when the stored layout mode
 * matches its page type and both views are set. setIcon shows the page type's icon and, on a
 * debounced click, looks up the FileSetHandler component from the fragment's events and calls
 * getResult on it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.List;
import kotlin.Unit;

public abstract class PageFragment extends BaseFragment3 {
    public View headerView;
    public View footerView;

    public void onCreateHook() { }

    public void onPauseHook() { }

    public abstract boolean isActive();

    public abstract List<File> getFiles();

    public abstract BookLayoutMode getPageType();

    public final View getHeaderView() {
        return this.headerView;
    }

    public final View getFooterView() {
        return this.footerView;
    }

    public abstract boolean canSwitch();

    public abstract View createHeaderView(LayoutInflater inflater, ViewGroup container);

    public abstract View createFooterView(LayoutInflater inflater, ViewGroup container);

    /**
     * Returns false with no side effects when switching is not allowed. Otherwise it calls
     * isActive, ignores that value, and reports the back press as handled.
     */
    public boolean tryHandleBack() {
        if(!canSwitch()) {
            return false;
        }
        this.isActive();
        return true;
    }

    /**
     * These default hooks only reject null views, and subclasses override them to react.
     */
    public void onViewsAttached(View header, View footer) {
        header.getClass();
        footer.getClass();
    }

    public void onViewsChanged(View header, View footer) {
        header.getClass();
        footer.getClass();
    }

    public void onViewsDetached(View header, View footer) {
        header.getClass();
        footer.getClass();
    }

    public abstract void bindContent();

    public abstract void release();

    public final void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public final void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public final void setIcon(ImageView view) {
        view.getClass();
        // The icon is the page type's, so it changes with getPageType.
        view.setImageResource(getPageType().getIconRes());
        ViewUtils2.setDebouncedClickHandlerDefault(view, 0L, clickedView -> {
                PageFragment.postClickEvent(PageFragment.this, (View) clickedView);
                return Unit.INSTANCE;}, 1, null);
    }

    public final boolean isPageReady() {
        BookSettings docStyle = MmkvConfigStore.getConstValue();
        // For example, a stored layout mode equal to getPageType with a null footer still gives
        // false.
        return docStyle.getLayoutMode() == getPageType() && headerView != null && footerView != null;
    }

    public static Unit postClickEvent(PageFragment fragment, View view) {
        view.getClass();
        fragment.events().requireComponent(FileSetHandler.class).getResult();
        return Unit.INSTANCE;
    }
}
