/*
 * Binds title rows, whose text comes from each item, and routes clicks on a row's two buttons to
 * callbacks of the hosting adapter. createViewHolder tags each button with its holder and attaches
 * this delegate as a shared debounced click listener. onClick reads the position tag back from the
 * clicked view and looks up the item. When the adapter is a RouteRegistry, onClick then passes the
 * item to onError or onSuccess depending on the button id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.util.Objects;
import kotlin.Unit;

/**
 * Binds {@link OutlineTitleItem} rows; the two buttons of a row pass its item to the
 * callbacks of the hosting {@link RouteRegistry}.
 */
public final class ActionAdapter extends ItemDelegate<OutlineTitleItem, BindingViewHolder<PlayerBarBinding>>
        implements View.OnClickListener {

    @Override
    public void bindViewHolder(BindingViewHolder<PlayerBarBinding> holder, int position, OutlineTitleItem item) {
        Objects.requireNonNull(holder, "holder");
        Objects.requireNonNull(item, "item");
        holder.getBinding().titleView.setText(item.getText());
    }

    @Override
    public BindingViewHolder<PlayerBarBinding> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(context, "context");
        Objects.requireNonNull(inflater, "inflater");
        Objects.requireNonNull(parent, "parent");

        PlayerBarBinding binding = PlayerBarBinding.inflate(inflater, parent, false);
        var holder = new BindingViewHolder<>(binding);
        ImageButton nextButton = binding.nextButton;
        // The holder tag on each button lets the single shared listener find the row from the
        // clicked view alone.
        ViewTagHelpers.setViewHolderTag(nextButton, holder);
        // Both buttons use the same 400 debounce interval and both land in onClick, which tells
        // them apart by view id.
        ViewUtils2.setDebouncedClickListener(nextButton, this, 400L);

        // The play button, held in the variable prevButton, is wired exactly like the next button.
        ImageButton prevButton = binding.playButton;
        ViewTagHelpers.setViewHolderTag(prevButton, holder);
        ViewUtils2.setDebouncedClickListener(prevButton, this, 400L);
        return holder;
    }

    @Override
    public void onClick(View view) {
        if(view == null)
            return;

        // A missing position tag, item or RouteRegistry host below makes the click a no-op.
        Integer position = ViewTagHelpers.getPositionTag(view);
        if(position == null)
            return;

        OutlineTitleItem item = (OutlineTitleItem) getAdapter().getItem(position);
        if(item == null)
            return;

        // The callbacks are read from the adapter itself, so an adapter that is not a
        // RouteRegistry ignores every click.
        Object owner = getAdapter();
        RouteRegistry host = owner instanceof RouteRegistry
                ? (RouteRegistry) owner
                : null;

        if(host == null)
            return;

        int id = view.getId();
        // The play button's id goes to onError and the next button's to onSuccess. Other ids do nothing, and a null
        // callback is skipped.
        if(id == ResourceIds11.playButtonId) {
            kotlin.jvm.functions.Function1<Dimensioned, Unit> callback = host.getOnError();
            if(callback != null)
                callback.invoke(item);
        }
        else if(id == ResourceIds11.nextButtonId) {
            kotlin.jvm.functions.Function1<Dimensioned, Unit> callback = host.getOnSuccess();
            if(callback != null)
                callback.invoke(item);
        }
    }
}
