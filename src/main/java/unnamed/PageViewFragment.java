/*
 * Fragment page that inflates its content into the fragment's root view once that view is created,
 * then shows or hides it. onViewCreated sets the page view. getPageView fails before that, so
 * onShow and onHide depend on onViewCreated having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import core.kit.CoreApp;

import java.util.Objects;

public abstract class PageViewFragment extends BaseViewFragment implements ViewFactory {
   public View pageView;

   public PageViewFragment() {
      super(null);
   }

   /**
    * An unset page goes to KtChecks.throwUninitialized with the name page rather than returning
    * null to the caller.
    */
   public final View getPageView() {
      View pageView = this.pageView;
      if (pageView != null) {
         return pageView;
      }
      KtChecks.throwUninitialized("page");
      return null;
   }

   @Override
   public View createView(LayoutInflater inflater, ViewGroup group) {
      return ViewFactory.super.createView(inflater, group);
   }

   public final void setPageView(View pageView) {
      this.pageView = pageView;
   }

   @Override
   public void onViewCreated() {
      super.onViewCreated();
      View view = this.getFragment().getView();
      // The fragment's view must exist and be a ViewGroup, because the page is added to it as a
      // child.
      ViewGroup root = (ViewGroup) Objects.requireNonNull(view);
      Context ctx = this.getFragment().getContext();
      Activity activity;
      if (ctx instanceof Activity) {
         activity = (Activity) ctx;
      } else {
         activity = null;
      }
      LayoutInflater inflater;
      // Prefers the activity's inflater, then one from the fragment's context or, if that is null,
      // the app context.
      if (activity == null || (inflater = activity.getLayoutInflater()) == null) {
         inflater = LayoutInflater.from(ctx == null ? CoreApp.Companion.getContext() : ctx);
      }
      View pageContent = this.createView(inflater, root);
      if (pageContent != null) {
         this.setPageView(pageContent);
         root.addView(this.getPageView());
         return;
      }
      // A null view from createView is reported as an illegal state instead of being added.
      Errors.illegalState("Required value was null.");
   }

   @Override
   public void onShow(Object param) {
      super.onShow(param);
      this.getPageView().setVisibility(View.VISIBLE);
   }

   @Override
   public void onHide() {
      super.onHide();
      // INVISIBLE hides the page but keeps the space it takes up in the layout.
      this.getPageView().setVisibility(View.INVISIBLE);
   }
}
