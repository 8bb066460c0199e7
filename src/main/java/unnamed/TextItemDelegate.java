/*
 * List item delegate that inflates an ItemBinding5 row and shows the item's context-resolved text
 * in its TextView. It routes taps and long presses to a ViewBinder. An item that is itself a
 * ViewBinder binds itself; otherwise the host config's default binder is used if there is one. In
 * every case the host is refreshed and the event is reported as handled.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextItemDelegate extends ItemDelegate<TitledItem, BindingViewHolder<ItemBinding5>> {
    public final ViewPresenter host;

    @Override
    public void bindViewHolder(BindingViewHolder<ItemBinding5> holder, int position, TitledItem item) {
        // The getClass() calls fail fast with a NullPointerException when an argument is null.
        holder.getClass();
        item.getClass();
        ItemBinding5 binding = holder.getBinding();
        TextView textView = binding.textView;
        Context context = binding.getRoot().getContext();
        context.getClass();
        textView.setText(item.getText(context));
    }

    @Override
    public BindingViewHolder<ItemBinding5> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        context.getClass();
        inflater.getClass();
        parent.getClass();
        // Passing false leaves attaching the row to the parent to the list rather than the
        // inflater.
        ItemBinding5 binding = ItemBinding5.inflate(inflater, parent, false);
        binding.getClass();
        return new BindingViewHolder<>(binding);
    }

    @Override
    public boolean onItemClick(BindingViewHolder<ItemBinding5> holder, View view, TitledItem item, int position) {
        holder.getClass();
        view.getClass();
        item.getClass();
        // The item's own binder takes precedence over the host's default binder.
        if (item instanceof ViewBinder) {
            ((ViewBinder) item).bind(item, host.getContext(), host.getNavigator(), view, false, null);
            host.refresh();
            return true;
        }
        ViewBinder viewBinder = host.getConfig().getDefaultBinder();
        // With no default binder, the click binds nothing but still refreshes the host and returns
        // true.
        if (viewBinder != null) {
            viewBinder.bind(item, host.getContext(), host.getNavigator(), view, false, null);
        }
        host.refresh();
        return true;
    }

    @Override
    public boolean onItemLongClick(BindingViewHolder<ItemBinding5> holder, View view, TitledItem item, int position) {
        holder.getClass();
        view.getClass();
        item.getClass();
        // Same path as onItemClick, except that the fifth bind argument is true instead of false.
        if (item instanceof ViewBinder) {
            ((ViewBinder) item).bind(item, host.getContext(), host.getNavigator(), view, true, null);
            host.refresh();
            return true;
        }
        ViewBinder viewBinder = host.getConfig().getDefaultBinder();
        if (viewBinder != null) {
            viewBinder.bind(item, host.getContext(), host.getNavigator(), view, true, null);
        }
        host.refresh();
        return true;
    }

    public TextItemDelegate(ViewPresenter host) {
        host.getClass();
        this.host = host;
    }
}
