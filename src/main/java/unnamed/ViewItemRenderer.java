/*
 * Item renderer for items that are already Views: canHandle accepts only View instances, and
 * createView returns the item itself without inflating anything. The inflater, parent, context and
 * other arguments are ignored, and an item that is not a View gives null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewItemRenderer extends ItemRenderer<Object> {
    @Override
    public boolean canHandle(Object object) {
        return object instanceof View;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup parentView, Context context, Object object, ViewMaker viewMaker, Object model) {
        return object instanceof View ? (View) object : null;
    }
}
