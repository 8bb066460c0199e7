package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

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
        // 17 is Gravity.CENTER.
        setGravity(17);
        setTextColor(this.textColor);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * z picks the primary or the secondary icon. If z2 is true, the icon sits at the start and the
     * end padding is doubled. Otherwise the icon sits at the end and the start padding is doubled.
     * The side next to the icon gets 0, and top and bottom keep single padding; with padding 22
     * the far side gets 44.
     */
    public final void applyIconLayout(boolean z, boolean z2) {
        int i;
        int i2;
        int startIcon = ResourceIds9.primaryIcon;
        int secondaryIcon = ResourceIds9.secondaryIcon;
        if (!z) {
            startIcon = secondaryIcon;
        }

        int paddingLeft = this.padding;
        int endIcon = 0;
        if (z2) {
            i2 = paddingLeft << 1;
            i = 0;
        } else {
            i = paddingLeft << 1;
            i2 = 0;
            endIcon = startIcon;
            startIcon = 0;
        }
        setPaddingRelative(i, paddingLeft, i2, paddingLeft);
        setCompoundDrawablesRelativeWithIntrinsicBounds(loadDrawable(Integer.valueOf(startIcon)), null,
                loadDrawable(Integer.valueOf(endIcon)), null);
    }

    public final void applyBackground(boolean z, boolean z2) {
        // This is an exclusive or: the alternate background applies when exactly one flag is true.
        if (z ? !z2 : z2) {
            int colorAttrPrimary = ResourceIds9.alternateBackground;
            setBackgroundResource(colorAttrPrimary);
        } else {
            int colorAttrPrimary2 = ResourceIds9.defaultBackground;
            setBackgroundResource(colorAttrPrimary2);
        }
    }

    /**
     * A null or 0 id means no drawable. Drawables are tinted once on first load and then cached
     * per resource id, so repeated calls return the same instance.
     */
    public final Drawable loadDrawable(Integer num) {
        if (num == null || num.intValue() == 0) {
            return null;
        }

        SortedIntArrayMap<Drawable> g = this.drawableCache;
        if (g == null) {
            g = new SortedIntArrayMap<>(2);
            this.drawableCache = g;
        }

        SortedIntArrayMap<Drawable> g2 = g;
        int intValue = num.intValue();
        Object o = g2.get(intValue);
        if (o == null) {
            Drawable drawable = LocaleResourceCache.getCurrentResources().getDrawable(num);
            o = drawable;
            drawable.setTint(this.textColor);
            g2.insert(intValue, o);
        }
        return (Drawable) o;

    }
}
