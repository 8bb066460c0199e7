package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row delegate that inflates a card layout with an equal margin on every side and writes each
 * item's text into the title. The image is shown only for highlighted items. The title's typeface
 * switches between a supplied one and the default. Subclasses provide the text and the highlight
 * rule.
 */
public abstract class TextItemBinder<T> extends TypefaceRowDelegate<T, BindingViewHolder<CardItemBinding2>> {
    public final int margin;

    public abstract String getText(T item);

    public abstract boolean isHighlighted(T item);

    public TextItemBinder(int margin) {
        this.margin = margin;
    }


    @Override
    public void bind(BindingViewHolder<CardItemBinding2> holder, T item) {
        holder.getClass();
        CardItemBinding2 binding = holder.getBinding();
        // The image shows only when the item is highlighted.
        boolean shouldShow = isHighlighted(item);
        View title = binding.title;
        title.getClass();
        // Visibility is set on every bind because holders are reused, so a state left by an
        // earlier item would otherwise remain.
        title.setVisibility(View.VISIBLE);
        View image = binding.image;
        image.getClass();
        // INVISIBLE rather than GONE keeps the image's space, so the title does not shift between
        // highlighted and plain rows.
        image.setVisibility(shouldShow ? View.VISIBLE : View.INVISIBLE);
        binding.title.setText(getText(item));
    }


    @Override
    public void applyTypeface(BindingViewHolder<CardItemBinding2> holder, T item, Typeface tf) {
        holder.getClass();
        tf.getClass();
        holder.getBinding().title.setTypeface(tf);
    }


    @Override
    public void resetTypeface(BindingViewHolder<CardItemBinding2> holder, T item) {
        holder.getClass();
        // Restoring the default typeface clears one applied earlier to this reused holder.
        holder.getBinding().title.setTypeface(Typeface.DEFAULT);
    }


    @Override
    public BindingViewHolder<CardItemBinding2> createViewHolder(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        context.getClass();
        layoutInflater.getClass();
        viewGroup.getClass();
        // The row is inflated without attaching it to the parent, because RecyclerView attaches
        // rows itself.
        CardItemBinding2 binding = CardItemBinding2.inflate(layoutInflater, viewGroup, false);
        binding.getClass();
        View root = binding.getRoot();
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMarginStart(this.margin);
        // The nested assignment sets topMargin to margin and passes the same value as the end
        // margin, so start, end, top and bottom margins are all equal.
        layoutParams.setMarginEnd(layoutParams.topMargin = this.margin);
        layoutParams.bottomMargin = this.margin;
        root.setLayoutParams(layoutParams);
        return new BindingViewHolder<>(binding);
    }
}
