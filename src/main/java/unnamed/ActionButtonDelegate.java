/*
 * Sets a list row's text highlighted with a theme color and sends clicks on the row's action
 * button to a callback held by the adapter. The color is looked up from the theme on the first
 * bind and then reused by every later bind of this delegate. onCreateViewHolder attaches the
 * holder to the button so that onClick can find the row's position again. Clicks go through a
 * throttled listener with an interval of 400.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

public final class ActionButtonDelegate extends ItemDelegate<TextMatch, BindingViewHolder<ItemLayoutBinding>> implements View.OnClickListener {

    public int cachedValue;

    @Override
    public void bindViewHolder(
            final BindingViewHolder<ItemLayoutBinding> viewHolder,
            int position,
            final TextMatch model
    ) {
        // A cachedValue of 0 means the color has not been resolved yet, so a theme color that
        // resolves to 0 is looked up again on every bind.
        if (this.cachedValue == 0) {
            Context context = viewHolder.view.getContext();
            int attr = R.attr.highlightColor;
            Number color = ThemeAttributes.resolveThemeColor(context, attr);
            if (color == null) {
                AttributeErrors.onMissing(ContextHelper.describe(context), attr);
                // When the attribute is missing, the method returns before setText, so a recycled
                // row keeps the text it showed before.
                return;
            }
            this.cachedValue = color.intValue();
        }
        viewHolder.getBinding().textView.setText(model.getHighlight(cachedValue));
    }

    @Override
    public BindingViewHolder<ItemLayoutBinding> onCreateViewHolder(
            final Context context,
            final LayoutInflater inflater,
            final ViewGroup parent
    ) {
        final ItemLayoutBinding binding = ItemLayoutBinding.inflate(inflater, parent, false);
        final BindingViewHolder<ItemLayoutBinding> viewHolder = new BindingViewHolder<>(binding);

        final ImageButton actionButton = binding.actionButton;
        ViewHolderUtils.attachHolder(actionButton, viewHolder);
        ViewExtensionsKt.setThrottledClickListener(actionButton, this, 400L);

        return viewHolder;
    }

    @Override
    public void onClick(View v) {
        Integer position;
        Object item;
        MultiTypeAdapter adapter;
        ItemClickCallback callback;

        // The conditions short-circuit in order, so the click is dropped if the view is null, it
        // has no attached position, the item is not a TextMatch, the adapter is not a
        // SelectionController or the callback is null.
        if (v != null
                && (position = ViewHolderUtils.getPosition(v)) != null
                && (item = getAdapter().getItem(position)) instanceof TextMatch
                && (adapter = getAdapter()) instanceof SelectionController
                && (callback = ((SelectionController) adapter).getCallback3()) != null
        ) {
            callback.invoke(position, item);
        }
    }
}
