package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import kotlin.Unit;

public final class ButtonItemBinder extends ItemDelegate<OutlineParagraphItem, BindingViewHolder<ItemBinding>> implements View.OnClickListener {

    @Override
    public void bindViewHolder(BindingViewHolder<ItemBinding> holder, int position, OutlineParagraphItem item) {
        holder.getBinding().text.setText(item.getText());
    }

    @Override
    public BindingViewHolder<ItemBinding> createHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        ItemBinding binding = ItemBinding.inflate(inflater, parent, false);
        BindingViewHolder<ItemBinding> holder = new BindingViewHolder<>(binding);

        ImageButton imageButton = binding.firstButton;
        // Each button carries the holder as a tag, and onClick reads a position tag back from the
        // clicked view, so one listener serves every row.
        ViewTagHelpers.setViewHolderTag(imageButton, holder);
        // Debounced with 400L, so a burst of taps reaches onClick once.
        ViewUtils2.setDebouncedClickListener(imageButton, this, 400L);

        ImageButton imageButton2 = binding.secondButton;
        ViewTagHelpers.setViewHolderTag(imageButton2, holder);
        ViewUtils2.setDebouncedClickListener(imageButton2, this, 400L);
        return holder;
    }

    @Override
    public void onClick(View view) {
        // Each missing piece (view, position tag, item, a RouteRegistry adapter, the callback)
        // ends the click silently.
        if (view == null) {
            return;
        }
        Integer pos = ViewTagHelpers.getPositionTag(view);
        if (pos == null) {
            return;
        }
        int position = pos.intValue();
        OutlineParagraphItem outlineParagraphItem = getItem(position);
        if (outlineParagraphItem == null) {
            return;
        }
        ItemAdapterBase itemAdapterBase = getAdapter();
        RouteRegistry listener = itemAdapterBase instanceof RouteRegistry ? (RouteRegistry) itemAdapterBase : null;
        if (listener == null) {
            return;
        }
        // Only the error and success ids are handled; any other id is ignored.
        int id = view.getId();
        if (id == ViewIds.errorButton) {
            UnaryFunction<Dimensioned, Unit> onError = listener.getOnError();
            if (onError != null) {
                onError.invoke(outlineParagraphItem);
            }
        } else if (id == ViewIds.successButton) {
            UnaryFunction<Dimensioned, Unit> onSuccess = listener.getOnSuccess();
            if (onSuccess != null) {
                onSuccess.invoke(outlineParagraphItem);
            }
        }
    }
}
