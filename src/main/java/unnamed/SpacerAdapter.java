/*
 * Supplies list items that carry no data of their own. createViewHolder inflates a
 * RatioCardBinding card that fills its parent and has equal margins on all sides. bindViewHolder
 * only shows or hides the card's second image, according to a flag read from MmkvConfigStore on
 * each bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;

/**
 * An item delegate that inflates a card with margins of the given spacing.
 */
public final class SpacerAdapter extends ItemDelegate<Unit, BindingViewHolder<RatioCardBinding>> {

    @NonNull
    public static final Companion Companion = new Companion();

    /**
     * Unit payload for the delegate.
     */
    @NonNull
    public static final Unit UNIT = Unit.INSTANCE;

    @Px
    public final int spacing;

    /**
     * @param spacing margin, in pixels, applied around the item.
     */
    public SpacerAdapter(@Px int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void bindViewHolder(@NonNull BindingViewHolder<RatioCardBinding> viewHolder, int layout, @NonNull Unit item) {
        final View secondaryThumbnail = viewHolder.getBinding().secondImage;
        // INVISIBLE rather than GONE keeps the hidden image's layout space, so the card keeps the
        // same layout either way.
        secondaryThumbnail.setVisibility(MmkvConfigStore.getReturnValue().doNothing().getExtra() ? View.VISIBLE : View.INVISIBLE);
    }

    @NonNull
    @Override
    public BindingViewHolder<RatioCardBinding> createViewHolder(@NonNull Context context, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final RatioCardBinding thumbnailBinding = RatioCardBinding.inflate(inflater, parent, false);
        final View root = thumbnailBinding.getRoot();
        final ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMarginStart(spacing);
        // The inner assignment sets the top margin to spacing and passes it on as the end margin,
        // so with a spacing of 8 all four margins are 8 px.
        params.setMarginEnd(params.topMargin = spacing);
        params.bottomMargin = spacing;
        root.setLayoutParams(params);
        return new BindingViewHolder<>(thumbnailBinding);
    }

    /**
     * getUnit runs an empty helper and returns the shared Unit payload.
     */
    public static final class Companion {
        @NonNull
        public Unit getUnit() {
            noop();
            return UNIT;
        }

        public Companion() {
        }

        private static void noop() {
        }
    }
}
