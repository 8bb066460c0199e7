/*
 * Contract for applying a tint color and a scale factor to a view.
 */
package unnamed;

import android.view.View;

public interface ViewStyler {
    void setTint(View view, int color);

    void setScale(View view, float scale);
}
