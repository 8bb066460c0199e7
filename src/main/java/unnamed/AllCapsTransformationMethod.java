/*
 * Shows text in upper case, using the locale read from the context's configuration when the object
 * is created. Null text stays null, and focus changes do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class AllCapsTransformationMethod implements TransformationMethod {
   /**
    * Read once in the constructor, so a later configuration change is not picked up unless this
    * field is reassigned.
    */
   public Locale locale;

   public AllCapsTransformationMethod(Context context) {
      this.locale = context.getResources().getConfiguration().locale;
   }

   @Override
   public CharSequence getTransformation(CharSequence source, View view) {
      return source != null ? source.toString().toUpperCase(this.locale) : null;
   }

   @Override
   public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
   }
}
