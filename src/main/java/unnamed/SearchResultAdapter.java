/*
 * Binds file search results to status rows. Each row shows the last-modified time and the file
 * name, with the parts that match the current search query highlighted. setSearchQuery changes the
 * query, which is read on every bind, so only rows bound after the change use it. The highlight
 * color is looked up from the theme the first time a match is shown and then kept in
 * highlightColor.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class SearchResultAdapter extends ItemDelegate<FileItem3, TaggedViewHolder<View, StatusRowView>> {

    public int highlightColor;
    public String searchQuery;

    private final void resolveHighlightColor(Context context) {
        // Zero means the color has not been resolved yet, so a theme color whose value really is 0
        // would be looked up again on every bind.
        if (this.highlightColor == 0) {
            int colorRes = ResourceIds17.colorHighlight;
            Number color = ThemeAttributes.resolveThemeColor(context, colorRes);
            if (color != null) {
                this.highlightColor = color.intValue();
                return;
            }
            // If the theme has no such attribute, missingAttribute receives a description of the
            // context and the attribute id, and highlightColor stays 0.
            ThemeErrors.missingAttribute(ContextDescriber.describe(context), colorRes);
        }
    }

    @Override
    public void bindViewHolder(TaggedViewHolder<View, StatusRowView> holder, int position, FileItem3 item) {
        // These getClass calls throw a NullPointerException for a null holder or item before
        // anything is bound.
        holder.getClass();
        item.getClass();
        StatusRowView statusRowView = holder.getTag();
        String date = TimeFormatter.cachedDateTimePattern(item.getLastModified(), FormatStyle.COMMON, true, false, 4, null);
        statusRowView.getTextView(3).setText(date);
        TextView fileNameView = statusRowView.getTextView(1);
        String fileName = item.getName();
        String query = this.searchQuery;
        // A null or empty query skips highlighting and shows the plain name.
        if (query != null && query.length() != 0) {
            CharSequence highlighted = HighlightUtilsKt.markSpansDefault(fileName, query, false, 2, null);
            // If markSpansDefault returns an empty sequence, the code also falls back to the plain
            // name.
            if (highlighted.length() > 0) {
                Context context = holder.view.getContext();
                context.getClass();
                resolveHighlightColor(context);
                HighlightUtilsKt.setHighlightedText(fileNameView, highlighted, this.highlightColor);
                return;
            }
        }
        fileNameView.setText(fileName);
    }

    @Override
    public TaggedViewHolder<View, StatusRowView> createViewHolder(Context context, LayoutInflater inflater, ViewGroup container) {
        // The row is inflated in ChapterMode.MAIN and stored as the holder's tag, and
        // bindViewHolder gets it back from that tag.
        StatusRowView statusRow = StatusRowView.factory.inflate(context, inflater, container, ChapterMode.MAIN);
        TaggedViewHolder holder = new TaggedViewHolder(statusRow.getRoot(), statusRow);
        ExplorerViewsKt.setFullWidthLayout((StatusRowView) holder.getTag());
        // The primary text is cleared when the holder is created; binding only fills text views 1
        // and 3.
        ExplorerViewsKt.setPrimaryText((StatusRowView) holder.getTag(), null);
        return holder;
    }

    public final void setSearchQuery(String newQuery) {
        this.searchQuery = newQuery;
    }
}
