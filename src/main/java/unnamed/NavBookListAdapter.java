/*
 * List adapter that inflates side-style file item bindings, styles each new holder once, and fills
 * each row with the file's display name and a relative modification time. The diff callbacks all
 * defer to the FileItemDiff interface defaults.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Side list of files for the editor's book navigation, showing each file's name and last
 * modification time.
 */
public final class NavBookListAdapter extends SelectableListAdapter<FileItem, ViewBindingHolder<View, ItemFileBinding>> implements FileItemDiff {

  @Override
  public void bindViewHolder(ViewBindingHolder<View, ItemFileBinding> holder, int position, FileItem bean) {
    // The holder's tag is the binding created in createViewHolder.
    ItemFileBinding binding = holder.getTag();
    ItemFileBinding itemFileBinding = binding;
    itemFileBinding.getTextView(1).setText(FileUtils2.getDisplayName(bean.getFile()));
    // The second child is hidden on every bind, so recycled rows never show it.
    itemFileBinding.getChildAt(2).setVisibility(View.GONE);
    // The file's lastModified value is formatted with the nav-book-list formatter and the flags
    // given here, and is shown in the third text view.
    String modified = FileSizeFormatter.formatRelative(bean.getFile().lastModified(), Formatter2.EDITOR_NAV_BOOK_LIST, true, false, 4, null);
    itemFileBinding.getTextView(3).setText(modified);
  }

  @Override
  public ViewBindingHolder<View, ItemFileBinding> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
    ItemFileBinding binding = ItemFileBinding.factory.inflate(context, inflater, parent, Style.SIDE);
    ViewBindingHolder<View, ItemFileBinding> holder = new ViewBindingHolder<>(binding.getRoot(), binding);
    // Styling is applied when the holder is created, not on each bind.
    ItemFileStyler.style(holder.getTag());
    return holder;
  }

  @Override
  public Object getChangePayload(FileItem oldItem, FileItem newItem) {
    return FileItemDiff.super.getChangePayload(oldItem, newItem);
  }

  @Override
  public boolean isSameItem(FileItem oldItem, FileItem newItem) {
    return FileItemDiff.super.isSameItem(oldItem, newItem);
  }

  @Override
  public boolean isSameContent(FileItem oldItem, FileItem newItem) {
    return FileItemDiff.super.isSameContent(oldItem, newItem);
  }

}
