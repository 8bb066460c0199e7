/*
 * Adapts theme modes into preview cards in a RecyclerView, with a cached base adapter driving
 * three binding phases. bindBackground paints the card for dark or light mode and shows no colors,
 * bindColors attaches the loaded preview colors and marks the selected mode, and clearColors drops
 * them again. Selection state is a ListLoader built from the host at construction and handed out
 * by getSelectionState.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorCardAdapter extends CachedRecyclerAdapter2<AppThemeMode, AppThemePreviewColors, ItemViewHolder<ColorCardView>> {

    public final int margin;
    public final AppThemeMode selectedItem;
    public final ListLoader selectionState;

    public ColorCardAdapter(ScopeHelper host, int margin, AppThemeMode selectedItem) {
        super();

        // Each getClass() call throws NullPointerException on a null argument, so these lines
        // reject null input early.
        host.getClass();
        selectedItem.getClass();

        this.margin = margin;
        this.selectedItem = selectedItem;
        this.selectionState = new ListLoader(host);
    }

    @Override
    public void bindBackground(ItemViewHolder<ColorCardView> viewHolder, AppThemeMode item) {
        viewHolder.getClass();
        item.getClass();

        // Only the dark-mode flag picks the background, so the card has its final background
        // before any preview colors arrive.
        int backgroundColor = item.isDarkMode()
                ? ResourceIds25.darkBackground : ResourceIds25.lightBackground;

        viewHolder.getView().setCardBackgroundColor(AppContext2.getInstance().getColor(backgroundColor));
        // Clearing colors here keeps a recycled holder from showing another mode's preview while
        // this item's colors are loading.
        viewHolder.getView().setColors(null);
        viewHolder.getView().invalidate();
    }

    @Override
    public void bindColors(ItemViewHolder<ColorCardView> viewHolder, AppThemeMode item, AppThemePreviewColors colors) {
        viewHolder.getClass();
        item.getClass();
        colors.getClass();

        // Selection is by identity against the mode fixed at construction, so exactly the matching
        // enum constant is flagged.
        colors.setSelected(item == selectedItem);
        viewHolder.getView().setColors(colors);
        viewHolder.getView().invalidate();
    }

    @Override
    public void clearColors(ItemViewHolder<ColorCardView> viewHolder, AppThemeMode item) {
        viewHolder.getClass();
        item.getClass();

        viewHolder.getView().setColors(null);
        viewHolder.getView().invalidate();
    }

    @Override
    public ItemViewHolder<ColorCardView> onCreateViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType) {
        context.getClass();
        inflater.getClass();
        parent.getClass();

        ColorCardView view = new ColorCardView(context);
        // Each card fills its parent both ways and gets the same margin on all four sides, for
        // example 8 on start, end, top and bottom when margin is 8.
        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        layoutParams.setMarginStart(margin);

        int marginVal = margin;
        layoutParams.setMarginEnd(marginVal);
        layoutParams.topMargin = marginVal;
        layoutParams.bottomMargin = marginVal;
        view.setLayoutParams(layoutParams);

        return new ItemViewHolder<>(view);
    }

    @Override
    public ListLoader getSelectionState() {
        return selectionState;
    }
}
