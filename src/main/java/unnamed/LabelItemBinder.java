/*
 * Abstract recycler binder for card items that show a text label; subclasses supply the label text
 * and a per-item flag for the image view. createViewHolder inflates CardItemBinding6 with the same
 * margin on every side. bindLabel fills the title and sets the image visibility, and applyTypeface
 * and clearTypeface switch the title font.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LabelItemBinder<T> extends CachedRecyclerAdapter<T, Typeface, BindingViewHolder<CardItemBinding6>> {
   public final int margin;

   @Override
   public void bindLabel(BindingViewHolder<CardItemBinding6> holder, T item) {
      holder.getClass();
      CardItemBinding6 binding = holder.getBinding();
      // The image shows only if isLabelVisible is true and the AppSettings getExtra value is
      // false. Otherwise it is INVISIBLE, so it still takes its layout space.
      boolean previewImage = this.isLabelVisible(item) && !AppSettings.getToken().doNothing().getExtra();
      binding.title.setVisibility(View.VISIBLE);
      binding.image.setVisibility(previewImage ? View.VISIBLE : View.INVISIBLE);
      binding.title.setText(this.getLabel(item));
   }

   @Override
   public void applyTypeface(BindingViewHolder<CardItemBinding6> holder, T item, Typeface value) {
      holder.getClass();
      value.getClass();
      holder.getBinding().title.setTypeface(value);
   }

   @Override
   public void clearTypeface(BindingViewHolder<CardItemBinding6> holder, T item) {
      holder.getClass();
      // Resetting to Typeface.DEFAULT keeps a recycled holder from showing the font of an item
      // bound earlier.
      holder.getBinding().title.setTypeface(Typeface.DEFAULT);
   }

   public abstract String getLabel(T item);

   public abstract boolean isLabelVisible(T item);

   @Override
   public BindingViewHolder<CardItemBinding6> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
      context.getClass();
      inflater.getClass();
      parent.getClass();
      CardItemBinding6 binding = CardItemBinding6.inflate(inflater, parent, false);
      binding.getClass();
      View root = binding.getRoot();
      RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
      params.setMarginStart(this.margin);
      // topMargin is assigned inside the setMarginEnd argument, so all four sides get margin.
      params.setMarginEnd(params.topMargin = this.margin);
      params.bottomMargin = this.margin;
      root.setLayoutParams(params);
      return new BindingViewHolder<>(binding);
   }

   public LabelItemBinder(int margin) {
      this.margin = margin;
   }
}
