/*
 * Binds list rows that show a paragraph item's text with a play and a next button.
 * createViewHolder tags each button with its holder and gives it a debounced click listener
 * pointing back at this binder. onClick reads the position from the tag, looks up the item in the
 * adapter and, when the adapter is a RouteRegistry, passes the item to the callback chosen by the
 * button id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import kotlin.Unit;

public final class ButtonItemBinder extends ItemDelegate<OutlineParagraphItem, BindingViewHolder<PlayerBarBinding>> implements View.OnClickListener {

    @Override
    public void bindViewHolder(BindingViewHolder<PlayerBarBinding> holder, int position, OutlineParagraphItem item) {
        holder.getBinding().titleView.setText(item.getText());
    }

    @Override
    public BindingViewHolder<PlayerBarBinding> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        PlayerBarBinding binding = PlayerBarBinding.inflate(inflater, parent, false);
        BindingViewHolder<PlayerBarBinding> holder = new BindingViewHolder<>(binding);

        ImageButton playButton = binding.playButton;
        ViewTagHelpers.setViewHolderTag(playButton, holder);
        // Clicks on the same button closer together than 400 ms are dropped by the debounced
        // listener; the next button uses the same delay.
        ViewUtils2.setDebouncedClickListener(playButton, this, 400L);

        ImageButton nextButton = binding.nextButton;
        ViewTagHelpers.setViewHolderTag(nextButton, holder);
        ViewUtils2.setDebouncedClickListener(nextButton, this, 400L);
        return holder;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // A view with no position tag is ignored, as is a position whose adapter item is null.
        Integer pos = ViewTagHelpers.getPositionTag(view);
        if (pos == null) {
            return;
        }
        int position = pos.intValue();
        OutlineParagraphItem outlineParagraphItem = (OutlineParagraphItem) getAdapter().getItem(position);
        if (outlineParagraphItem == null) {
            return;
        }
        MultiTypeAdapter itemAdapterBase = getAdapter();
        // Only an adapter that is also a RouteRegistry carries the callbacks; with any other
        // adapter the click does nothing.
        RouteRegistry listener = itemAdapterBase instanceof RouteRegistry ? (RouteRegistry) itemAdapterBase : null;
        if (listener == null) {
            return;
        }
        int id = view.getId();
        // The play button calls getOnError and the next button calls getOnSuccess; a callback that
        // is not set is skipped, as is any other view id.
        if (id == ResourceIds11.playButtonId) {
            kotlin.jvm.functions.Function1<Dimensioned, Unit> onError = listener.getOnError();
            if (onError != null) {
                onError.invoke(outlineParagraphItem);
            }
        } else if (id == ResourceIds11.nextButtonId) {
            kotlin.jvm.functions.Function1<Dimensioned, Unit> onSuccess = listener.getOnSuccess();
            if (onSuccess != null) {
                onSuccess.invoke(outlineParagraphItem);
            }
        }
    }
}
