/*
 * Fragment that holds a ViewPager2 of up to two pages inside a bottom sheet. onCreate registers
 * with the host's bottom-sheet registry so the sheet behavior receives this fragment.
 * onViewCreated builds a FragmentFactory adapter whose pages depend on tabMode and keeps it in
 * pagerAdapter. The page lookup methods read that adapter together with the pager's current item,
 * and they return null while no adapter exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ViewPagerSheetFragment extends BaseFragment3 implements PagerPages, ViewPagerBottomSheetBehavior.new_ {
    /**
     * Property reference that viewPagerDelegate uses to resolve the bound view; index 0 is
     * viewPager.
     */
    public static final KProperty<Object>[] delegates = new KProperty[]{new PropertyReference1Impl(ViewPagerSheetFragment.class, "viewPager", "getViewPager()Landroidx/viewpager2/widget/ViewPager2;", 0)};
    public FragmentFactory pagerAdapter;
    /**
     * Lazily binds the view with id ViewIds.Ib, the same id used for the bottom-sheet registration
     * in onCreate.
     */
    public final LazyView viewPagerDelegate = ViewBinder2.bindView(this, ViewIds.Ib, null, 2, null);
    /**
     * Value 1 shows only the first page, 2 shows only the second, and 0 or any other value shows
     * both. The value must be set before onViewCreated to take effect.
     */
    public int tabMode;

    private final ViewPager2 getViewPager() {
        return (ViewPager2) this.viewPagerDelegate.getValue(this, delegates[0]);
    }

    public static final void attachBehavior(ViewPagerSheetFragment viewPagerSheetFragment, ViewPagerBottomSheetBehavior viewPagerBottomSheetBehavior) {
        viewPagerBottomSheetBehavior.F0(viewPagerSheetFragment);
    }

    @Override
    public void onCreate(Bundle bundle) {
        BaseFragment baseFragment;
        super.onCreate(bundle);
        // Registration happens only when the host is a BaseFragment; any other host silently skips
        // it, and the behavior never receives this fragment.
        Fragment host = requireHostActivity();
        if (host instanceof BaseFragment) {
            baseFragment = (BaseFragment) host;
        } else {
            baseFragment = null;
        }
        if (baseFragment != null) {
            ViewPagerSheetFragment viewPagerSheetFragment = this;
            // The registry calls back with the behavior for id ViewIds.Ib, and attachBehavior
            // passes this fragment to it.
            baseFragment.getBottomSheetRegistry().register(ViewIds.Ib, behavior -> attachBehavior(viewPagerSheetFragment, behavior));
        }
    }

    @Override
    public void onViewCreated() {
        FeatureDialogFragment featureDialogFragment;
        super.onViewCreated();
        // Page fragments are created under the parent page's child fragment manager and lifecycle,
        // not this fragment's own.
        Fragment fragment = requireParentPage();
        if (fragment instanceof FeatureDialogFragment) {
            featureDialogFragment = (FeatureDialogFragment) fragment;
        } else {
            featureDialogFragment = null;
        }
        ActionMode actionMode;
        // Falls back to ActionMode.COMMON when the parent is not a FeatureDialogFragment or
        // reports no mode.
        if (featureDialogFragment == null || (actionMode = featureDialogFragment.getActionMode()) == null) {
            actionMode = ActionMode.COMMON;
        }
        FragmentFactory adapter = new FragmentFactory(actionMode, Objects.requireNonNull(fragment.getChildFragmentManager()), Objects.requireNonNull(fragment.getLifecycle()));
        if (this.tabMode != 2) {
            // Page order follows insertion, so when both pages are shown the first page sits at
            // position 0 and the second at position 1.
            adapter.addItem(keys.getFirstPage(), false);
        }
        if (this.tabMode != 1) {
            adapter.addItem(keys.getSecondPage(), false);
        }
        getViewPager().setAdapter(adapter);
        // pagerAdapter is assigned only after the pager holds the adapter, so the lookups below
        // see null before this point.
        this.pagerAdapter = adapter;
    }

    @Override
    public boolean canShowSkuDetailsFailure() {
        // True when the class at the current position equals the first page key.
        return Objects2.equals(getCurrentPageClass(), keys.getFirstPage());
    }

    @Override
    public Class<?> getCurrentPageClass() {
        Class<?> cls = null;
        FragmentPagerBase fragmentPagerBase = this.pagerAdapter;
        if (fragmentPagerBase != null) {
            ArrayList items = fragmentPagerBase.getItems();
            if (items != null) {
                // Maps the pager's current position to the page class that was added at that
                // index.
                cls = (Class<?>) ListUtils.getOrNull(items, getViewPager().getCurrentItem());
            }
        }
        return cls;
    }

    // Finds the view of the current page that the bottom sheet should treat as its scrolling child.
    @Override
    public View q1(View view) {
        Fragment secondFragment;
        Class<?> cls;
        View pageView;
        Fragment fragment;
        int currentItem = getViewPager().getCurrentItem();
        FragmentPagerBase fragmentPagerBase = this.pagerAdapter;
        if (fragmentPagerBase != null) {
            cls = (Class<?>) fragmentPagerBase.getItem(currentItem);
        } else {
            cls = null;
        }
        // For the first page, the inner view with id ViewIds.Y6 is returned; for the second page,
        // the page's root view; for any other class, null.
        if (Objects2.equals(cls, keys.getFirstPage())) {
            FragmentPagerBase fragmentPagerBase2 = this.pagerAdapter;
            if (fragmentPagerBase2 != null) {
                // The fragment may not exist yet, for example before the pager has created that
                // page, in which case null is returned.
                fragment = fragmentPagerBase2.findFragmentByPosition(currentItem);
            } else {
                fragment = null;
            }
            if (fragment != null) {
                pageView = fragment.getView();
            } else {
                pageView = null;
            }
            if (pageView != null) {
                return pageView.findViewById(ViewIds.Y6);
            }
            return null;
        }
        if (!Objects2.equals(cls, keys.getSecondPage())) {
            return null;
        }
        FragmentPagerBase fragmentPagerBase3 = this.pagerAdapter;
        if (fragmentPagerBase3 != null) {
            secondFragment = fragmentPagerBase3.findFragmentByPosition(currentItem);
        } else {
            secondFragment = null;
        }
        if (secondFragment != null) {
            return secondFragment.getView();
        }
        return null;
    }

    /**
     * Only read in onViewCreated, so later changes do not rebuild the pages.
     */
    public final void setTabMode(int tabMode) {
        this.tabMode = tabMode;
    }
}
