/*
 * Screen that lists outline names inside a ReadActivity host. Three views are bound by id through
 * ViewBinder2 delegates, and each getter passes its matching $$delegatedProperties entry. onCreate
 * sets up window flags, insets and the toolbar subtitle. It then registers this with the host's
 * menu dispatcher when the host offers one. onNamesChanged fills the list, and getState exposes
 * the state layout.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.base.arch.activity.BaseActivity;
import core.kit.widget.state.StateLayout;
import core.writer.activity.read.ReadActivity;

import java.util.List;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class OutlineFragment extends BaseLayoutDelegate implements NameListener, MenuCallbacks {
   /**
    * Index order 0 container, 1 recyclerView, 2 stateLayout must match the getters below, which
    * read these entries by index.
    */
   public static final KProperty<?>[] $$delegatedProperties = {new PropertyReference1Impl(OutlineFragment.class, "container", "getContainer()Landroid/view/View;", 0),
           new PropertyReference1Impl(OutlineFragment.class, "recyclerView", "getRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0),
           new PropertyReference1Impl(OutlineFragment.class, "stateLayout", "getStateLayout()Lcore/kit/widget/state/StateLayout;", 0)};
   public final int layoutRes = LayoutIds.fragment_outline;
   public final LazyView container$delegate = ViewBinder2.bindDefault(this, ResourceIds11.container, null, 2, null);
   public final LazyView recyclerView$delegate = ViewBinder2.bindDefault(this, ResourceIds11.recyclerView, null, 2, null);
   public final LazyView stateLayout$delegate = ViewBinder2.bindDefault(this, ResourceIds11.stateLayout, null, 2, null);

   @Override
   public int getLayoutRes() {
      return this.layoutRes;
   }

   private final View getContainer() {
      return (View)this.container$delegate.getValue(this, $$delegatedProperties[0]);
   }

   private final RecyclerView getRecyclerView() {
      return (RecyclerView)this.recyclerView$delegate.getValue(this, $$delegatedProperties[1]);
   }

   private final StateLayout getStateLayout() {
      return (StateLayout)this.stateLayout$delegate.getValue(this, $$delegatedProperties[2]);
   }

   @Override
   public void onNamesChanged(List<String> outlines) {
      // The cast requires any adapter already set to be a TextItemAdapter. The adapter and layout
      // manager are created on the first call only.
      TextItemAdapter adapter = (TextItemAdapter)this.getRecyclerView().getAdapter();
      if (adapter == null) {
         adapter = new TextItemAdapter();
         this.getRecyclerView().setLayoutManager(new LinearLayoutManager(this.getActivity()));
         this.getRecyclerView().setAdapter(adapter);
      }

      // Every call hands the full list to the one adapter kept on the RecyclerView.
      adapter.setItems(outlines);
   }

   @Override
   public StateLayout getState() {
      return this.getStateLayout();
   }

   @Override
   public void onCreate(Bundle state) {
      super.onCreate(state);
      BaseActivity activity = this.requireBaseActivity();
      // The cast means this screen works only inside a ReadActivity; any other host throws
      // ClassCastException here.
      ReadActivity act = (ReadActivity)activity;
      ActivityUtils2.applyWindowFlags(act);
      ActivityUtils2.applyStatusBar(act);
      InsetsSetup.setupTop().attachTo(this.getContainer());
      InsetsSetup.setupBottom().bind().attachTo(this.getRecyclerView());
      BaseActivity hostActivity = this.getBaseActivityOrNull();
      if (hostActivity != null) {
         ToolbarKt.setupDefaultNavigation(hostActivity);
         Toolbar toolbar = hostActivity.findViewById(ResourceIds11.toolbar);
         if (toolbar != null) {
            // The subtitle is the opened file's name without its extension, so "notes.txt" shows
            // as "notes"; if no view has the toolbar id, no subtitle is set.
            toolbar.setSubtitle(kotlin.io.FilesKt.getNameWithoutExtension(act.getFile()));
         }
      }

      Host provider = this.getHost();
      // Registration happens only when the host implements MenuDispatcherProvider; otherwise this
      // method does not register the menu callbacks.
      if (provider instanceof MenuDispatcherProvider) {
         ((MenuDispatcherProvider)provider).getMenuDispatcher().addWithTimestamp(this, null);
      }
   }

   @Override
   public boolean onCreateMenu(Menu menu, MenuInflater menuInflater) {
      menuInflater.inflate(MenuIds.outline, menu);
      return true;
   }

   @Override
   public boolean onMenuItemSelected(MenuItem item) {
      // Only the retry item acts, by looking up the Refreshable2 component and refreshing it; true
      // is returned for every item, including ones left unhandled.
      if (item.getItemId() == ResourceIds11.retry) {
         this.events().requireComponent(Refreshable2.class).refresh();
      }

      return true;
   }
}
