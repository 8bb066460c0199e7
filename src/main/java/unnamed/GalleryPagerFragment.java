/*
 * Shows items as a ViewPager2 of grid pages inside a RatioFrameLayout. Both views are looked up
 * lazily through view-binding delegates, each given the matching $$delegatedProperties entry.
 * bindPages sets the frame ratio, chunks the item list into MenuPage objects and hands them to a
 * new ItemGridAdapter together with the host sheet.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import core.kit.widget.ratio.RatioFrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class GalleryPagerFragment extends PagedListFragment {
    /**
     * Index 0 is frameLayout and 1 is viewPager; the two getters rely on this order.
     */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] $$delegatedProperties = (KProperty<Object>[]) new KProperty[]{
            new PropertyReference1Impl(GalleryPagerFragment.class, "frameLayout",
                    "getFrameLayout()Lcore/kit/widget/ratio/RatioFrameLayout;", 0),
            new PropertyReference1Impl(GalleryPagerFragment.class, "viewPager",
                    "getViewPager()Landroidx/viewpager2/widget/ViewPager2;", 0)};
    public final int layoutResId = LayoutIds.pagedGallery;
    public final LazyView frameLayout$delegate = ViewBindingDelegate.bindView$default(this, ActionIds.frameLayout, null, 2, null);
    public final LazyView viewPager$delegate = ViewBindingDelegate.bindView$default(this, ActionIds.viewPager, null, 2, null);

    public final RatioFrameLayout getFrameLayout() {
        return (RatioFrameLayout) this.frameLayout$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final ViewPager2 getViewPager() {
        return (ViewPager2) this.viewPager$delegate.getValue(this, $$delegatedProperties[1]);
    }

    @Override // unnamed.PagedListFragment
    public void bindPages(ActionSheetFragment host, List<? extends Item2> items, int limit) {
        getFrameLayout().setContentRatio(true);
        LayoutVariantsKt.applyRatio(getFrameLayout(), 4.0f, 5.0f, 0.8333333f);
        List<MenuPage> arrayList = new ArrayList<>();
        Iterator<? extends Item2> it = items.iterator();
        List arrayList2 = null;
        int i = 0;
        // Items are split into pages of at most 20 entries.
        while (it.hasNext()) {
            Item2 arrayItem = it.next();
            // The page list is created lazily, so a list whose size is a multiple of 20 ends with
            // no empty page: 40 items give exactly two pages, 45 give pages of 20, 20 and 5, and
            // an empty list gives an adapter with no pages.
            if (arrayList2 == null) {
                arrayList2 = new ArrayList<>();
            }
            arrayList2.add(arrayItem);
            if (++i >= 20) {
                arrayList.add(new MenuPage(arrayList2));
                arrayList2 = null;
                i = 0;
            }
        }
        if (arrayList2 != null) {
            arrayList.add(new MenuPage(arrayList2));
        }
        getViewPager().setAdapter(new ItemGridAdapter(host, arrayList));
    }

    @Override // unnamed.PagedListFragment
    public int getLayoutRes() {
        return this.layoutResId;
    }
}
