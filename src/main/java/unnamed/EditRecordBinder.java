package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Binds a last edited file into a RowView: its name in text view 1 and when it was last edited,
 * relative to now, in 3; text view 2 stays hidden.
 */
public final class EditRecordBinder extends ItemDelegate<EditRecord, ItemHolder<View, RowView>> {

   @Override
   public ItemHolder<View, RowView> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
      RowView row = RowView.FACTORY.create(context, inflater, parent, ItemStyle.MAIN);
      TextView titleView = row.getTextViewAt(1);
      titleView.setSingleLine();
      titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
      row.getTextViewAt(2).setVisibility(View.GONE);
      RowViewHelper.matchWidth(row);
      return new ItemHolder<>(row.getRoot(), row);
   }

   @Override
   public void bindViewHolder(ItemHolder<View, RowView> holder, int position, EditRecord item) {
      RowView row = holder.getItem();
      row.getTextViewAt(1).setText(item.getFile().getName());
      row.getTextViewAt(3).setText(RelativeTimeFormatKt.formatRelativeTimeDefault(item.getTime(), DatePlace.COMMON, false, false, 6, null));
   }
}
