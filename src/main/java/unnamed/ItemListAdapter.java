/*
 * Recycler adapter that shows Scrap entries as rows with a slug, a relative timestamp and an icon
 * for directories. createItemViewHolder builds each row from RowView.FACTORY in the MAIN style,
 * matches its width and hides sub-view 2. bindItem fills sub-views 1, 3 and 4, and getFiles maps
 * the current items to their files.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ItemListAdapter extends BaseRecyclerAdapter<Scrap, ItemHolder<View, RowView>> {
   public ItemListAdapter() {
      super(null, null, 3, null);
   }

   @Override
   public ItemHolder<View, RowView> createItemViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, int view) {
      context.getClass();
      inflater.getClass();
      parent.getClass();
      RowView binding = RowView.FACTORY.create(context, inflater, parent, ItemStyle.MAIN);
      ItemHolder holder = new ItemHolder<>(binding.getRoot(), binding);
      RowViewHelper.matchWidth((RowView) holder.getItem());
      ((RowView) holder.getItem()).findViewById2(2).setVisibility(View.GONE);
      return holder;
   }

   public final List<File> getFiles() {
      Iterable items = getItems();
      // The list is presized to the item count, or to 10 when the iterable's size is not known.
      ArrayList<File> files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
      for (Scrap item : (Iterable<Scrap>) items) {
         files.add(item.getFile());
      }
      return files;
   }

   @Override
   public void bindItem(ItemHolder<View, RowView> viewTypedHolder, int position, Scrap item, int view) {
      viewTypedHolder.getClass();
      item.getClass();
      RowView row = viewTypedHolder.getItem();
      row.getTextViewAt(1).setText(item.getSlug());
      // The timestamp becomes relative text such as a time-ago phrase using the COMMON date place.
      String primaryLine = RelativeTimeFormatKt.formatRelativeTimeDefault(item.getTimestamp(), DatePlace.COMMON, true, false, 4, null);
      row.getTextViewAt(3).setText(primaryLine);
      ImageView iconView = row.getImageViewAt(4);
      // The icon's visibility is set on every bind, since a recycled row keeps the state of the
      // item it showed before.
      if (!item.isDirectory()) {
         iconView.setVisibility(View.GONE);
      } else {
         iconView.setVisibility(View.VISIBLE);
         iconView.setImageResource(ResourceIds9.directoryIcon);
      }
   }
}
