/*
 * Fragment that passes file clicks and long clicks, permission and mode queries, and the four
 * ActionMode callbacks to a BaseActionCallback presenter taken from a LazyInstance holder. The
 * holder is built on first use, so nothing is created until a callback or query needs the
 * presenter. startActionMode hands this fragment to the hosting AppCompatActivity as the
 * action-mode callback, so the activity's action-mode events come back through the onXxxActionMode
 * methods and reach the presenter. The toolbar view is bound through a property delegate keyed by
 * PROPERTIES[0].
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Forwards file clicks, permission and mode queries, and action-mode callbacks to a
 * BaseActionCallback presenter held by LazyInstance.
 */
public final class ActionModeFragment2 extends BindingFragment implements FilePickerCallbacks, ToggleListener2, KeyDispatcher.BackListener {
   /**
    * Holds the property reference that getToolbar passes to the view delegate; index 0 is the
    * toolbar property.
    */
   public static final KProperty<Object>[] PROPERTIES = new KProperty[]{new PropertyReference1Impl(ActionModeFragment2.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0)};
   public final LazyView toolbar$delegate = ViewBinder2.bindDefault(this, ResourceIds12.toolbar, null, 2, null);
   public final kotlin.Lazy presenterLazy;

   public ActionModeFragment2() {
      // LazyThreadSafetyMode.NONE adds no locking, so the holder must be first read from a single
      // thread or two holders could be built.
      this.presenterLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, () -> createPresenterHolder(this));
   }

   @Override
   public boolean canOpenFile() {
      // Uses the interface's default; onBackPressed, onDestroyed and onToggled all reuse this same
      // call.
      return FilePickerCallbacks.super.canOpenFile();
   }

   @Override
   public boolean onBackPressed() {
      return this.canOpenFile();
   }

   private final LazyInstance<BaseActionCallback> getPresenterHolder() {
      // Reading presenterLazy here runs createPresenterHolder on the first call and returns the
      // same holder afterwards.
      return (LazyInstance) this.presenterLazy.getValue();
   }

   public final Toolbar getToolbar() {
      return (Toolbar)this.toolbar$delegate.getValue(this, PROPERTIES[0]);
   }

   @Override
   public boolean hasPermission() {
      return this.getPresenterHolder().get().hasPermission();
   }

   @Override
   public boolean isMultiSelectEnabled() {
      // When the FileHolder component has no store, false is returned without touching the
      // presenter holder, so no presenter is created for this query.
      if (!(this.events().requireComponent(FileHolder.class).getStore() == null)) {
         return this.getPresenterHolder().get().isMultiSelectEnabled();
      } else {
         return false;
      }
   }

   @Override
   public void onRestoreState(Bundle bundle) {
      super.onRestoreState(bundle);
      Fragment fragment = this.getFragment();
      DelegateFragment delegate;
      // Only a DelegateFragment returned by getFragment gets this fragment subscribed; any other
      // type, or null, is skipped.
      if (fragment instanceof DelegateFragment) {
         delegate = (DelegateFragment) fragment;
      } else {
         delegate = null;
      }

      if (delegate != null) {
         delegate.addSubscription(this);
      }

   }

   @Override
   public void onDestroyed() {
      super.onDestroyed();
      this.canOpenFile();
   }

   @Override
   public boolean isFolderMode() {
      return this.getPresenterHolder().get().isFolderMode();
   }

   @Override
   public boolean onFileLongClick(View view, int action, File file) {
      return this.getPresenterHolder().get().onFileLongClick(view, action, file);
   }

   @Override
   public boolean onFileClick(View view, int action, File file) {
      return this.getPresenterHolder().get().onFileClick(view, action, file);
   }

   @Override
   public void onToggled(boolean enabled) {
      // Only enabling triggers canOpenFile; a false toggle does nothing.
      if (enabled) {
         this.canOpenFile();
      }

   }

   public final ActionMode startActionMode() {
      FragmentActivity activity = this.getActivity();
      AppCompatActivity compatActivity;
      if (activity instanceof AppCompatActivity) {
         compatActivity = (AppCompatActivity) activity;
      } else {
         compatActivity = null;
      }

      // Returns null when the host is not an AppCompatActivity or the fragment is not attached,
      // because getActivity is then null.
      return compatActivity != null ? compatActivity.startSupportActionMode(this) : null;
   }

   @Override
   public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      return this.getPresenterHolder().get().onCreateActionMode(mode, menu);
   }

   @Override
   public void onDestroyActionMode(ActionMode mode) {
      this.getPresenterHolder().get().onDestroyActionMode(mode);
   }

   @Override
   public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      return this.getPresenterHolder().get().onPrepareActionMode(mode, menu);
   }

   @Override
   public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
      return this.getPresenterHolder().get().onActionItemClicked(mode, menuItem);
   }

   /**
    * Builds a presenter of the requested type through SelectionStates and binds it to this
    * fragment with initComp before handing it to the holder.
    */
   public static final BaseActionCallback createPresenter(ActionModeFragment2 fragment, Class type) {
      BaseActionCallback presenter = SelectionStates.INSTANCE.create(type);
      presenter.initComp(fragment);
      return presenter;
   }

   /**
    * The holder creates presenters by type through SelectionStates, with ListingState registered
    * as the default type.
    */
   public static LazyInstance createPresenterHolder(ActionModeFragment2 fragment) {
      LazyInstance holder = new LazyInstance<>(type -> createPresenter(fragment, type));
      // Mask 2 tells the generated default-arguments helper to use the default for the second
      // argument, so the null passed in that slot is ignored.
      LazyInstance.setEnabled$default(holder, ListingState.class, null, 2, null);
      return holder;
   }
}
