/*
 * Colors a divider view once at construction, from a palette chosen by an index in XML.
 */
package core.writer.widget.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AttrIds5;
import unnamed.DividerColorizer;
import unnamed.DividerPalette;
import unnamed.ListUtils;

public final class DividerView extends View {
  public DividerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyStyle(attrs);
  }

  public final void applyStyle(AttributeSet attrs) {
    // Dividers that are hidden or gone skip styling entirely, including reading their attributes.
    if (getVisibility() != VISIBLE) return;
    TypedArray a = getContext().obtainStyledAttributes(
      attrs, AttrIds5.attrPadding, 0, 0
    );
    int id = a.getInt(AttrIds5.attrModeH, -1);
    // If the lookup gives no palette, or the palette has no colorizer, the view stays uncolored; a
    // missing color attribute yields 0.
    DividerPalette theme = ListUtils.getOrNull(DividerPalette.getAll(), id);
    if (theme != null) {
      DividerColorizer colorizer = theme.getColorizer();
      if (colorizer != null) {
        colorizer.setColor(this, a.getColor(AttrIds5.attrFinal, 0));
      }
    }
    a.recycle();
  }
}
