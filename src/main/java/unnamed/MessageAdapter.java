/*
 * Binds plot items into card views for the grid selection screen, reading edit mode, span count
 * and a swipe helper from the host fragment. In edit mode each card shows its close button and
 * hides the content; otherwise the close button is gone and the content shows only for one or two
 * spans.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class MessageAdapter extends ItemDelegate<Plot, BindingViewHolder<ItemCardBinding>> implements ViewHolderChangeListener {
    public final GridSelectionFragment host;

    public MessageAdapter(GridSelectionFragment host) {
        super();
        this.host = host;
    }

    @Override
    public void bindViewHolder(BindingViewHolder<ItemCardBinding> vh, int index, Plot item) {
        // Calling getClass throws on null, so these lines reject a null holder or item.
        vh.getClass();
        item.getClass();

        boolean isEditing = host.getEnabled();
        ItemCardBinding binding = vh.getBinding();
        binding.subtitleView.setText(item.getHeading());
        binding.closeButton.setVisibility(isEditing ? View.VISIBLE : View.GONE);

        // Span count is read only outside edit mode, so editing always reaches the hidden branch.
        // Example: not editing with span 1 shows at most three lines; span 2 shows all lines; span
        // 3 hides the content.
        Integer spanCount = !isEditing ? host.getSpanCount() : null;
        if (spanCount != null && spanCount == 1) {
            binding.titleView.setText(item.getContent());
            binding.titleView.setMaxLines(3);
            binding.titleView.setVisibility(View.VISIBLE);
        } else if (spanCount != null && spanCount == 2) {
            binding.titleView.setText(item.getContent());
            binding.titleView.setMaxLines(Integer.MAX_VALUE);
            binding.titleView.setVisibility(View.VISIBLE);
        } else {
            binding.titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public BindingViewHolder<ItemCardBinding> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        context.getClass();
        inflater.getClass();
        parent.getClass();

        // requireNonNull fails at once if inflation returns null instead of passing a null binding
        // on.
        BindingViewHolder<ItemCardBinding> vh = new BindingViewHolder<>(Objects.requireNonNull(ItemCardBinding.inflate(inflater, parent, false)));
        ItemCardBinding binding = vh.getBinding();
        SwipeSelectHelper touchHelper = host.getItemDecorator();
        ImageButton closeButton = binding.closeButton;
        closeButton.getClass();
        // The host's helper binds the close button to this holder, and mode 0 is set on the
        // returned object.
        touchHelper.bindHandle(vh, closeButton).setMode(0);
        return vh;
    }

    /**
     * Only checks the holder for null; the change itself has no effect here.
     */
    @Override
    public void onViewHolderChanged(RecyclerView.ViewHolder holder, boolean shouldLoad) {
        holder.getClass();
    }
}
