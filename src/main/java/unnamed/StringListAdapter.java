/*
 * Adapter showing strings as text rows from android.R.layout.simple_list_item_1.
 * createItemViewHolder styles each new TextView row and resolves the text color from a theme
 * attribute once, caching it in cachedColor; bindItem only sets the row's text, and setFilter
 * replaces all items with the lines of one string.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StringListAdapter extends InflatingAdapter<String> {
    public final int themeColorAttr;
    public Integer cachedColor;

    public StringListAdapter() {
        // mask 1 marks themeColorAttr as omitted, so the 0 is replaced by
        // ResourceIds17.listItemTextColor.
        this(0, 1, null);
    }

    @Override
    public void bindItem(ItemViewHolder<View> viewHolder, int position, String data, int viewType) {
        View itemView = viewHolder.itemView;
        TextView textView;
        // A row that is not a TextView is left as inflated, without text.
        if (itemView instanceof TextView) {
            textView = (TextView) itemView;
        } else {
            textView = null;
        }

        if (textView != null) {
            textView.setText(data);
        }

    }

    @Override
    public ItemViewHolder<View> createItemViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType) {

        ItemViewHolder<View> viewHolder = super.createItemViewHolder(context, inflater, parent, viewType);
        View itemView = viewHolder.itemView;
        TextView textView;
        if (itemView instanceof TextView) {
            textView = (TextView) itemView;
        } else {
            textView = null;
        }

        if (textView == null) {
            return viewHolder;
        } else {
            int pad = AppContext2.getInstance().getDimensionPixelSize(ResourceIds8.listItemPadding);
            // Vertical padding is a quarter of the horizontal, by integer division: 18 px gives 4
            // px.
            int padSmall = pad / 4;
            textView.setPadding(pad, padSmall, pad, padSmall);
            // setTextSize(float) uses scaled pixels.
            textView.setTextSize(14.0f);
            textView.setBackgroundResource(DrawableIds2.listItemBackground);
            Integer cachedColor = this.cachedColor;
            int color;
            if (cachedColor != null) {
                color = cachedColor;
            } else {
                // The first row's context decides the color for every later row of this adapter.
                Context rowContext = textView.getContext();
                int themeColorAttr = this.themeColorAttr;
                // Resolve the color attribute once and keep it for later rows
                Number resolved = ThemeAttributes.resolveThemeColor(rowContext, themeColorAttr);
                if (resolved == null) {
                    // An attribute that does not resolve is reported with the context's class name
                    // and the attribute id.
                    IllegalStates2.throwState(ClassNames.displayNameOf(rowContext), themeColorAttr);
                    return null;
                }
                color = resolved.intValue();

                this.cachedColor = color;
            }

            textView.setTextColor(color);
            return viewHolder;
        }
    }

    public final void setFilter(String noteName) {
        // The text is split into lines by TextCodec.splitLines, and the resulting list replaces all
        // items.
        List<String> elements = TextCodec.splitLines$default(noteName, false,false,3,null);

        setItems(elements);
    }
    /**
     * Kotlin default-argument bridge: bit 0 of mask selects the default attribute, and the marker
     * is ignored.
     */
    public StringListAdapter(int themeColorAttr, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? ResourceIds17.listItemTextColor : themeColorAttr);
    }
    public StringListAdapter(int themeColorAttr) {
        super(android.R.layout.simple_list_item_1, null, 2, null);
        this.themeColorAttr = themeColorAttr;
    }

}
