/*
 * Creates and fills list rows for search results. createViewHolder builds a RowView and sets its
 * first text slot to one line, cut at the start so the end of long text stays visible.
 * bindViewHolder resolves two theme style values into fields shared by every row, then writes the
 * title, an optional preview and the relative modification time into text slots 1, 2 and 3.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ItemViewBinder extends ItemDelegate<SearchResult2, ItemHolder<View, RowView>> {
   public int titleStyle;
   public int subtitleStyle;

   @Override
   public ItemHolder<View, RowView> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
      RowView row = RowView.FACTORY.create(context, inflater, parent, ItemStyle.MAIN);
      ItemHolder holder = new ItemHolder<>(row.getRoot(), row);
      // Slot 1 is the title that bindViewHolder fills with highlighted text.
      TextView titleView = ((RowView)holder.getItem()).getTextViewAt(1);
      titleView.setSingleLine();
      titleView.setEllipsize(TextUtils.TruncateAt.START);
      RowViewHelper.matchWidth((RowView)holder.getItem());
      return holder;
   }

   @Override
   public void bindViewHolder(ItemHolder<View, RowView> holder, int position, SearchResult2 item) {
      RowView row = holder.getItem();
      Context context = holder.view.getContext();
      this.loadDimens(context);
      String displayPath = item.getSnippet();
      String label = displayPath;
      // With no snippet, the title falls back to a label resolved from the item's path.
      if (displayPath == null) {
         label = StorageLabels.INSTANCE.resolveLabel(item.getPath());
      }

      HighlightKt.setHighlightedText(row.getTextViewAt(1), label, this.titleStyle);
      TextView previewView = row.getTextViewAt(2);
      CharSequence preview = item.getPreview();
      byte empty;
      if (preview != null && preview.length() != 0) {
         empty = 0;
      } else {
         empty = 1;
      }

      // A null or empty preview hides the view (GONE) so it takes no space.
      previewView.setVisibility(empty != 0 ? View.GONE : View.VISIBLE);
      HighlightKt.setHighlightedText(previewView, item.getPreview(), this.subtitleStyle);
      String modified = RelativeTimeFormatKt.formatRelativeTimeDefault(item.getLastModified(), DatePlace.COMMON, false, false, 6, null);
      row.getTextViewAt(3).setText(modified);
   }

   // Resolves the highlight styles from the theme once; a missing attribute is reported.
   public final void loadDimens(Context context) {
      // Zero marks a style not yet resolved, so a theme value of 0 would be looked up again on
      // every bind.
      if (this.titleStyle == 0) {
         int titleAttr = ResourceIds12.titleStyleAttr;
         Number titleValue = IconResolver.resolveInt(context, titleAttr);
         if (titleValue == null) {
            String description = ReflectUtils.describeObject(context);
            ErrorReporter2.report(description, titleAttr);
            // Returning here skips the subtitle lookup too; both fields stay 0, this bind
            // highlights with 0, and the next bind retries.
            return;
         }

         this.titleStyle = titleValue.intValue();
      }

      if (this.subtitleStyle == 0) {
         int subtitleAttr = ResourceIds12.subtitleStyleAttr;
         Number subtitleValue = IconResolver.resolveInt(context, subtitleAttr);
         if (subtitleValue == null) {
            String description = ReflectUtils.describeObject(context);
            ErrorReporter2.report(description, subtitleAttr);
            return;
         }

         this.subtitleStyle = subtitleValue.intValue();
      }

   }
}
