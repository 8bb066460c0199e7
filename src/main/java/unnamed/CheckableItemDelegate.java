/*
 * Binds TitledItem rows to a CheckableItemBinding layout in a list. onCreate inflates the binding
 * and wraps it in a holder, bindViewHolder fills in the title and the check box, and the click
 * handlers pass the item to a ViewBinder. Taps and long taps take the same path and differ only in
 * the boolean given to bind. Both ask the ViewPresenter to refresh afterwards so the rows are
 * bound again.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class CheckableItemDelegate extends ItemDelegate<TitledItem, BindingViewHolder<CheckableItemBinding>> {

    /**
     * Supplies the context, navigator, config and refresh call that both click handlers use.
     */
    public final ViewPresenter callbacks;

    public CheckableItemDelegate(ViewPresenter callbacks) {
        super();
        this.callbacks = callbacks;
    }

    @Override
    public void bindViewHolder(BindingViewHolder<CheckableItemBinding> holder, int position, TitledItem item) {
        CheckableItemBinding binding = (CheckableItemBinding)holder.getBinding();
        ((CheckableItemBinding)binding).titleText.setText(item.getTitleText((((CheckableItemBinding)binding).getRoot().getContext())));
        Boolean itemEnabled = ListItemUtils.getEnabled(item);
        // A null enabled state hides the check box with INVISIBLE rather than GONE, so the check
        // box still takes up its space in the row layout.
        if (itemEnabled == null) {
            binding.checkBox.setVisibility(View.INVISIBLE);
        } else {
            binding.checkBox.setVisibility(View.VISIBLE);
            binding.checkBox.setChecked(itemEnabled);
        }

    }

    @Override
    public BindingViewHolder<CheckableItemBinding> onCreate(Context context, LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves attaching the inflated view to the caller.
        CheckableItemBinding binding = CheckableItemBinding.inflate(inflater, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public boolean onItemClick(BindingViewHolder<CheckableItemBinding> holder, View view, TitledItem item, int position) {
        // An item that is itself a ViewBinder handles its own click; otherwise the config's binder
        // is used if one is set, and refresh runs either way, even when no binder exists.
        if (item instanceof ViewBinder) {
            ((ViewBinder)item).bind(item, this.callbacks.getContext(), this.callbacks.getNavigator(), view, false, null);
            this.callbacks.refresh();
        } else {
            ViewBinder bind = this.callbacks.getConfig().getViewBinder();
            if (bind != null) {
                bind.bind(item, this.callbacks.getContext(), this.callbacks.getNavigator(), view, false, null);
            }

            this.callbacks.refresh();
        }

        // The click is always reported as consumed.
        return true;
    }

    @Override
    public boolean onItemLongClick(BindingViewHolder<CheckableItemBinding> holder, View v, TitledItem item, int position) {
        // Follows the same path as onItemClick but passes true to bind where onItemClick passes
        // false.
        if (item instanceof ViewBinder) {
            ((ViewBinder)item).bind(item, this.callbacks.getContext(), this.callbacks.getNavigator(), v, true, null);
            this.callbacks.refresh();
        } else {
            ViewBinder bind = this.callbacks.getConfig().getViewBinder();
            if (bind != null) {
                bind.bind(item, this.callbacks.getContext(), this.callbacks.getNavigator(), v, true, null);
            }

            this.callbacks.refresh();
        }

        return true;
    }
}
