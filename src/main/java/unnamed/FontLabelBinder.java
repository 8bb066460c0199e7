/*
 * Binds FontKey items as labels, taking the text from toString, visibility from isVisible, and
 * typefaces from a cache built once from the lifecycle owner.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.Objects;
import androidx.lifecycle.LifecycleOwner;

public final class FontLabelBinder extends LabelItemBinder<FontKey> {

    public final Cache<FontKey, Typeface> cache7;

    public FontLabelBinder(LifecycleOwner owner, int itemType) {
        super(itemType);
        Objects.requireNonNull(owner);
        this.cache7 = new FontTypefaceCache(rp4.for__4(owner));
    }

    @Override
    public Cache<FontKey, Typeface> getCache() {
        return this.cache7;
    }

    @Override
    public String getLabel(FontKey item) {
        // The getClass call only forces a NullPointerException on a null item before toString is
        // reached.
        item.getClass();
        return item.toString();
    }

    @Override
    public boolean isLabelVisible(FontKey item) {
        item.getClass();
        return item.isVisible();
    }

}
