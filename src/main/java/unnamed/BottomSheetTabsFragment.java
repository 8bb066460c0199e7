/*
 * Hosts one or two tab fragments in a ViewPager2 inside a bottom sheet and tells the sheet which
 * view scrolls. onRestoreState registers this fragment as the scrolling child provider on the host
 * sheet's behavior. onReady builds the FragmentFactory from selectedTab and the host's feature
 * key. findScrollingChild and getHandlerClass then read the current page's class from that
 * adapter. selectedTab is read only in onReady.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior;

import java.util.ArrayList;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class BottomSheetTabsFragment extends BindingFragment implements BillingClassRegistry, ViewPagerBottomSheetBehavior.ScrollingChildProvider {
   /**
    * A value of 2 keeps only the second class and 1 only the first; any other value, such as 0,
    * shows both, first then second.
    */
   public int selectedTab;

   public FragmentFactory adapter;

   /**
    * The viewPager view is looked up lazily through the binder; the KProperty array below supplies
    * the property reference its getValue needs.
    */
   public final LazyView viewPager$delegate = ViewBinder2.bindDefault(this, ResourceIds12.viewPager, null, 2, null);
   public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(BottomSheetTabsFragment.class, "viewPager", "getViewPager()Landroidx/viewpager2/widget/ViewPager2;", 0)};

   private final ViewPager2 getViewPager() {
      return (ViewPager2)this.viewPager$delegate.getValue(this, $$delegatedProperties[0]);
   }

   public static final void onRestoreState$setupBehavior(BottomSheetTabsFragment fragment, ViewPagerBottomSheetBehavior behavior) {
      behavior.setScrollingChildProvider(fragment);
   }

   @Override
   public void onRestoreState(Bundle savedInstanceState) {
      super.onRestoreState(savedInstanceState);
      // Only a BaseBottomSheetFragment host gets the behavior hookup; with any other host nothing
      // is registered.
      Fragment host = this.getHostFragment();
      BaseBottomSheetFragment sheetHost;
      if (host instanceof BaseBottomSheetFragment) {
         sheetHost = (BaseBottomSheetFragment)host;
      } else {
         sheetHost = null;
      }

      if (sheetHost != null) {
         sheetHost.getSheet().setSheetId(ResourceIds12.viewPager, behavior -> onRestoreState$setupBehavior(this, behavior));
      }

   }

   @Override
   public void onReady() {
      super.onReady();
      Fragment parent = this.requireHost();
      FeatureTracker provider;
      if (parent instanceof FeatureTracker) {
         provider = (FeatureTracker)parent;
      } else {
         provider = null;
      }

      FeatureKey featureKey;
      // The feature key falls back to COMMON when the host is not a FeatureTracker or returns
      // null.
      if (provider == null || (featureKey = provider.fromFeature()) == null) {
         featureKey = FeatureKey.COMMON;
      }

      // The adapter is tied to the host's child fragment manager and lifecycle, not to this
      // fragment's.
      FragmentFactory tabsAdapter = new FragmentFactory(featureKey, parent.getChildFragmentManager(), parent.getLifecycle());
      if (this.selectedTab != 2) {
         tabsAdapter.addItem(BillingClassRegistry.DEFAULTS.getFirstClass(), false);
      }

      if (this.selectedTab != 1) {
         tabsAdapter.addItem(BillingClassRegistry.DEFAULTS.getSecondClass(), false);
      }

      // adapter stays null until this runs. Before then getHandlerClass and findScrollingChild return null.
      this.getViewPager().setAdapter(tabsAdapter);
      this.adapter = tabsAdapter;
   }

   @Override
   public boolean canShowSkuDetailsFailure() {
      boolean canShow;
      // True only while the current page holds the first class; before onReady getHandlerClass
      // returns null, so this is false.
      if (ObjectUtils.areEqual(this.getHandlerClass(), BillingClassRegistry.DEFAULTS.getFirstClass())) {
         canShow = true;
      } else {
         canShow = false;
      }

      return canShow;
   }

   public final void setSelectedTab(int selectedTab) {
      this.selectedTab = selectedTab;
   }

   @Override
   public View findScrollingChild(View view) {
      // The view argument is ignored; the result depends only on the current page.
      int currentItem = this.getViewPager().getCurrentItem();
      FragmentFactory tabsAdapter = this.adapter;
      Class tabClass;
      if (tabsAdapter != null) {
         tabClass = (Class)tabsAdapter.getItem(currentItem);
      } else {
         tabClass = null;
      }

      if (ObjectUtils.areEqual(tabClass, BillingClassRegistry.DEFAULTS.getFirstClass())) {
         tabsAdapter = this.adapter;
         Fragment fragment;
         if (tabsAdapter != null) {
            fragment = tabsAdapter.findFragmentByPosition(currentItem);
         } else {
            fragment = null;
         }

         if (fragment != null) {
            View tabView = fragment.getView();
            if (tabView != null) {
               // For a first-class tab the scrolling view is a child with id scrollingChild inside
               // the page, or null if the page's view is not created yet.
               return tabView.findViewById(ResourceIds12.scrollingChild);
            }
         }

         return null;
      }

      if (ObjectUtils.areEqual(tabClass, BillingClassRegistry.DEFAULTS.getSecondClass())) {
         tabsAdapter = this.adapter;
         Fragment fragment;
         if (tabsAdapter != null) {
            fragment = tabsAdapter.findFragmentByPosition(currentItem);
         } else {
            fragment = null;
         }

         if (fragment != null) {
            // For a second-class tab the page's root view itself is returned.
            return fragment.getView();
         }
      }

      return null;
   }

   @Override
   public Class<?> getHandlerClass() {
      FragmentFactory tabsAdapter = this.adapter;
      if (tabsAdapter != null) {
         ArrayList items = tabsAdapter.getItems();
         if (items != null) {
            // getOrNull returns null when the current item lies past the list, for example item 1
            // when only one tab was added.
            return (Class)kotlin.collections.CollectionsKt.getOrNull(items, this.getViewPager().getCurrentItem());
         }
      }

      return null;
   }
}
