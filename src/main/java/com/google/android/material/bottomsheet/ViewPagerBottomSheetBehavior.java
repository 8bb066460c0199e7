package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;

/**
 * A bottom sheet behaviour for a sheet that holds a pager: the sheet's nested scrolling child is
 * looked for in the page shown, not in the first page. It sits in the behaviour's package for the
 * scrolling child it looks up and keeps.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /** The sheet's content that names the scrolling view of the page it shows. */
    public interface ScrollingChildProvider {
        View findScrollingChild(View sheet);
    }

    private ScrollingChildProvider scrollingChildProvider;

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setScrollingChildProvider(ScrollingChildProvider provider) {
        this.scrollingChildProvider = provider;
    }

    @Override
    View findScrollingChild(View view) {
        if (scrollingChildProvider != null) {
            return scrollingChildProvider.findScrollingChild(view);
        }
        if (view instanceof ViewPager2) {
            View page = currentPage((ViewPager2) view);
            return page != null ? super.findScrollingChild(page) : null;
        }
        if (view instanceof ViewPager) {
            View page = currentPage((ViewPager) view);
            return page != null ? super.findScrollingChild(page) : null;
        }
        return super.findScrollingChild(view);
    }

    /**
     * Looks the scrolling child up again; called after the pager shows another page.
     */
    public final void updateScrollingChild() {
        V sheet = viewRef != null ? viewRef.get() : null;
        if (sheet != null) {
            nestedScrollingChildRef = new WeakReference<>(findScrollingChild(sheet));
        }
    }

    private static View currentPage(ViewPager2 pager) {
        View list = pager.getChildAt(0);
        if (list instanceof RecyclerView) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) list).getLayoutManager();
            return layoutManager != null ? layoutManager.findViewByPosition(pager.getCurrentItem()) : null;
        }
        return null;
    }

    private static View currentPage(ViewPager pager) {
        // The page shown is the one laid out where the pager has scrolled to.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (!((ViewPager.LayoutParams) child.getLayoutParams()).isDecor && child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        return null;
    }
}
