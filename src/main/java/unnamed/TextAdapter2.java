/*
 * Adapter that shows string items as padded, full-width text views, one per row. The text color is
 * resolved from a theme attribute the first time a holder is created and cached for later holders.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class TextAdapter2 extends ColumnListAdapter<String, BaseViewHolder> {
   /**
    * Four units scaled by display density and rounded: density 2.0 gives 8.5, truncated to 8.
    */
   public final int padding = (int)(4 * Dimens.INSTANCE.getDisplayMetrics().getDensity() + 0.5F);
   /**
    * Shifting left by 2 multiplies by 4, so 8 becomes 32; used as horizontal padding.
    */
   public final int largePadding = this.padding << 2;
   public Integer cachedTextColor;

   public TextAdapter2() {
      super(null, null, 3, null);
   }

   @Override
   public void bindItem(BaseViewHolder holder, int position, String item, int numColumns) {
      // The cast holds because createItemViewHolder always builds a TextView as the item view.
      View itemView = holder.itemView;
      ((TextView)itemView).setText((CharSequence)item);
   }

   @Override
   public BaseViewHolder createItemViewHolder(Context context, LayoutInflater layoutInflater, ViewGroup parent, int tag) {
      int textColor;
      if (this.cachedTextColor != null) {
         textColor = this.cachedTextColor;
      } else {
         Number resolved = IconResolver.resolveValue(context, ResourceIds12.textColorAttr);
         // When the attribute does not resolve, the error is reported and no holder is returned;
         // nothing is cached, so the next call tries again.
         if (resolved == null) {
            ErrorReporter2.report(ReflectUtils.describeObject(context), ResourceIds12.textColorAttr);
            return null;
         }

         int resolvedColor = resolved.intValue();
         textColor = resolvedColor;
         this.cachedTextColor = resolvedColor;
      }

      AppCompatTextView view = new AppCompatTextView(context);
      TextView textView = (TextView)view;
      textView.setTextColor(textColor);
      int horizontalPadding = this.largePadding;
      int verticalPadding = this.padding;
      textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      textView.setBackgroundResource(ResourceIds9.itemBackground);
      textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
      return new BaseViewHolder((View)textView);
   }
}
