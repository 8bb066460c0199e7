/*
 * A CursorAdapter that inflates new row views and drop-down views from layout resources and leaves
 * binding to subclasses. Both layouts start as the same resource passed to the constructor.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class InflatingCursorAdapter extends androidx.cursoradapter.widget.CursorAdapter {
   public int layout;
   public int dropDownLayout;
   public LayoutInflater inflater;

   @Deprecated
   public InflatingCursorAdapter(Context context, int layout, Cursor cursor, boolean autoRequery) {
      super(context, cursor, autoRequery);
      this.layout = layout;
      this.dropDownLayout = layout;
      this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
   }

   @Override
   public View newView(Context context, Cursor cursor, ViewGroup parent) {
      // Passing false uses the parent only for layout parameters and returns the inflated view
      // unattached.
      return this.inflater.inflate(this.layout, parent, false);
   }

   @Override
   public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
      return this.inflater.inflate(this.dropDownLayout, parent, false);
   }
}
