/*
 * Lets callers apply a color state list as this object's tint.
 */
package unnamed;

import android.content.res.ColorStateList;

public interface TintTarget {
    void setTintList(ColorStateList colorStateList);
}
