/*
 * Drives a RecyclerView list of FolderSelection and LocalFileSource rows. When a folder's enabled
 * flag turns on, its items are inserted right after it, and when the flag turns off they are
 * removed. Both row types are bound by registered delegates that share one SelectionCallback,
 * which is attached to the RecyclerView and told about recycled holders. Selection changes send
 * change notifications for the affected positions, and the public select and toggle actions then
 * call the optional selectionListener. Counting and collecting selected files is handed to
 * whichever delegate is an ItemBinder, and drops are allowed only between rows of the same view
 * type.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;

public final class SelectionListAdapter extends MultiTypeAdapter implements ScrollPolicy {
   /**
    * setSelectionMode pushes this to every ItemBinder's setLoading.
    */
   public boolean selectionMode;
   public ResultFunction<Unit> selectionListener;
   public DiffCallback<Object> itemStore = new PathItemComparator();
   /**
    * Shared by both registered delegates, attached in onAttachedToRecyclerView and told about
    * recycled holders in onViewRecycled.
    */
   public final SelectionCallback selectionHelper = new SelectionCallback(this);

   public SelectionListAdapter() {
      this.register(FolderSelection.class, new SelectionAdapter(this.selectionHelper));
      this.register(LocalFileSource.class, new ThumbnailAdapter2(this.selectionHelper));
   }

   /**
    * Collects the path of every enabled folder and toggles each one off. After the call those
    * folders are disabled and their items are gone from the list.
    */
   public final Collection<String> extractSelectedPaths() {
      Set<String> paths = new HashSet<>();

      // Walk backwards so that collapsing a folder does not shift the indices still to visit.
      for (int i = this.getCount() - 1; -1 < i; i--) {
         Object item = this.get(i);
         if (item instanceof FolderSelection) {
            FolderSelection folder = (FolderSelection) item;
            if (folder.isEnabled()) {
               paths.add(folder.getPath());
               this.toggleDirectory(folder, i);
            }
         }
      }

      return paths;
   }

   /**
    * Toggles on only the disabled folders whose path is in the given collection, inserting their
    * items again. The backward walk keeps insertions after i from moving the positions still to
    * visit.
    */
   public final void deselectPaths(Collection<String> deselectPaths) {
      for (int i = this.getCount() - 1; -1 < i; i--) {
         Object item = this.get(i);
         if (item instanceof FolderSelection) {
            FolderSelection folder = (FolderSelection) item;
            if (!folder.isEnabled() && deselectPaths.contains(folder.getPath())) {
               this.toggleDirectory(folder, i);
            }
         }
      }
   }

   /**
    * Gathers the disabled folders' paths and toggles each one on, inserting its items after it.
    */
   public final Collection<String> extractUnselectedPaths() {
      Set<String> paths = new HashSet<>();

      for (int i = this.getCount() - 1; -1 < i; i--) {
         Object item = this.get(i);
         if (item instanceof FolderSelection) {
            FolderSelection folder = (FolderSelection) item;
            if (!folder.isEnabled()) {
               paths.add(folder.getPath());
               this.toggleDirectory(folder, i);
            }
         }
      }

      return paths;
   }

   public final boolean isSelectionMode() {
      return this.selectionMode;
   }

   /**
    * Each item whose delegate is an ItemBinder adds to the shared list through bindItem. Other
    * items contribute nothing.
    */
   public final List<File> collectSelectedFiles() {
      ArrayList<File> files = new ArrayList<>();
      for (Object item : this) {
         ItemDelegate delegate = this.getBinderRegistry().findDelegate(item);
         ItemBinder binder;
         if (delegate instanceof ItemBinder) {
            binder = (ItemBinder) delegate;
         } else {
            binder = null;
         }
         if (binder != null) {
            binder.bindItem(item, files);
         }
      }
      return files;
   }

   /**
    * Sums binder.indexOf(item) over all items, and items without an ItemBinder delegate add zero.
    */
   public final int countSelectedItems() {
      Iterator<Object> iterator = this.iterator();
      int total = 0;
      while (iterator.hasNext()) {
         Object item = iterator.next();
         ItemDelegate delegate = this.getBinderRegistry().findDelegate(item);
         ItemBinder binder;
         if (delegate instanceof ItemBinder) {
            binder = (ItemBinder) delegate;
         } else {
            binder = null;
         }
         total += binder != null ? binder.indexOf(item) : 0;
      }
      return total;
   }

   /**
    * Returns at the first enabled folder, and file rows are never checked.
    */
   public final boolean hasSelectedItems() {
      int count = this.getCount();
      for (int i = 0; i < count; ++i) {
         Object item = this.getItem(i);
         if (item instanceof FolderSelection && ((FolderSelection) item).isEnabled()) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      super.onAttachedToRecyclerView(recyclerView);
      this.selectionHelper.attachTo(recyclerView);
   }

   public final void showMessage(FileTree fileTree) {
      patch(fileTree.visibleItems(), false);
   }

   /**
    * Only folders not already fully selected are touched, and the listener fires once at the end
    * rather than once per folder.
    */
   public final void selectAll() {
      int count = this.getCount();
      for (int i = 0; i < count; ++i) {
         Object item = this.getItem(i);
         if (item instanceof FolderSelection) {
            FolderSelection folder = (FolderSelection) item;
            if (folder.getSelectionState() != SelectionState.FULL_SELECTED) {
               this.setItemSelected(folder, i, true);
            }
         }
      }

      ResultFunction<Unit> listener = this.selectionListener;
      if (listener != null) {
         listener.invoke();
      }
   }

   /**
    * Only folders not already in NONE_SELECTED are changed, and the listener fires once after the
    * loop.
    */
   public final void deselectAll() {
      int count = this.getCount();
      for (int i = 0; i < count; ++i) {
         Object item = this.getItem(i);
         if (item instanceof FolderSelection) {
            FolderSelection folder = (FolderSelection) item;
            if (folder.getSelectionState() != SelectionState.NONE_SELECTED) {
               this.setItemSelected(folder, i, false);
            }
         }
      }

      ResultFunction<Unit> listener = this.selectionListener;
      if (listener != null) {
         listener.invoke();
      }
   }

   public final void setSelectionMode(boolean selectionMode) {
      this.selectionMode = selectionMode;
      for (ItemDelegate delegate : this.getBinderRegistry()) {
         ItemBinder binder;
         if (delegate instanceof ItemBinder) {
            binder = (ItemBinder) delegate;
         } else {
            binder = null;
         }
         if (binder != null) {
            binder.setLoading(selectionMode);
         }
      }
      // A full rebind follows once every binder has been updated.
      this.notifyDataSetChanged();
   }

   public final void setSelectionListener(ResultFunction<Unit> selectionListener) {
      this.selectionListener = selectionListener;
   }

   public final void setItemSelected(FolderSelection item, int position, boolean selected) {
      if (selected) {
         item.selectAll();
      } else {
         item.deselectAll();
      }

      // An expanded folder also refreshes its visible children.
      if (item.isEnabled()) {
         // For example, an enabled folder at position 3 with 4 items refreshes positions 3 through
         // 7.
         this.notifyItemRangeChanged(position, item.getItems().size() + 1);
         return;
      }
      this.notifyItemChanged(position);
   }

   public final void toggleDirectory(FolderSelection directory, int position) {
      directory.setEnabled(!directory.isEnabled());
      this.notifyItemChanged(position);
      // The count is taken before the branch. For a folder at 2 with 3 items, turning it on
      // inserts at 3 to 5, and turning it off removes positions 3 to 5, which must then hold that
      // folder's items.
      int subItems = directory.getItems().size();
      if (directory.isEnabled()) {
         this.addAllAt(position + 1, directory.getItems());
         return;
      }
      this.removeRange(position + 1, subItems);
   }

   @Override
   public void onViewRecycled(RecyclerView.ViewHolder holder) {
      super.onViewRecycled(holder);
      // Passes the recycled holder to the selection helper.
      this.selectionHelper.deselect(holder);
   }

   public final void toggleFile(LocalFileSource file, int position) {
      file.setEnabled(!file.isEnabled());
      this.notifyItemChanged(position);
      // The owning folder's row is refreshed as well, located by indexOf on the owner object.
      this.notifyItemChanged(this.indexOf(file.getOwner()));
      ResultFunction<Unit> listener = this.selectionListener;
      if (listener != null) {
         listener.invoke();
      }
   }

   public final void selectDirectoryState(FolderSelection directory, int position) {
      // A fully selected folder is deselected, and any other state becomes fully selected.
      this.setItemSelected(directory, position, directory.getSelectionState() != SelectionState.FULL_SELECTED);
      ResultFunction<Unit> listener = this.selectionListener;
      if (listener != null) {
         listener.invoke();
      }
   }

   @Override
   public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      return ScrollPolicy.super.getMovementFlags(recyclerView, viewHolder);
   }

   @Override
   public boolean canFling(RecyclerView recyclerView, int partialX, int partialY) {
      return ScrollPolicy.super.canFling(recyclerView, partialX, partialY);
   }

   /**
    * A drop is allowed only when both holders share a view type handled by an ItemBinder and both
    * resolve to list items that the binder reports as the same. A missing index on either side
    * refuses it.
    */
   @Override
   public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current,
         RecyclerView.ViewHolder target) {
      int viewType = current.getItemViewType();
      if (viewType == target.getItemViewType()) {
         ItemDelegate delegate = this.getBinderRegistry().delegateForViewType(viewType);
         ItemBinder binder = delegate instanceof ItemBinder ? (ItemBinder) delegate : null;
         if (binder != null) {
            Number currentIndex = HolderUtils.getItemIndex(current);
            Object currentItem = currentIndex != null ? this.get(currentIndex.intValue()) : null;
            Number targetIndex = HolderUtils.getItemIndex(target);
            Object targetItem = targetIndex != null ? this.get(targetIndex.intValue()) : null;
            if (currentItem != null && targetItem != null && binder.areItemsSame(currentItem, targetItem)) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public void onItemReleased(RecyclerView.ViewHolder viewHolder) {
      ScrollPolicy.super.onItemReleased(viewHolder);
   }

   @Override
   public void onDetached(RecyclerView.ViewHolder holder, boolean isSelected) {
      // Holders whose view type has no ItemBinder delegate are ignored.
      ItemDelegate delegate = this.getBinderRegistry().delegateForViewType(holder.getItemViewType());
      ItemBinder binder = delegate instanceof ItemBinder ? (ItemBinder) delegate : null;
      if (binder == null) {
         return;
      }
      binder.attachRecycler(holder, isSelected);
   }

   @Override
   public DiffCallback<Object> getCallback() {
      return this.itemStore;
   }

   @Override
   public DelegatingListAdapter<?, ?> getDelegate() {
      return this;
   }
}
