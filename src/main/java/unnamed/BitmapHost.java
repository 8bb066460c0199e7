package unnamed;

import android.view.View;

/** What BitmapCache captures a preview from: the view to draw, and who keeps the bitmap's holder. */
public interface BitmapHost {
    View getView();

    void setHolder(BitmapHolder holder);
}
