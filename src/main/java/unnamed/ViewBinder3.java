/*
 * Contract for putting a text string onto an Android View.
 */
package unnamed;

import android.view.View;

public interface ViewBinder3 {
    void bindText(View view, String text);
}
