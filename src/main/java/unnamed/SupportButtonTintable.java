/*
 * Sets a button's tint list and tint mode; only the list can be read back.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface SupportButtonTintable {

    void setSupportButtonTintList(ColorStateList tintList);

    ColorStateList getSupportButtonTintList();

    void setSupportButtonTintMode(PorterDuff.Mode tintMode);
}
