/*
 * FrameLayout for the explorer area with no behaviour of its own. Its only constructor takes
 * attributes, as used when the view is inflated from XML.
 */
package core.writer.activity.edit.explorer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExplorerLayout extends FrameLayout {
    public ExplorerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
