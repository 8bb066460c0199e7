/*
 * Shows Book entries as CardItemBinding4 cards in a RecyclerView, in two stages: bindItem fills
 * the image, title and drag handle from the Book, and bindDetails later fills the intro and count
 * from its BookDetail. The owning SortableListAdapter, reached through getOwner and cached lazily,
 * supplies the drag callback and the sorting flag that decides whether the drag handle shows.
 * bindChanges redoes only the image or the drag state that a payload names. setViewHolderState
 * swaps the card background for selection and keeps the original in a view tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;
import kotlin.LazyThreadSafetyMode;

public final class FileAdapter3
        extends CachedRecyclerAdapter<Book, BookDetail, BindingViewHolder<CardItemBinding4>>
        implements ViewHolderStateListener, ConfigComparator {
  public final Cache<Book, BookDetail> parentAdapter;
  /**
   * Built on the first getSettings call without locking (mode NONE), so it must be read from one
   * thread only. The cast in settingsOf needs getOwner() to return a SortableListAdapter by then.
   */
  public final Lazy<SortableListAdapter> settingsLazy = LazyFactory.create(LazyThreadSafetyMode.NONE,
          new ResultFunction<>() {
    @Override
    public SortableListAdapter result() {
      return settingsOf(FileAdapter3.this);
    }
  });


  public FileAdapter3(Cache<Book, BookDetail> parentAdapter) {
    Objects.requireNonNull(parentAdapter);

    this.parentAdapter = parentAdapter;
  }


  @Override
  public Cache<Book, BookDetail> getParentAdapter() {
    return parentAdapter;
  }

  /**
   * Public and mutable; isLoaderChanged returns it unchanged.
   */
  public boolean selectionEnabled = true;

  @Override
  public boolean isLoaderChanged() {
    return selectionEnabled;
  }

  @Override
  public void setViewHolderState(RecyclerView.ViewHolder viewHolder, boolean selected) {
    var backgroundTagId = R.id.buttonOk;
    var holder = Objects.requireNonNull(viewHolder);

    // The original background is kept as a view tag so it can be restored.
    var defView = holder.itemView;
    Objects.requireNonNull(defView);
    // The first call for a view stores its background as the tag, so later calls restore that
    // background and not the selection drawable.
    var background = defView.getTag(backgroundTagId);
    if (background == null) {
      background = holder.itemView.getBackground();
      // Boolean.FALSE marks a view that had no background; storing null would let the next call
      // capture the selection drawable as the original.
      defView.setTag(backgroundTagId, background != null ? background : Boolean.FALSE);
    }

    // The Boolean.FALSE marker becomes null here, so deselecting clears the background.
    var drawable = background instanceof Drawable ? (Drawable) background : null;

    var view = holder.itemView;
    if (!selected) {
      view.setBackground(drawable);
    } else {
      view.setBackgroundResource(R.drawable.dummy);
    }
  }

  public final SortableListAdapter getSettings() {
    return settingsLazy.getValue();
  }

  @Override
  public BindingViewHolder<CardItemBinding4> createViewHolder(Context context, LayoutInflater inflater,
          ViewGroup parent) {
    var holder = new BindingViewHolder<>(Objects.requireNonNull(
            CardItemBinding4.inflate(inflater, parent, false)));
    // Each new holder's thumbnail becomes its drag handle, starting in the idle state.
    getSettings().getDragCallback().attachDragListener(holder, holder.getBinding().thumbnail)
            .setDragState(ItemTouchHelper.ACTION_STATE_IDLE);
    return holder;
  }

  @Override
  public void bindItem(BindingViewHolder<CardItemBinding4> holder, Book item) {
    var data = item;
    var binding = holder.getBinding();
    var file = data.getFile();
    ImageRequest.into$default(ImageLoading.openFile(ServiceLocator.Companion.getInstance(), file, true),
            binding.badge, null, 2, null);

    binding.footer.setText(data.getTitle());

    ((SortableListAdapter) getOwner()).getPositions().put(data, file.lastModified());

    var dragHandle = binding.thumbnail;
    DragController dragController = null;
    // The drag listener is read from a tag on the handle; a missing or different tag skips
    // enabling but still sets visibility.
    var tag = dragHandle.getTag(ViewTags.dragController);
    if (tag instanceof DragTouchListener) {
      dragController = (DragTouchListener) tag;
    }
    if (dragController != null) {
      dragController.setEnabled(getSettings().isSorting());
    }
    // The handle is visible and dragging enabled only while the owner is sorting.
    dragHandle.setVisibility(!getSettings().isSorting() ? View.GONE : View.VISIBLE);
  }

  @Override
  public void bindDetails(BindingViewHolder<CardItemBinding4> holder, Book item, BookDetail details) {
    var info = details;
    var binding = holder.getBinding();
    var intro = info.getIntro();
    // A null or empty intro both fall back to the noIntroText string.
    if (intro == null || intro.length() == 0) {
      intro = AppContext.getInstance().getString(R.string.noIntroText);
    }
    binding.subtitle.setText(intro);

    var context = binding.getRoot().getContext();
    Objects.requireNonNull(context);
    var attribute = R.attr.countAttr;
    // The count text is formatted with the theme's countAttr colour; if the attribute doesn't
    // resolve, IllegalStates.throwState receives the context's class name and the attribute id.
    Number colorAttr = ThemeAttributes.resolveThemeColor(context, attribute);
    if (colorAttr != null) {
      var color = colorAttr.intValue();
      binding.title.setText(
              StringFormatter.format(info.getCount(), Integer.valueOf(color)));
      return;
    }
    IllegalStates.throwState(ClassNames.className(context), attribute);
  }

  @Override
  public void resetViewHolder(BindingViewHolder<CardItemBinding4> holder, Book item) {
    var binding = holder.getBinding();
    // Clears both detail fields so a recycled card doesn't show the previous book's intro or count
    // before its own details bind.
    binding.subtitle.setText(R.string.emptyText);
    binding.title.setText(R.string.emptyText);
  }

  @Override
  public void bindChanges(BindingViewHolder<CardItemBinding4> holder, Book item,
          List<Object> payloads) {
    var binding = holder.getBinding();
    // Payload 1 requests reloading the image.
    if (payloads.contains(1)) {
      var file = item.getFile();
      ImageRequest.into$default(ImageLoading.openFile(ServiceLocator.Companion.getInstance(), file, true),
              binding.badge, null, 2, null);
    }

    // Runs the same drag-handle update as bindItem; a payload list may hold both 1 and this
    // marker, and then both updates run.
    if (payloads.contains("sorting_changed")) {
      var dragHandle = binding.thumbnail;
      DragController dragController = null;
      var tag = dragHandle.getTag(ViewTags.dragController);
      if (tag instanceof DragTouchListener) {
        dragController = (DragTouchListener) tag;
      }
      if (dragController != null) {
        dragController.setEnabled(getSettings().isSorting());
      }
      dragHandle.setVisibility(!getSettings().isSorting() ? View.GONE : View.VISIBLE);
    }
  }

  public static SortableListAdapter settingsOf(FileAdapter3 fileAdapter3) {
    return (SortableListAdapter) fileAdapter3.getOwner();
  }

  /**
   * Each diff check uses ConfigComparator's default.
   */
  @Override
  public boolean areItemsTheSame(Book oldItem, Book newItem) {
    return ConfigComparator.super.areItemsTheSame(oldItem, newItem);
  }

  @Override
  public boolean areContentsTheSame(Book oldItem, Book newItem) {
    return ConfigComparator.super.areContentsTheSame(oldItem, newItem);
  }

  @Override
  public Object getChangePayload(Book oldItem, Book newItem) {
    return ConfigComparator.super.getChangePayload(oldItem, newItem);
  }
}
