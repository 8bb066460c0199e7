/*
 * Hosts one PageFragment per layout mode and shows the one whose page type equals the mode stored
 * in MmkvConfigStore. Most delegating calls (back, files, start, flush, release, pending changes)
 * resolve the page for the stored mode through resolveOperator$default and forward to it.
 * findOperator scans the component list and caches the last match in layoutOperator. getResult
 * saves a copy of the stored mode, then swapLayout detaches the old page's header and footer and
 * puts the new page's views into the two containers bound by id.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import core.base.arch.activity.BaseActivity;
import core.kit.CoreApp;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class LayoutHostFragment extends BaseFragment3 implements BookProvider,
                                                                       FileSetHandler,
                                                                       KeyDispatcher.BackListener {
   /**
    * Property references handed to the view delegates: index 0 is headerContainer, index 1 is
    * layoutContainer, set in the static block.
    */
   public static final KProperty<Object>[] properties;
   /**
    * Last page found by findOperator; overwritten on every cache miss, with null when nothing
    * matches.
    */
   public PageFragment layoutOperator;
   public final LazyView headerContainer$delegate = ViewBinder2.bindDefault(this, ResourceIds11.headerContainer, null, 2, null);
   public final LazyView layoutContainer$delegate = ViewBinder2.bindDefault(this, ResourceIds11.layoutContainer, null, 2, null);

   /**
    * Bit 1 of mask means no state was passed, so the stored mode is used; marker is ignored, and
    * every caller here passes mask 1.
    */
   public static PageFragment resolveOperator$default(LayoutHostFragment host, BookLayoutMode state, int mask, Object marker) {
      if ((mask & 1) != 0) {
         state = host.createInitialState();
      }

      return host.findOperator(state);
   }

   @Override
   public boolean onBackPressed() {
      return resolveOperator$default(this, null, 1, null).tryHandleBack();
   }

   @Override
   public List<File> getFiles() {
      return resolveOperator$default(this, null, 1, null).getFiles();
   }

   public void start() {
      resolveOperator$default(this, null, 1, null).onCreateHook();
   }

   public boolean hasPendingChanges() {
      return resolveOperator$default(this, null, 1, null).isActive();
   }

   @Override
   public void onReady() {
      super.onReady();
      FragmentActivity activity = this.getActivity();
      // Only a BaseActivity offers a key dispatcher; any other host skips registration.
      if (activity instanceof BaseActivity) {
         ((BaseActivity) activity).getKeyDispatcher().register(this, 1L);
      }

      // No previous mode on first show, so nothing is detached.
      this.swapLayout(null, this.createInitialState());
   }

   @Override
   public void flush() {
      resolveOperator$default(this, null, 1, null).bindContent();
   }

   public BookLayoutMode createInitialState() {
      return MmkvConfigStore.getConstValue().getLayoutMode();
   }

   @Override
   public void cancel() {
      // Pauses every PageFragment component, not only the one for the current mode.
      Iterator iterator = ComponentHost.filterComponentsDefault(this.events(), PageFragment.class, false, 2, null).iterator();

      while (iterator.hasNext()) {
         ((PageFragment) iterator.next()).onPauseHook();
      }
   }

   public final ViewGroup getHeaderContainer() {
      return (ViewGroup) this.headerContainer$delegate.getValue(this, properties[0]);
   }

   public final ViewGroup getLayoutContainer() {
      return (ViewGroup) this.layoutContainer$delegate.getValue(this, properties[1]);
   }

   @Override
   public BookLayoutMode getResult() {
      // The old mode is read before saving so swapLayout can still detach its page's views; saving
      // first makes later resolveOperator$default calls find the new page.
      BookLayoutMode prev = this.createInitialState();
      BookLayoutMode next = prev.copy();
      MmkvConfigStore.getConstValue().setLayoutMode(next);
      this.swapLayout(prev, next);
      return next;
   }

   public final void swapLayout(BookLayoutMode prev, BookLayoutMode next) {
      // Clearing both containers first detaches any views still shown, so re-adding a cached view
      // does not fail because it already has a parent.
      this.getHeaderContainer().removeAllViews();
      this.getLayoutContainer().removeAllViews();
      if (prev != null) {
         PageFragment prevPage = this.findOperator(prev);
         View prevHeader = prevPage.getHeaderView();
         View prevFooter = prevPage.getFooterView();
         // The old page is told of the detach only when it had both views.
         if (prevHeader != null && prevFooter != null) {
            prevPage.onViewsDetached(prevHeader, prevFooter);
         }
      }

      PageFragment page = this.findOperator(next);
      View header = page.getHeaderView();
      View footer = page.getFooterView();
      // Views are created once per page and reused on later swaps; if either is missing, both are
      // recreated.
      if (header == null || footer == null) {
         FragmentActivity activity = this.getActivity();
         ContextWrapper context = activity;
         Activity hostActivity;
         if (context != null) {
            hostActivity = activity;
         } else {
            hostActivity = null;
         }

         LayoutInflater inflater;
         if (hostActivity == null || (inflater = hostActivity.getLayoutInflater()) == null) {
            // fall back to the application context when not attached to an activity
            inflater = LayoutInflater.from(context == null ? CoreApp.Companion.getContext() : context);
         }

         // Each view is inflated against the container it will be added to.
         header = page.createHeaderView(inflater, this.getHeaderContainer());
         footer = page.createFooterView(inflater, this.getLayoutContainer());
         page.setHeaderView(header);
         page.setFooterView(footer);
         page.onViewsChanged(header, footer);
      }

      this.getHeaderContainer().addView(header);
      this.getLayoutContainer().addView(footer);
      page.onViewsAttached(header, footer);
   }

   public final PageFragment findOperator(BookLayoutMode state) {
      PageFragment cached = this.layoutOperator;
      // A cache hit skips the scan; modes are compared by identity.
      if (cached != null && cached.getPageType() == state) {
         return cached;
      }

      // Linear scan over PageFragment components; the first with a matching page type wins.
      Iterator iterator = ComponentHost.filterComponentsDefault(this.events(), PageFragment.class, false, 2, null).iterator();
      Object candidate;
      do {
         if (!iterator.hasNext()) {
            candidate = null;
            break;
         }
         candidate = iterator.next();
      } while (((PageFragment) candidate).getPageType() != state);

      PageFragment found = (PageFragment) candidate;
      this.layoutOperator = found;
      if (found != null) {
         return found;
      }

      // Reached only when no component matches; the null return runs only if fail returns.
      Errors3.fail("Failed to failed matched layout operator");
      return null;
   }

   @Override
   public <T> T requireInstance(Class<T> type) {
      return BookProvider.super.requireInstance(type);
   }

   @Override
   public void release() {
      resolveOperator$default(this, null, 1, null).release();
   }

   @Override
   public <T> T findInstance(Class<T> type, Object tag) {
      return BookProvider.super.findInstance(type, tag);
   }

   static {
      // The names and getter signatures must match the getters that read the delegates.
      properties = new KProperty[]{new PropertyReference1Impl(LayoutHostFragment.class, "headerContainer", "getHeaderContainer()Landroid/view/ViewGroup;", 0), new PropertyReference1Impl(LayoutHostFragment.class, "layoutContainer", "getLayoutContainer()Landroid/view/ViewGroup;", 0)};
   }
}
