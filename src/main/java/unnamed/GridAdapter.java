/*
 * Adapts a list of Item2 models into cells that show an image with text, all of one fixed size.
 * Each holder inflates an ImageTextItemBinding that is resized to itemWidth by itemHeight. Binding
 * sets the image from getIconRes() and the text from getTitle().
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

public final class GridAdapter extends ColumnListAdapter<Item2, BindingViewHolder<ImageTextItemBinding>> {
   public final int itemWidth;
   public final int itemHeight;

   public GridAdapter(List<? extends Item2> models, int itemWidth, int itemHeight) {
      super(models, null, 2, null);
      this.itemWidth = itemWidth;
      this.itemHeight = itemHeight;
   }

   @Override
   public BindingViewHolder<ImageTextItemBinding> createItemViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType) {
      // The new layout params replace whatever the inflated layout declared, so an adapter built
      // with 120 and 160 gives every cell 120 by 160, whatever its content.
      BindingViewHolder holder = new BindingViewHolder<>(Objects.requireNonNull(ImageTextItemBinding.inflate(inflater, parent, false)));
      ((ImageTextItemBinding) holder.getBinding()).getRoot().setLayoutParams(new RecyclerView.LayoutParams(this.itemWidth, this.itemHeight));
      return (BindingViewHolder<ImageTextItemBinding>) holder;
   }

   @Override
   public void bindItem(BindingViewHolder<ImageTextItemBinding> holder, int position, Item2 item, int viewType) {
      ImageTextItemBinding binding = holder.getBinding();
      binding.imageView.setImageResource(item.getIconRes());
      binding.textView.setText(item.getTitle());
   }
}
