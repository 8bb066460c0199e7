/*
 * Dialog that lists exportable storage items and exports the one the user taps. The caller must
 * set items with setItems before the view is created: onViewCreated shows a loading state, and
 * onShow binds the list and shows content, while a null or empty list dismisses the dialog at
 * either point. Items of two wrapper types are unwrapped to StorageItem by separate delegates,
 * each tied to its ConnectionType. A tap sets the confirmed flag only when a connection type
 * accepts the item, and onDismiss shows a cancellation toast whenever that flag is unset.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.kit.widget.state.StateLayout;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ExportDialogFragment extends BaseDialogFragment3 {
   /**
    * Property references passed to the lazy view getters. Entries 0, 1 and 2 must stay in the same
    * order as the subtitle, state layout and recycler view getters that index them.
    */
   public static final KProperty[] properties = {(KProperty)(new PropertyReference1Impl(ExportDialogFragment.class, "subtitleTextView", "getSubtitleTextView()Landroid/widget/TextView;", 0)),  (KProperty)(new PropertyReference1Impl(ExportDialogFragment.class, "stateLayout", "getStateLayout()Lcore/kit/widget/state/StateLayout;", 0)),  (KProperty)(new PropertyReference1Impl(ExportDialogFragment.class, "recyclerView", "getRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0))};
   public final int layoutResId;
   public final LazyView subtitleTextView;
   public final LazyView stateLayout;
   public final LazyView recyclerView;
   public boolean confirmed;
   public List<? extends Object> items;

   public ExportDialogFragment() {
      this.layoutResId = AppResourceIds.dialog_export;
      // Mask 2 leaves the third bindView argument at its default, and the view is only looked up
      // on first access through the getters.
      this.subtitleTextView = ViewBinder2.bindView$default(this, ResourceIds12.subtitle_view, null, 2, null);
      this.stateLayout = ViewBinder2.bindView$default(this, ResourceIds12.state_layout, null, 2, null);
      this.recyclerView = ViewBinder2.bindView$default(this, ResourceIds12.recycler_view, null, 2, null);
   }

   /**
    * Positions whose item is not a Provider3 are ignored without dismissing. Any other tap
    * dismisses the dialog, whether or not an export happened.
    */
   public static void handleItemClick(ug5 adapter, ExportDialogFragment fragment, View view, int position) {
      Object item = adapter.public__2(position);
      Provider3 holder = item instanceof Provider3 ? (Provider3) item : null;
      if (holder == null) {
         return;
      } else {
         StorageItem data = holder.get();
         ConnectionType match = null;
         // The first entry in ConnectionType declaration order whose filter accepts the item wins,
         // so the order of the enum decides which exporter handles an item that several filters
         // accept.
         Iterator<ConnectionType> iterator = ConnectionType.getEntries().iterator();
         while (iterator.hasNext()) {
            ConnectionType type = iterator.next();
            if (type.getFilter().accepts(data)) {
               match = type;
               break;
            }
         }

         // With no matching type, confirmed stays false, so the dismiss below ends in the
         // cancellation toast.
         if (match != null) {
            fragment.confirmed = true;
            core.writer.service.backup.BackupExporter.INSTANCE.export(match, data);
         }

         fragment.dismiss();
      }
   }

   public static StorageItem unwrapDocument(ValueProvider it) {
      return it.getValue();
   }

   public static StorageItem unwrapInternal(InternalEntry it) {
      return it.getValue();
   }

   private final TextView getSubtitleTextView2() {
      return (TextView) this.subtitleTextView.getValue(this, properties[0]);
   }

   private final StateLayout getStateLayout16() {
      return (StateLayout) this.stateLayout.getValue(this, properties[1]);
   }

   private final RecyclerView getRecyclerView18() {
      return (RecyclerView) this.recyclerView.getValue(this, properties[2]);
   }

   @Override
   public int getLayoutRes() {
      return this.layoutResId;
   }

   public final boolean isConfirmed() {
      return this.confirmed;
   }

   public final void setItems(List<? extends Object> items) {
      this.items = items;
   }

   /**
    * Builds a fresh adapter on each call. The registered delegate classes decide how each row is
    * rendered, while the click handler only depends on the Provider3 check.
    */
   public final void bindItems(List<? extends Object> items) {
      ug5 adapter = new ug5();
      MappedDelegateAdapter.Companion companion = MappedDelegateAdapter.companion;
      MappedDelegateAdapter documentDelegate = companion.create(new ItemAdapter2(ConnectionType.DOCUMENT), ExportDialogFragment::unwrapDocument);
      MappedDelegateAdapter internalDelegate = companion.create(new ItemAdapter2(ConnectionType.INTERNAL), ExportDialogFragment::unwrapInternal);
      // Registers ValueProvider rows with the DOCUMENT delegate and InternalEntry rows with the
      // INTERNAL delegate. Each delegate is wrapped so it receives the unwrapped StorageItem.
      adapter.A0(ValueProvider.class, documentDelegate);
      adapter.A0(InternalEntry.class, internalDelegate);
      adapter.n0((view, position) -> handleItemClick(adapter, this, view, position));
      adapter.switch__2(items);
      this.getRecyclerView18().setLayoutManager(new LinearLayoutManager(this.getRecyclerView18().getContext()));
      this.getRecyclerView18().setAdapter(adapter);
      this.getSubtitleTextView2().setText(ResourceIds10.export_subtitle);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      StyleDefaults.applyBaseStyle(this.getDialogConfig());
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      // Covers the back button, an empty list and a tap with no matching connection type.
      if (!this.confirmed) {
         AppContext2 context = AppContext2.get();
         context.toast(ResourceIds10.export_cancelled);
      }

   }

   @Override
   public void onShow(DialogInterface dialog) {
      super.onShow(dialog);
      List<? extends Object> items = this.items;
      // Same guard as onViewCreated, because items may have changed between the two callbacks.
      if (items != null && !items.isEmpty()) {
         this.bindItems(items);
         this.getStateLayout16().showContent();
      } else {
         this.dismiss();
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Collection<? extends Object> items = this.items;
      if (items != null && !items.isEmpty()) {
         this.getStateLayout16().showLoading();
      } else {
         this.dismiss();
      }

   }

}
