package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import android.view.Gravity;
import java.util.Objects;

import androidx.appcompat.widget.AppCompatTextView;

public final class ActionTextView extends AppCompatTextView {

    public SortedIntArrayMap<Drawable> drawableCache;
    public final int textColor;
    public final int padding;

    /**
     * The requireNonNull call rejects a null context before super runs. A colour of -1 is opaque white
     * in ARGB. Padding is 8 dp in pixels, rounded: at density 2.75, 22 + 0.5 truncates to 22.
     */
    public ActionTextView(Context context) {
        super(Objects.requireNonNull(context));

        this.textColor = -1;
        int density = (int) (8.0F * Dimens.density.currentValue().getDensity() + 0.5F);
        this.padding = density;
        initStyle(null);
    }

    private final void initStyle(AttributeSet set) {
        setGravity(Gravity.CENTER);
        setTextColor(this.textColor);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * primary picks the primary or the secondary icon. If iconAtStart is true, the icon sits at the start and the
     * end padding is doubled. Otherwise the icon sits at the end and the start padding is doubled.
     * The side next to the icon gets 0, and top and bottom keep single padding; with padding 22
     * the far side gets 44.
     */
    public final void applyIconLayout(boolean primary, boolean iconAtStart) {
        int startPadding;
        int endPadding;
        int startIcon = ResourceIds9.primaryIcon;
        int secondaryIcon = ResourceIds9.secondaryIcon;
        if (!primary) {
            startIcon = secondaryIcon;
        }

        int paddingLeft = this.padding;
        int endIcon = 0;
        if (iconAtStart) {
            endPadding = paddingLeft << 1;
            startPadding = 0;
        } else {
            startPadding = paddingLeft << 1;
            endPadding = 0;
            endIcon = startIcon;
            startIcon = 0;
        }
        setPaddingRelative(startPadding, paddingLeft, endPadding, paddingLeft);
        setCompoundDrawablesRelativeWithIntrinsicBounds(loadDrawable(Integer.valueOf(startIcon)), null,
                loadDrawable(Integer.valueOf(endIcon)), null);
    }

    public final void applyBackground(boolean z, boolean z2) {
        // This is an exclusive or: the alternate background applies when exactly one flag is true.
        if (z ? !z2 : z2) {
            setBackgroundResource(ResourceIds9.alternateBackground);
        } else {
            setBackgroundResource(ResourceIds9.defaultBackground);
        }
    }

    /**
     * A null or 0 id means no drawable. Drawables are tinted once on first load and then cached
     * per resource id, so repeated calls return the same instance.
     */
    public final Drawable loadDrawable(Integer resId) {
        if (resId == null || resId.intValue() == 0) {
            return null;
        }

        SortedIntArrayMap<Drawable> cache = this.drawableCache;
        if (cache == null) {
            cache = new SortedIntArrayMap<>(2);
            this.drawableCache = cache;
        }

        SortedIntArrayMap<Drawable> map = cache;
        int id = resId.intValue();
        Object cached = map.get(id);
        if (cached == null) {
            Drawable drawable = LocaleResourceCache.getCurrentResources().getDrawable(resId);
            cached = drawable;
            drawable.setTint(this.textColor);
            map.insert(id, cached);
        }
        return (Drawable) cached;

    }
}
