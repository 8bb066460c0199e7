/*
 * Declares an overridable applyTransform method that takes a float and a view.
 */
package unnamed;

import android.view.View;

public class ViewTransformer extends Ids {
    public void applyTransform(float q, View view) {
        throw null;
    }
}
