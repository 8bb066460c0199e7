/*
 * View that only stores a drawable, a state int and text in public fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DrawableLabelView extends View {
    public Drawable mDrawable;
    public int mDrawableState;
    public CharSequence mText;

    public DrawableLabelView(Context context) {
        super(context);
    }
}
