/*
 * Async loader that turns a FontSource into a Typeface request by having the font load itself
 * within this loader's scope.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceLoader extends AsyncLoader<FontSource, Typeface> {

   public TypefaceLoader(LoaderScope scope) {
      super(scope);
   }

   @Override
   public LoadRequest<Typeface> load(FontSource font) {
      return font.loadTypeface(this.getScope());
   }
}
