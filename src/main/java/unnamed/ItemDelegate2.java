/*
 * List delegate that shows each TitledItem as a single text row and routes taps to a ViewBinder.
 * The title is resolved with the row's own context. Both click paths call presenter.unbind()
 * afterwards and report the event as handled.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ItemDelegate2 extends ItemDelegate<TitledItem, BindingViewHolder<ItemTextViewBinding>> {
   public final ScopedClickHandler presenter;

   public ItemDelegate2(ScopedClickHandler presenter) {
      super();
      this.presenter = presenter;
   }

   @Override
   public void bindViewHolder(BindingViewHolder<ItemTextViewBinding> holder, int index, TitledItem item) {
      ItemTextViewBinding binding = holder.getBinding();
      TextView subtitleView = binding.subtitleView;
      Context context = binding.getRoot().getContext();
      // The title is looked up through the item with a context, so the displayed text can depend
      // on that context.
      subtitleView.setText(item.getTitle(context));
   }

   @Override
   public BindingViewHolder<ItemTextViewBinding> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
      ItemTextViewBinding binding = ItemTextViewBinding.inflate(inflater, parent, false);
      return new BindingViewHolder<>(binding);
   }

   @Override
   public boolean onItemClick(BindingViewHolder<ItemTextViewBinding> holder1, View view, TitledItem data, int position) {
      // An item that is itself a ViewBinder binds itself. Otherwise the owner's binder is used,
      // and when the owner has none the tap only unbinds. The false flag marks a normal tap.
      if (data instanceof ViewBinder) {
         ((ViewBinder) data).bind(data, this.presenter.getContext(), this.presenter.getScope(), view, false, null);
         this.presenter.unbind();
         return true;
      }
      ViewBinder binder = this.presenter.getOwner().getViewBinder();
      if (binder != null) {
         binder.bind(data, this.presenter.getContext(), this.presenter.getScope(), view, false, null);
      }
      this.presenter.unbind();
      return true;
   }

   @Override
   public boolean onItemLongClick(BindingViewHolder<ItemTextViewBinding> holder1, View view, TitledItem data, int position) {
      if (data instanceof ViewBinder) {
         ((ViewBinder) data).bind(data, this.presenter.getContext(), this.presenter.getScope(), view, true, null);
         this.presenter.unbind();
         return true;
      }
      ViewBinder binder = this.presenter.getOwner().getViewBinder();
      if (binder != null) {
         binder.bind(data, this.presenter.getContext(), this.presenter.getScope(), view, true, null);
      }
      this.presenter.unbind();
      return true;
   }
}
