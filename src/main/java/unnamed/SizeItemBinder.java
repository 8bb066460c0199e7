/*
 * Adapts a list of OperationInfo items into ItemBinding4 rows: each row shows the item's title
 * resource in secondaryText and its content in primaryText.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;
import java.util.Objects;

final public class SizeItemBinder extends ColumnListAdapter<OperationInfo, BindingViewHolder<ItemBinding4>>
{
 public SizeItemBinder(List<OperationInfo> data)
 {
  super(data, null, 2, null);
  // The getClass calls here and below serve only as null checks, throwing NullPointerException for
  // a null argument.
  data.getClass();
 }

 @Override
 public void bindItem(BindingViewHolder<ItemBinding4> holder, int position, OperationInfo item, int size)
 {
  holder.getClass();
  item.getClass();
  ItemBinding4 b = holder.getBinding();
  b.secondaryText.setText(item.getTitleRes());
  b.primaryText.setText(item.getContent());
 }

 @Override
 public BindingViewHolder<ItemBinding4> createItemViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType)
 {
  context.getClass();
  inflater.getClass();
  parent.getClass();
  // The binding is inflated with attachToParent false, leaving the parent to attach the row view
  // itself.
  return new BindingViewHolder<ItemBinding4>(Objects.requireNonNull(ItemBinding4.inflate(inflater, parent, false)));
 }
}
