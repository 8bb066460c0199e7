/*
 * Icon provider that supplies nothing: getDrawable returns null, and attach and detach do nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class NullIconProvider extends DrawableProvider {
    @Override
    public Drawable getDrawable(IconRequest request) {
        return null;
    }

    @Override
    public void attach(IconRequest request) {
    }

    @Override
    public void detach(IconRequest request) {
    }
}
