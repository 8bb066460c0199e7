/*
 * Single-method callback that receives a ColorStateList tint; it can be given as a lambda.
 */
package unnamed;

import android.content.res.ColorStateList;

public interface TintListener {
   void onTintChanged(ColorStateList tint);
}
