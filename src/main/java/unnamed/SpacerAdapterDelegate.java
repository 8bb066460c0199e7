/*
 * Supplies a fixed card view for a list whose item model is Unit. Every holder is built the same
 * way in createViewHolder, and binding adds nothing, so the card's look is set once at creation.
 * The margin given to the constructor is applied to all four sides of the card's root.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SpacerAdapterDelegate extends ItemDelegate<Unit, BindingViewHolder<CardItemBinding3>> {
    public static final Unit UNIT = Unit.INSTANCE;
    public final int margin;
    public static final SpacerAdapterDelegate.Companion companion = new SpacerAdapterDelegate.Companion(null);

    @Override
    public void bindViewHolder(BindingViewHolder<CardItemBinding3> viewHolder, int position, Unit itemModel) {
        // These getClass calls only throw on a null argument; nothing is bound per position.
        viewHolder.getClass();
        itemModel.getClass();
    }

    @Override
    public BindingViewHolder<CardItemBinding3> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        context.getClass();
        inflater.getClass();
        parent.getClass();
        CardItemBinding3 binding = CardItemBinding3.inflate(inflater, parent, false);
        binding.getClass();
        View root = binding.getRoot();
        // The card fills the parent both ways, inset by margin; with margin 16, a 400-pixel-wide
        // list leaves a 368-pixel-wide card.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        params.setMarginStart(this.margin);
        params.setMarginEnd(this.margin);
        params.topMargin = this.margin;
        params.bottomMargin = this.margin;
        root.setLayoutParams((ViewGroup.LayoutParams) params);
        DrawableWrapper drawable = new DrawableWrapper();
        drawable.setDrawable(new ScaledIconDrawable(DrawableIds2.drawableSwitch));
        binding.imageLeft.setImageDrawable(drawable);
        binding.title.setText(ResourceIds10.cardTitle);
        // -1 is the color int with all bits set, which is opaque white.
        binding.title.setTextColor(-1);
        // INVISIBLE still reserves the right image's space, so the title layout does not shift
        // when the flag is true.
        binding.imageRight.setVisibility(MmkvConfigStore.getReturnValue().doNothing().getExtra() ? View.INVISIBLE : View.VISIBLE);
        return new BindingViewHolder<>(binding);
    }

    public SpacerAdapterDelegate(int margin) {
        this.margin = margin;
    }

    public static final void noOp() {
    }

    public static final class Companion {
        public final Unit getUnit() {
            noOp();
            return Unit.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
