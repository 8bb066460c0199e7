package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**The container that's responsible for holding file items, folders and all.*/
public final class FileSelectionAdapter extends MultiTypeAdapter
        implements SwipeTouchCallbacks
{
	/**The item callback returned by {@link #getDataHolder()}.*/
	public DiffItemCallback<Object> dataHolder = new PathItemCallback();

	/**Callback which is triggered when an item gets checked on/off.*/
	public Function0<Unit> selectionListener;

	/**The helper object which is responsible for swipe detection.*/
	public final SwipeSelectHelper selectionHelper =
			new SwipeSelectHelper(this);

	/**{@code true} while this instance is in the selection mode.
	 * Remember selection mode doesn't mean items are selected,
	 * it's just the mode.*/
	public boolean selectionMode;

	@SuppressWarnings("unchecked")
	public DiffItemCallback<Object> getDataHolder(){return dataHolder;}

	public FileSelectionAdapter()
	{
		// The list's diff rule is the path rule, not the delegates': set as its callback, as
		// MultiTypeAdapter sets its own (a getter override clashes with the Kotlin subclasses).
		setCallback(getDataHolder());
		// The selectionHelper field initializer has already run here, so folder rows and file rows
		// share the same non-null helper.
		this.register(FileSelection.class,
				new SelectionAdapter(selectionHelper));

		this.register(SelectableFile.class,
				new SelectableFileBinder(selectionHelper));
	}

	/**Toggles every folder that isn't enabled and whose path is present
	 * in the {@code folders} param.*/
	public final void deselectFoldersByPath(Collection<String> folders){
		// Walks from the end because toggling a folder inserts or removes its children right after
		// index i. Working backwards keeps every index still to be visited valid.
		for(var i = this.getItemCount()-1; -1 < i; --i){
			final var item = this.get(i);

			if(item instanceof FileSelection folder
					&& !folder.isEnabled()
					&& folders.contains(folder.getPath())){
				// The folder is collapsed, so this expands it and inserts its children after i.
				this.toggleFolder(folder, i);
			}
		}
	}

	/**Toggles every enabled folder and returns their paths.*/
	public final Collection<String> collectAndDeselectFolders(){
		// A set, so folders sharing a path are reported once. The set is empty when no folder is
		// enabled.
		final var folders = new HashSet<String>();
		for(var i = this.getItemCount()-1; -1 < i; --i){
			final var item = this.get(i);
			if(item instanceof FileSelection folder
					&& folder.isEnabled()){
				folders.add(folder.getPath());
				// Collapses the folder and removes its children after i. The backward walk keeps
				// lower indices valid.
				this.toggleFolder(folder, i);
			}
		}

		return folders;
	}

	/**Toggles every folder that isn't enabled and returns their paths.
	 *
	 * @return The paths of the toggled folders.*/
	public final Collection<String> collectAndSelectFolders(){
		final var folders = new HashSet<String>();
		for(var i = this.getItemCount()-1; -1 < i; --i){
			final var item = this.get(i);
			if(item instanceof FileSelection folder
					&& !folder.isEnabled()){
				folders.add(folder.getPath());
				// Expands the folder and inserts its children after i. The backward walk keeps
				// lower indices valid.
				this.toggleFolder(folder, i);
			}
		}

		return folders;
	}

	/**Returns {@code true} if this instance is in the selection mode.*/
	public final boolean isSelectionMode(){return selectionMode;}

	/**Attaches the selection helper to the given {@link RecyclerView}.*/
	@Override
	public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView){
		super.onAttachedToRecyclerView(recyclerView);

		this.selectionHelper.attachToRecyclerView(recyclerView);
	}

	/**Collects the files of every item whose binder handles files.
	 *
	 * @return The collected files.*/
	public final List<File> collectFiles(){
		final var list = new ArrayList<File>();
		for(final var item : this){
			final var binder = this.getBinderRegistry()
					.findEntry(item);

			// Items whose binder doesn't implement FileItemCallbacks add no files. An empty
			// adapter returns an empty list.
			if(binder instanceof FileItemCallbacks fileItem){

				fileItem.bindFiles(item, list);
			}
		}

		return list;
	}

	/**
	 * Sums the file counts reported by the binders of all items.
	 * */
	public final int totalFileCount(){
		var total = 0;

		for(final var item : this){
			final var binder = this.getBinderRegistry()
					.findEntry(item);

			if(binder instanceof FileItemCallbacks fileItem){
				// Items without a file binder add nothing, so an empty adapter returns 0.
				total += fileItem.getFileCount(item);
			}
		}

		return total;
	}

	/**
	 * Stops at the first enabled folder. Returns false when the adapter is empty.
	 */
	public final boolean hasSelectedFolder(){
		for(int i = 0, n = this.getItemCount(); i < n; ++i){
			final var item = this.getItem(i);

			if(item instanceof FileSelection folder
					&& folder.isEnabled()){
				return true;
			}
		}

		return false;
	}

	/**Replaces the displayed items with the items of the given
	 * destination.*/
	public final void openDestination(ChildGroup destination){
		this.setItems(destination.getFlatItems());
	}

	/**Checks on every folder item that isn't fully selected.*/
	public final void selectAll(){
		// The item count is read once before the loop. setItemSelected only notifies the view and
		// does not add or remove items.
		for(int i = 0, n = this.getItemCount(); i < n; ++i){
			final var item = this.getItem(i);
			if(item instanceof FileSelection folder
					&& folder.getSelectionState()
					!= SelectionState.FULL_SELECTED){
				this.setItemSelected(folder, i, true);
			}
		}

		// The listener is optional. It fires once after the whole pass, even if no folder changed.
		if(this.selectionListener != null){
			this.selectionListener.invoke();
		}
	}

	/**Checks off every folder item that has any selection.*/
	public final void deselectAll(){
		for(int i = 0, n = this.getItemCount(); i < n; ++i){
			final var item = this.getItem(i);

			if(item instanceof FileSelection folder
					&& folder.getSelectionState()
					!= SelectionState.NONE_SELECTED){
				this.setItemSelected(folder, i, false);
			}
		}

		if(this.selectionListener != null){
			this.selectionListener.invoke();
		}
	}

	/**Changes this adapter to selection mode when the selectionMode
	 * parameter is {@code true}. Otherwise, turn the mode off.
	 * Every file binder is told about the new mode.*/
	public final void setSelectionMode(boolean selectionMode){
		// The mode is stored before the binders are told and before the rebind, so rebound rows
		// read the new value.
		this.selectionMode = selectionMode;

		for(final var binder : this.getBinderRegistry()){
			final var fileItem = binder instanceof FileItemCallbacks
					file ? file : null;

			if(fileItem != null){
				fileItem.onSelectAll(selectionMode);
			}
		}

		// Every row is rebound, since the mode can change how any row is shown.
		this.notifyDataSetChanged();
	}

	/**Provides a callback which will be called when ever an item's checked
	 * state gets changed.*/
	public final void setSelectionListener(Function0<Unit> changeListener){
		this.selectionListener = changeListener;
	}

	/**Here we unset the provided {@link RecyclerView.ViewHolder holder} from
	 * the selection helper.*/
	@Override
	public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder){
		super.onViewRecycled(holder);

		// The recycled holder is dropped from the swipe helper so it isn't tracked when it is
		// reused for another item.
		this.selectionHelper.unsetActive(holder);
	}

	/** @param position The position in our display list,
	 *  not the {@link #collectFiles() files} list.*/
	public final void setItemSelected(FileSelection folder, int position, boolean selected){
		if(selected){
			folder.selectAll();
		}else{
			folder.deselectAll();
		}

		// An enabled folder shows its children right after it,
		// so they are notified together with the folder
		if(!folder.isEnabled()){
			this.notifyItemChanged(position);
		}else{
			final int extra = 1;
			// For example, a folder at position 4 with 3 children notifies 4 rows starting at 4:
			// the folder plus its children.
			this.notifyItemRangeChanged(position, folder
					.getItems().size() + extra);
		}
	}

	/** @param position The position in our display list,
	 *  not the {@link #collectFiles() files} list.*/
	public final void toggleFolder(FileSelection folder, int position){
		// Expanding inserts the folder's children directly after it. Collapsing removes the same
		// number of rows from there.
		final boolean newValue = !folder.isEnabled();
		folder.setEnabled(newValue);
		this.notifyItemChanged(position);

		// For example, a folder at 4 with 3 children adds rows 5 to 7 when expanded and removes 5
		// to 7 when collapsed. Its children list must not change while it is expanded.
		final var lastSize = folder.getItems().size();
		if(newValue){
			++position;
			this.addAllAt(position, folder.getItems());
		}else{
			++position;
			this.removeRange(position, lastSize);
		}
	}

	public final void toggleFile(SelectableFile selectable, int position){
		final boolean newValue = !selectable.isSelected();
		selectable.setSelected(newValue);
		this.notifyItemChanged(position);

		// The row holding the item returned by getItem() is refreshed too, so its shown state
		// follows the file's new state.
		final int parentPos = this.indexOf(selectable.getItem());
		this.notifyItemChanged(parentPos);

		if(this.selectionListener != null){
			this.selectionListener.invoke();
		}
	}

	public final void toggleFolderSelection(FileSelection folder, int position){
		// A fully selected folder is cleared. A partly selected or unselected folder has all its
		// items selected.
		final boolean selectedAll = folder.getSelectionState()
				== SelectionState.FULL_SELECTED;
		this.setItemSelected(folder, position, !selectedAll);

		if(this.selectionListener != null){
			this.selectionListener.invoke();
		}
	}

	@Override
	public void onViewDetached(@NonNull RecyclerView.ViewHolder viewHolder){
		SwipeTouchCallbacks.super.onViewDetached(viewHolder);
	}

	/**Only allows dropping between items of the same view type whose
	 * binder reports them as matching.*/
	@Override
	public boolean canDropOver(@NonNull RecyclerView recyclerView,
			@NonNull RecyclerView.ViewHolder current,
			@NonNull RecyclerView.ViewHolder target){

		final var viewType = current.getItemViewType();
		// Rows of different view types never accept a drop.
		if(viewType == target.getItemViewType()){
			final var binder = this.getBinderRegistry()
					.getEntry(viewType);

			if(binder instanceof FileItemCallbacks fileItem){

				final var nowItem = ViewTagHelpers.getPosition(current);
				// A holder with no position tag gives a null item, and then no drop is allowed.
				final var item = nowItem != null
						? this.get(nowItem)
						: null;

				final var nextItem = ViewTagHelpers.getPosition(target);
				final var comingItem = nextItem != null
						? this.get(nextItem)
						: null;

				if(item != null && comingItem != null){
					return fileItem.isSameItem(item, comingItem);
				}
			}
		}

		return false;
	}

	/**Passes the selection state of the holder to the binder of its
	 * view type.*/
	@Override
	public void onViewHolderSelected(@NonNull RecyclerView.ViewHolder viewHolder,
			boolean isCurrentlyActive){
		final var viewType = viewHolder.getItemViewType();
		final var binder = this.getBinderRegistry()
				.getEntry(viewType);

		final var fileItem = binder instanceof FileItemCallbacks
				file ? file : null;

		// Holders whose binder doesn't implement FileItemCallbacks are ignored.
		if(fileItem == null){return;}

		fileItem.setSelected(viewHolder, isCurrentlyActive);
	}

	@Override
	public DelegatingListAdapter<?, ?> getAdapter(){
		// The swipe callbacks act on this adapter itself.
		return this;
	}

	@Override
	public int getMovementFlags(@NonNull RecyclerView recyclerView,
			@NonNull RecyclerView.ViewHolder viewHolder){

		return SwipeTouchCallbacks.super.getMovementFlags(recyclerView,
				viewHolder);

	}

	@Override
	public boolean canDropAt(RecyclerView rv, int sel, int target){
		return SwipeTouchCallbacks.super.canDropAt(rv, sel, target);
	}
}
