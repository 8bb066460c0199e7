/*
 * Builds the day-cell styles and a background paint for a calendar from one theme style resolved
 * through the context. The constructor reads a single styled-attribute array, turns each style
 * resource id into a DayStyle and fills the paint from a color attribute. It recycles the array at
 * the end, so every field is fixed once construction returns.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

public final class CalendarItemStyle {
    public final DayStyle disabledStyle;
    public final DayStyle inRangeStyle;
    public final DayStyle outOfMonthStyle;
    public final Paint backgroundPaint;
    public final DayStyle rangeStyle;
    public final DayStyle selectedStyle;
    public final DayStyle todayStyle;
    public final DayStyle textStyle;

    public CalendarItemStyle(Context context) {
        // The attributes are read from the style that y75.resolveAttrData resolves for
        // AttrIds7.defaultAttr, given the canonical class name as well.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(y75.resolveAttrData(context, AttrIds7.defaultAttr, com.google.android.material.datepicker.try_.class.getCanonicalName()), ResourceIds4.calendarItemStyleable);
        // A missing attribute yields resource id 0, which DayStyle.create receives as is.
        this.textStyle = DayStyle.create(context, obtainStyledAttributes.getResourceId(ResourceIds4.calendarItemTextStyle, 0));
        this.selectedStyle = DayStyle.create(context, obtainStyledAttributes.getResourceId(ResourceIds4.calendarItemSelectedStyle, 0));
        this.todayStyle = DayStyle.create(context, obtainStyledAttributes.getResourceId(ResourceIds4.calendarItemTodayStyle, 0));
        this.rangeStyle = DayStyle.create(context, obtainStyledAttributes.getResourceId(ResourceIds4.calendarItemRangeStyle, 0));
        ColorStateList colorStateList = ColorResources.getColorStateList(context, obtainStyledAttributes, ResourceIds4.calendarItemBackgroundColor);
        this.disabledStyle = DayStyle.create(context, obtainStyledAttributes.getResourceId(ResourceIds4.calendarItemDisabledStyle, 0));
        this.inRangeStyle = DayStyle.create(context, obtainStyledAttributes.getResourceId(ResourceIds4.calendarItemInRangeStyle, 0));
        this.outOfMonthStyle = DayStyle.create(context, obtainStyledAttributes.getResourceId(ResourceIds4.calendarItemOutOfMonthStyle, 0));
        Paint paint = new Paint();
        this.backgroundPaint = paint;
        // Only the default color of the state list reaches the paint, so state-specific colors are
        // dropped.
        paint.setColor(colorStateList.getDefaultColor());
        // Recycling comes last because every read above uses the typed array.
        obtainStyledAttributes.recycle();
    }
}
