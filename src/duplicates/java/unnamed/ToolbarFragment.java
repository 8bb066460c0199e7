/*
 * Fragment that owns a toolbar view and hands its action-mode, back-press and file-pick callbacks
 * to a presenter. The presenter is built on first use: presenterLazy creates a LazyInstance holder
 * whose factory obtains a BaseMenuCallback from ComponentFactory2 and attaches this fragment. Most
 * overrides then fetch the holder's value and forward their arguments unchanged. onCreate
 * registers the fragment as a callback of its host fragment, and onStart and gaining window focus
 * both call shouldStartActionMode. startActionModeFromActivity opens a support action mode with
 * this fragment as its callback.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ToolbarFragment extends BaseFragment3 implements ActionModeHost, EventsOwner, ResumeHandler {
   /**
    * Property metadata for the toolbar delegate; getToolbar passes element 0 to
    * toolbarDelegate.getValue, so this array and the delegate must stay in step.
    */
   public static final KProperty[] toolbarDelegates = new KProperty[]{(new PropertyReference1Impl(ToolbarFragment.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0))};
   public final ViewProperty toolbarDelegate = ViewBinder2.bindView(this, ResourceIds11.toolbar, null, 2, null);
   public final Lazy presenterLazy;

   public ToolbarFragment() {
      Function0 thunk = () -> createPresenterHolder(this);
      // LazyThreadSafetyMode.NONE builds the holder without any locking, so the first access to
      // presenterLazy must not race across threads.
      presenterLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, thunk);
   }

   public static LazyInstance createPresenterHolder(ToolbarFragment fragment) {
      // The factory receives a Class and turns it into a presenter through createPresenter.
      LazyInstance holder = new LazyInstance<>(it -> createPresenter(fragment, it));
      LazyInstance.register(holder, FileActionCallbacks.class, null, 2, null);
      return holder;
   }

   private final LazyInstance<BaseMenuCallback> getPresenterHolder() {
      return (LazyInstance)presenterLazy.getValue();
   }

   public static final BaseMenuCallback createPresenter(ToolbarFragment fragment, Class it) {
      // The presenter is attached to this fragment before it is returned, so the first forwarded
      // callback already has its fragment.
      BaseMenuCallback presenter = (BaseMenuCallback)ComponentFactory2.INSTANCE.obtain(it);
      presenter.attach(fragment);
      return presenter;
   }

   @Override
   public boolean isBackEnabled() {
      return ((BaseMenuCallback)this.getPresenterHolder().get()).isBackEnabled();
   }

   @Override
   public boolean onFilePicked(View host, int requestId, File file) {
      return ((BaseMenuCallback)this.getPresenterHolder().get()).onFilePicked(host, requestId, file);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Fragment fragment = this.getHostFragment();
      // A host that is missing or is not a BaseFragment5 becomes null, and registration is
      // skipped.
      BaseFragment5 activityHost = fragment instanceof BaseFragment5 ? (BaseFragment5)fragment : null;
      if (activityHost != null) {
         activityHost.addCallback(this);
      }

   }

   @Override
   public boolean shouldStartActionMode() {
      return ActionModeHost.super.shouldStartActionMode();
   }

   @Override
   public void onStart() {
      super.onStart();
      // Called for its effects only; the returned flag is not used.
      this.shouldStartActionMode();
   }

   @Override
   public boolean onMenuItemClick(MenuActionMode mode, MenuItem item) {
      return ((BaseMenuCallback)this.getPresenterHolder().get()).onMenuItemClick(mode, item);
   }

   @Override
   public boolean onBackPressed() {
      return ((BaseMenuCallback)this.getPresenterHolder().get()).onBackPressed();
   }

   @Override
   public boolean onFileSelected(View view, int requestId, File file) {
      return ((BaseMenuCallback)this.getPresenterHolder().get()).onFileSelected(view, requestId, file);
   }

   @Override
   public boolean canStartActionMode() {
      return this.shouldStartActionMode();
   }

   @Override
   public boolean isActionModeAvailable() {
      // With no current BookSource value the answer is false and the presenter is not consulted;
      // otherwise the presenter decides.
      return events().get(BookSource.class).getCurrent() == null ? false : ((BaseMenuCallback)this.getPresenterHolder().get()).isActionModeAvailable();
   }

   @Override
   public boolean onCreateActionMode(MenuActionMode mode, Menu menu) {
      return ((BaseMenuCallback)this.getPresenterHolder().get()).onCreateActionMode(mode, menu);
   }

   public final Toolbar getToolbar() {
      return (Toolbar)this.toolbarDelegate.getValue(this, toolbarDelegates[0]);
   }

   public final MenuActionMode startActionModeFromActivity() {
      FragmentActivity activity = this.getActivity();
      AppCompatActivity appCompatActivity;
      // A detached fragment has a null activity, which fails instanceof, so it ends in a null
      // result just like a non-AppCompat host instead of throwing.
      if (activity instanceof AppCompatActivity) {
         appCompatActivity = (AppCompatActivity)activity;
      } else {
         appCompatActivity = null;
      }

      MenuActionMode actionMode;
      if (appCompatActivity != null) {
         actionMode = appCompatActivity.startSupportActionMode(this);
      } else {
         actionMode = null;
      }

      return actionMode;
   }

   @Override
   public void onFocusChanged(boolean hasWindowFocus) {
      // Only gaining focus triggers the check; losing focus does nothing.
      if (hasWindowFocus) {
         this.shouldStartActionMode();
      }

   }

   @Override
   public void onDestroyActionMode(MenuActionMode mode) {
      ((BaseMenuCallback)this.getPresenterHolder().get()).onDestroyActionMode(mode);
   }

   @Override
   public boolean onPrepareActionMode(MenuActionMode mode, Menu menu) {
      return ((BaseMenuCallback)this.getPresenterHolder().get()).onPrepareActionMode(mode, menu);
   }

}
