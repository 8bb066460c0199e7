/*
 * Recycler adapter that shows each string item in a plain AppCompatTextView built in code. Each
 * view gets density-scaled padding, a list item background and full-width layout. The text color
 * is resolved from the theme on the first view creation and cached in textColor for later ones.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class TextItemAdapter extends ColumnListAdapter<String, ItemViewHolder<View>> {
   /**
    * Null until the first successful theme lookup; a color set here beforehand skips the lookup.
    */
   public Integer textColor;
   public final int verticalPadding;
   public final int horizontalPadding;

   public TextItemAdapter() {
      super(null, null, 3, null);
      // Rounds density * 4 to the nearest int. For example, 2.6 gives (int)(10.4 + 0.5) = 10.
      this.verticalPadding = (int)(DisplayProperties.Companion.getOrCreate().getDensity() * 4.0F + 0.5F);
      // Horizontal padding is four times the vertical, so 10 becomes 40.
      this.horizontalPadding = this.verticalPadding << 2;
   }

   @Override
   public void bindItem(ItemViewHolder<View> viewHolder, int position, String item, int type) {
      ((TextView)viewHolder.view).setText(item);
   }

   @Override
   public ItemViewHolder<View> createItemViewHolder(Context context, LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
      Integer cachedColor = textColor;
      int color;
      if (cachedColor != null) {
         color = cachedColor;
      } else {
         int colorAttr = ResourceIds17.textColorAttr;
         Number resolved = ThemeAttributes.resolveThemeColor(context, colorAttr);
         // If the theme lacks the attribute, the problem is reported and no holder is returned.
         if (resolved == null) {
            MissingAttributeReporter.report(ReflectUtils.describeObject(context), colorAttr);
            return null;
         }
         color = resolved.intValue();
         textColor = color;
      }
      AppCompatTextView tv = new AppCompatTextView(context);
      tv.setTextColor(color);
      tv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      tv.setBackgroundResource(DrawableIds2.listItemBackground);
      tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return new ItemViewHolder<>(tv);
   }
}
