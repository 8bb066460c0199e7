/*
 * Fragment that lays items out in a ViewPager2 inside a RatioFrameLayout, one page per 20 items.
 * Both views are bound lazily by resource id through ViewBinder2, and the properties array
 * supplies the property references passed to their getValue.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import core.kit.widget.ratio.RatioFrameLayout;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class RatioPagerFragment extends ListFragmentBase {
    /**
     * Order matters: index 0 is used by getFrameLayout and index 1 by getViewPager.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{
            new PropertyReference1Impl(RatioPagerFragment.class, "frameLayout",
                    "getFrameLayout()Lcore/kit/widget/ratio/RatioFrameLayout;", 0),
            new PropertyReference1Impl(RatioPagerFragment.class, "viewPager",
                    "getViewPager()Landroidx/viewpager2/widget/ViewPager2;", 0)};

    public final int layoutRes31 = ResourceIds3.resIdW;

    public final LazyView frameLayout = ViewBinder2.bindView(this, ResourceIds11.frameLayoutId, null, 2, null);

    public final LazyView viewPager = ViewBinder2.bindView(this, ResourceIds11.viewPagerId, null, 2, null);

    @Override
    public int getLayoutRes() {
        return this.layoutRes31;
    }

    public final RatioFrameLayout getFrameLayout() {
        return (RatioFrameLayout) frameLayout.getValue(this, properties[0]);
    }

    public final ViewPager2 getViewPager() {
        return (ViewPager2) viewPager.getValue(this, properties[1]);
    }

    @Override
    public void populate(PageContext pageContext, List<? extends Item2> mutableList, int i) {
        RatioFrameLayout ratioFrameLayout = getFrameLayout();

        ratioFrameLayout.setContentRatio(true);
        RatioCalculatorKt.applyRatio(ratioFrameLayout, 4.0F, 5.0F, 0.8333333F);
        // Split the items into pages of at most 20 entries.
        List<MenuPage> pages = new ArrayList<>();
        // A page is created only when an element arrives and is closed at 20, so 45 items give
        // pages of 20, 20 and 5. Exactly 40 give two pages with no empty trailing page, and an
        // empty list gives no pages.
        List currentPage = null;
        for (Item2 element : mutableList) {
            if (currentPage == null) {
                currentPage = new ArrayList();
            }

            currentPage.add(element);
            if (currentPage.size() >= 20) {
                pages.add(new MenuPage(currentPage));
                currentPage = null;
            }
        }

        if (currentPage != null) {
            pages.add(new MenuPage(currentPage));
        }

        // Each populate call sets a new adapter, replacing any earlier pages.
        getViewPager().setAdapter(new NestedRecyclerAdapter(pageContext, pages));
    }
}
