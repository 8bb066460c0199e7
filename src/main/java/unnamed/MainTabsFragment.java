/*
 * Hosts two tabs, HelpFragment2 and InternalFragment; the class array, the title ids and the tab
 * states share that order. openTab turns a BackupEntry into one of those classes and passes any
 * non-empty query to the fragment through showErrorMessage. When the adapter has no current
 * fragment yet, the request is stored in pendingFragmentClass and pendingQuery, and
 * restoreAdapterState handles it once and then clears it. The toolbar and tab layout are lazy view
 * bindings, read through the matching entries of $$delegatedProperties.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class MainTabsFragment extends TabbedFragmentHost implements TabsHost {
   public final TabNavigator navigator;
   /**
    * These hold an openTab request made before any tab fragment existed; restoreAdapterState reads
    * them once and resets both to null.
    */
   public Class<? extends Fragment> pendingFragmentClass;
   public String pendingQuery;
   public final int layoutRes = LayoutIds.mainTabsLayout;
   public final int contentRes = ViewIds.tabsContent;
   public final LazyView toolbar$delegate = ViewBindings.bindViewDefault(this, ViewIds.toolbar, null, 2, null);
   public final LazyView tabLayout$delegate = ViewBindings.bindViewDefault(this, ViewIds.tabLayout, null, 2, null);
   /**
    * Same order as tabTitleRes and as the tabs built in the constructor.
    */
   public final Class<? extends Fragment>[] tabFragmentClasses = new Class[]{HelpFragment2.class, InternalFragment.class};
   public final ToggleState2[] tabs;
   /**
    * Index 0 is read by getToolbar8 and index 1 by getTabLayout6.
    */
   public static final KProperty[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(MainTabsFragment.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0), new PropertyReference1Impl(MainTabsFragment.class, "tabLayout", "getTabLayout()Lcom/google/android/material/tabs/TabLayout;", 0)};
   public final int[] tabTitleRes = new int[]{StringIds.documentTabTitle, StringIds.internalTabTitle};

   @Override
   public void onBackPressed() {
      // Back press is forwarded only when the current tab is a BaseFragment2; otherwise nothing
      // happens.
      Fragment fragment = this.getAdapter().getCurrentFragment();
      if (!(fragment instanceof BaseFragment2)) {
         return;
      }

      ((BaseFragment2)fragment).setupContent();
   }

   @Override
   public void openTab(BackupEntry entryId, String query) {
      Class<? extends Fragment> fragmentClass;
      switch (entryId) {
         case DOCUMENT:
            fragmentClass = HelpFragment2.class;
            break;
         case INTERNAL:
            fragmentClass = InternalFragment.class;
            break;
         // Entries other than DOCUMENT and INTERNAL are ignored.
         default:
            return;
      }

      Fragment fragment = this.getAdapter().getCurrentFragment();
      // No fragment is showing yet, so the request is kept until restoreAdapterState runs.
      if (fragment == null) {
         this.pendingFragmentClass = fragmentClass;
         this.pendingQuery = query;
         return;
      }
      // When another tab is current, the adapter's createFragment is asked for the requested
      // class, and the query is then passed to that instance.
      if (!fragmentClass.isInstance(fragment)) {
         fragment = this.getAdapter().createFragment(fragmentClass);
      }
      if (fragment instanceof BaseFragment2 && query != null && query.length() != 0) {
         ((BaseFragment2)fragment).showErrorMessage(query);
      }
   }

   @Override
   public void setUpToolbar() {
      super.setUpToolbar();
      Fragment fragment = this.getVisibleFragment();
      if (fragment != null) {
         View view = fragment.getView();
         if (view != null) {
            Dispatchers.with$default(Dispatchers.INSTANCE, (GestureHelper)null, 1, (Object)null).apply(view);
         }
      }

      this.getToolbar8().setTitle(StringIds.mainTabsTitle);
      this.getToolbar8().setNavigationIcon(ResourceIds9.resourceIdSmallM);
      // The navigation icon finishes the host activity through onNavigationClick.
      this.getToolbar8().setNavigationOnClickListener(view -> onNavigationClick(this, view));
   }

   @Override
   public int getLayoutRes() {
      return this.layoutRes;
   }

   @Override
   public int getItemCount() {
      return this.contentRes;
   }

   @Override
   public Class<? extends Fragment>[] getFragmentClasses() {
      return this.tabFragmentClasses;
   }

   @Override
   public TabNavigator getExtraMenuProvider() {
      return this.navigator;
   }

   @Override
   public int[] getTabIds() {
      return this.tabTitleRes;
   }

   @Override
   public <T extends Fragment> T instantiate(Class<T> fragment) {
      // Both tab types get the same params, built from BaseFragment2.ARG_KEY and attached with
      // withAdjustor; any other class gets null.
      ViewParcelable params = DialogHelper.createInsetsLayout(BaseFragment2.ARG_KEY);
      Fragment instance;
      if (Objects2.isAssignable(fragment, HelpFragment2.class)) {
         instance = ViewAdjustorKt.withAdjustor(new HelpFragment2(), params);
      } else if (Objects2.isAssignable(fragment, InternalFragment.class)) {
         instance = ViewAdjustorKt.withAdjustor(new InternalFragment(), params);
      } else {
         instance = null;
      }

      if (instance != null) {
         return (T)instance;
      }
      return null;
   }

   @Override
   public ToggleState2[] getTabs() {
      return this.tabs;
   }

   @Override
   public Toolbar getToolbar8() {
      return (Toolbar)this.toolbar$delegate.getValue(this, $$delegatedProperties[0]);
   }

   @Override
   public TabLayout getTabLayout6() {
      return (TabLayout)this.tabLayout$delegate.getValue(this, $$delegatedProperties[1]);
   }

   @Override
   public void restoreAdapterState(Bundle state) {
      Class<? extends Fragment> cls = this.pendingFragmentClass;
      String query = this.pendingQuery;
      // Both fields are cleared before use, so a later restore falls through to the superclass.
      this.pendingFragmentClass = null;
      this.pendingQuery = null;
      if (cls != null) {
         Fragment fragment = this.getAdapter().createFragment(cls);
         if (fragment instanceof BaseFragment2 && query != null && query.length() != 0) {
            ((BaseFragment2)fragment).showErrorMessage(query);
         }
         return;
      }
      super.restoreAdapterState(state);
   }

   @Override
   public FragmentManager getSupportFragmentManager() {
      // Returns the visible tab's child fragment manager, or null when no tab is visible.
      Fragment fragment = this.getVisibleFragment();
      if (fragment != null) {
         return fragment.getChildFragmentManager();
      }

      return null;
   }

   public static void onNavigationClick(MainTabsFragment fragment, View view) {
      Activity activity = fragment.getActivity();
      if (activity != null) {
         activity.finish();
      }

   }

   public MainTabsFragment() {
      this.tabs = new ToggleState2[]{AppGraph.INSTANCE.createDocumentTab(), AppGraph.INSTANCE.createInternalTab()};
      this.navigator = new MainTabsNavigator(this);
   }
}
