/*
 * An AppCompatImageView subclass with a single context-only constructor and no added behavior.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public final class CustomImageView extends AppCompatImageView {

  public CustomImageView(Context context) {
    super(context);
  }
}
