/*
 * RecyclerView view holder that keeps a view binding and hands the binding's root view to the
 * superclass as its item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
public class BindingViewHolder<T extends androidx.viewbinding.ViewBinding> extends RecyclerView.ViewHolder {
   public final T binding;

   public BindingViewHolder(T binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   public final T getBinding() {
      return this.binding;
   }
}
