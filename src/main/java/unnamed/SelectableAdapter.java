/*
 * List adapter that keeps its selection in a replaceable AdapterHolder whose ChoiceMode sets the
 * behavior. Binding passes the mode and the selected state to bindSelection. Clicks update the
 * holder before the parent handles them, and long clicks are consumed when the holder skips the
 * index. setSelectionMode swaps the holder and rebinds every row.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SelectableAdapter<T, VH extends RecyclerView.ViewHolder> extends ColumnListAdapter<T, VH> {
   public AdapterHolder<T> selection;
   public static final SelectableAdapter.Companion Companion = new SelectableAdapter.Companion(null);

   public SelectableAdapter(Collection<? extends T> entries) {
      super(entries, null, 2, null);
      AdapterHolder<T> holder = new AdapterHolder<>();
      // Every adapter starts in ChoiceMode.NONE until setSelectionMode changes it.
      holder.setMode(ChoiceMode.NONE);
      this.selection = holder;
   }

   public SelectableAdapter(Collection entries, int mask, DefaultConstructorMarker marker) {
      // Mask bit 1 replaces entries with null before the main constructor runs.
      this((mask & 1) != 0 ? null : entries);
   }

   public final List<T> getSelectedItems() {
      return this.selection.listEntries();
   }

   public final boolean isSelected(int index) {
      // Uses isIndexBlocked, the same query that onBindViewHolder passes to bindSelection.
      return this.selection.isIndexBlocked(index);
   }

   public final void selectAll() {
      int count = this.getItemCount();

      // The count is taken once at the start, and each index goes through setSelected.
      for (int i = 0; i < count; ++i) {
         this.setSelected(i, true);
      }
   }

   public final void toggleAll() {
      int count = this.getItemCount();

      for (int i = 0; i < count; ++i) {
         // Each index is flipped on its own, so 3 rows with the first selected end with only the
         // last two selected.
         this.setSelected(i, !this.isSelected(i));
      }
   }

   public final void setSelected(int index, boolean selected) {
      this.selection.applyFlag(index, selected);
   }

   public final void setSelectionMode(ChoiceMode mode) {
      // Asking for the current mode does nothing and keeps the selection. Otherwise the old
      // holder's init runs, a new holder comes from mode.createHolder, and all rows rebind with
      // the new mode.
      if (this.selection.getMode() != mode) {
         this.selection.init();
         this.selection = mode.createHolder(this);
         this.notifyDataSetChanged();
      }
   }

   public abstract void bindSelection(VH holder, int index, ChoiceMode mode, boolean selected);

   @Override
   public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
      super.onBindViewHolder(holder, position, payloads);
      this.bindSelection(holder, position, this.selection.getMode(), this.selection.isIndexBlocked(position));
   }

   @Override
   public void onItemClick(VH holder, View view, int position) {
      // The holder is updated before the parent's click handling, so the parent already sees the
      // new state.
      this.selection.refreshIndex(position);
      super.onItemClick(holder, view, position);
   }

   @Override
   public boolean onItemLongClick(VH holder, View view, int position) {
      // When skipIndex returns true, the long click is consumed without calling the parent.
      // Otherwise the parent decides.
      return !this.selection.skipIndex(position) ? super.onItemLongClick(holder, view, position) : true;
   }

   public final int getSelectedCount() {
      return this.selection.getCount();
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
