/*
 * Stores a ViewTag on a view under the key ViewIdsB.VIEW_TAG, leaving the view's unkeyed tag
 * untouched.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class ViewUtils3 {
 public static final void setViewTag(
     @NonNull final View view,
     final ViewTag tag
 ) {
  view.setTag(ViewIdsB.VIEW_TAG, tag);
 }
}
