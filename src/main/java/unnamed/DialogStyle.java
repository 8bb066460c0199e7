/*
 * Holds the window and theme settings for a dialog as twenty mutable public fields with accessors.
 * Boxed fields stay null unless given and booleans default to false. The flags and features lists
 * are created on the first addFlag or addFeature call. The constructor taking a mask stands in for
 * default arguments: each set bit replaces one argument with its default before it delegates to
 * the full constructor. equals, hashCode and toString all walk the same twenty fields in
 * declaration order, so two styles with equal settings compare equal and hash alike.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogStyle {
    /**
     * A shared instance of the stateless nested DefaultMarker, created through its marker-taking
     * constructor with null.
     */
    public static final DefaultMarker DEFAULT_MARKER = new DefaultMarker(null);
    /**
     * Boxed settings use null for "not given"; under the mask constructor every boxed field
     * defaults to null except dimAmount.
     */
    public Integer dlgFragStyle;
    public Integer dlgFragTheme;
    public boolean useAppTheme;
    public boolean noTitle;
    public Integer animStyle;
    /**
     * Becomes 0.5f when bit 0x20 is set in the mask constructor; the other constructor and
     * setDimAmount can still leave it null.
     */
    public Float dimAmount;
    public Integer gravity;
    public Integer width;
    public Integer height;
    public Drawable background;
    public Integer backgroundRes;
    public Integer backgroundAttrRes;
    public Integer softInputMode;
    /**
     * A boxed Boolean with three values, null, TRUE and FALSE; it has no setter, so only a
     * constructor or a direct field assignment changes it.
     */
    public Boolean touchOutsideCancelable;
    public boolean edgeToEdge;
    public boolean hideNavigationOnLandscape;
    public boolean adjustTop;
    public boolean adaptCutoutEdgeOnLandscape;
    /**
     * Both lists may be null, and getFlags and getFeatures return them as they are, so callers
     * must handle null.
     */
    public List<Integer> flags;
    public List<Integer> features;

    public final Float getDimAmount() {
        return this.dimAmount;
    }

    public final void setDimAmount(Float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public final Integer getAnimStyle() {
        return this.animStyle;
    }

    public final void setAnimStyle(Integer animStyle) {
        this.animStyle = animStyle;
    }

    public final Integer getDlgFragStyle() {
        return this.dlgFragStyle;
    }

    public final Integer getDlgFragTheme() {
        return this.dlgFragTheme;
    }

    public final void setUseAppTheme(boolean useAppTheme) {
        this.useAppTheme = useAppTheme;
    }

    public final boolean isUseAppTheme() {
        return this.useAppTheme;
    }

    public final boolean isNoTitle() {
        return this.noTitle;
    }

    public final boolean isEdgeToEdge() {
        return this.edgeToEdge;
    }

    public final void setEdgeToEdge(boolean edgeToEdge) {
        this.edgeToEdge = edgeToEdge;
    }

    public final Integer getGravity() {
        return this.gravity;
    }

    public final void setGravity(Integer gravity) {
        this.gravity = gravity;
    }

    public final Integer getWidth() {
        return this.width;
    }

    public final void setWidth(Integer width) {
        this.width = width;
    }

    public final Integer getHeight() {
        return this.height;
    }

    public final void setHeight(Integer height) {
        this.height = height;
    }

    public final Drawable getBackground() {
        return this.background;
    }

    public final void setBackground(Drawable background) {
        this.background = background;
    }

    public final Integer getBackgroundRes() {
        return this.backgroundRes;
    }

    public final Integer getBackgroundAttrRes() {
        return this.backgroundAttrRes;
    }

    public final void setBackgroundAttrRes(Integer backgroundAttrRes) {
        this.backgroundAttrRes = backgroundAttrRes;
    }

    public final Integer getSoftInputMode() {
        return this.softInputMode;
    }

    public final void setSoftInputMode(Integer softInputMode) {
        this.softInputMode = softInputMode;
    }

    public final Boolean getTouchOutsideCancelable() {
        return this.touchOutsideCancelable;
    }

    public final boolean isHideNavigationOnLandscape() {
        return this.hideNavigationOnLandscape;
    }

    public final void setHideNavigationOnLandscape(boolean hideNavigationOnLandscape) {
        this.hideNavigationOnLandscape = hideNavigationOnLandscape;
    }

    public final boolean isAdjustTop() {
        return this.adjustTop;
    }

    public final void setAdjustTop(boolean adjustTop) {
        this.adjustTop = adjustTop;
    }

    public final boolean isAdaptCutoutEdgeOnLandscape() {
        return this.adaptCutoutEdgeOnLandscape;
    }

    public final void setAdaptCutoutEdgeOnLandscape(boolean adaptCutoutEdgeOnLandscape) {
        this.adaptCutoutEdgeOnLandscape = adaptCutoutEdgeOnLandscape;
    }

    public final List<Integer> getFlags() {
        return this.flags;
    }

    public final void addFlag(int flag) {
        // The field is read into a local, created on first use and stored back, so later calls
        // append to the same list; duplicates stay, e.g. addFlag(4) twice gives [4, 4].
        List<Integer> flags = this.flags;
        if (flags == null) {
            flags = new ArrayList<>();
            this.flags = flags;
        }

        flags.add(Integer.valueOf(flag));
    }

    public final void addFeature(int feature) {
        if (features == null) {
            // Same lazy creation as addFlag, done directly on the field; a list handed to a
            // constructor is appended to in place, since the constructors store it without
            // copying.
            features = new ArrayList<>();
        }
        features.add(Integer.valueOf(feature));
    }

    public final List<Integer> getFeatures() {
        return this.features;
    }

    // Arguments whose bit is set in mask take their default value.
    public DialogStyle(Integer dlgFragStyle, Integer dlgFragTheme, boolean useAppTheme, boolean noTitle, Integer animStyle, Float dimAmount, Integer gravity, Integer width, Integer height, Drawable background, Integer backgroundRes, Integer backgroundAttrRes, Integer softInputMode, Boolean touchOutsideCancelable, boolean edgeToEdge, boolean hideNavigationOnLandscape, boolean adjustTop, boolean adaptCutoutEdgeOnLandscape, List flags, List features, int mask, DefaultConstructorMarker marker) {
        // Bit n, counting from 0, belongs to the nth parameter, from dlgFragStyle at 0x1 to
        // features at 0x80000. Example: mask 0x24 sets bits 0x4 and 0x20, so useAppTheme becomes
        // false and dimAmount 0.5f, while the other eighteen arguments pass through. The marker
        // argument is never read.
        this((mask & 1) != 0 ? null : dlgFragStyle, (mask & 2) != 0 ? null : dlgFragTheme, (mask & 4) != 0 ? false : useAppTheme,
                (mask & 8) != 0 ? false : noTitle, (mask & 0x10) != 0 ? null : animStyle, (mask & 0x20) != 0 ? Float.valueOf(0.5F) : dimAmount,
                (mask & 0x40) != 0 ? null : gravity, (mask & 0x80) != 0 ? null : width,
                (mask & 0x100) != 0 ? null : height, (mask & 0x200) != 0 ? null : background,
                (mask & 0x400) != 0 ? null : backgroundRes, (mask & 0x800) != 0 ? null : backgroundAttrRes,
                (mask & 0x1000) != 0 ? null : softInputMode, (mask & 0x2000) != 0 ? null : touchOutsideCancelable, (mask & 0x4000) != 0 ? false : edgeToEdge,
                (mask & 0x8000) != 0 ? false : hideNavigationOnLandscape, (mask & 0x10000) != 0 ? false : adjustTop, (mask & 0x20000) != 0 ? false : adaptCutoutEdgeOnLandscape,
                (mask & 0x40000) != 0 ? null : flags, (mask & 0x80000) != 0 ? null : features);
    }

    public DialogStyle(Integer dlgFragStyle, Integer dlgFragTheme, boolean useAppTheme, boolean noTitle, Integer animStyle, Float dimAmount, Integer gravity, Integer width, Integer height, Drawable background, Integer backgroundRes, Integer backgroundAttrRes, Integer softInputMode, Boolean touchOutsideCancelable, boolean edgeToEdge, boolean hideNavigationOnLandscape, boolean adjustTop, boolean adaptCutoutEdgeOnLandscape, List<Integer> flags, List<Integer> features) {
        // Stores every argument as given, with no checks, and keeps the two lists by reference.
        this.dlgFragStyle = dlgFragStyle;
        this.dlgFragTheme = dlgFragTheme;
        this.useAppTheme = useAppTheme;
        this.noTitle = noTitle;
        this.animStyle = animStyle;
        this.dimAmount = dimAmount;
        this.gravity = gravity;
        this.width = width;
        this.height = height;
        this.background = background;
        this.backgroundRes = backgroundRes;
        this.backgroundAttrRes = backgroundAttrRes;
        this.softInputMode = softInputMode;
        this.touchOutsideCancelable = touchOutsideCancelable;
        this.edgeToEdge = edgeToEdge;
        this.hideNavigationOnLandscape = hideNavigationOnLandscape;
        this.adjustTop = adjustTop;
        this.adaptCutoutEdgeOnLandscape = adaptCutoutEdgeOnLandscape;
        this.flags = flags;
        this.features = features;
    }

    /** The dialog shows no title. */
    public final void applyNoTitle() {
        // No method clears noTitle again; only a constructor or the public field can set it back
        // to false.
        this.noTitle = true;
    }

    /** The DialogFragment style (DialogFragment.STYLE_NORMAL and the like) the dialog takes. */
    public final void setContentStyle(Integer dlgFragStyle) {
        this.dlgFragStyle = dlgFragStyle;
    }

    /**
     * Changes only the theme and leaves dlgFragStyle as it was, whereas setStyleAndTheme
     * overwrites both.
     */
    public final void setTheme(Integer dlgFragTheme) {
        this.dlgFragTheme = dlgFragTheme;
    }

    public final void setStyleAndTheme(Integer dlgFragStyle, Integer dlgFragTheme) {
        this.dlgFragStyle = dlgFragStyle;
        this.dlgFragTheme = dlgFragTheme;
    }

    // The theme falls back to null when bit 2 of mask is set.
    public static void setStyleAndTheme(DialogStyle style, Integer dlgFragStyle, Integer dlgFragTheme, int mask, Object unused) {
        // Only the value-2 bit is tested: mask 3 nulls the theme but keeps dlgFragStyle, and the
        // last argument is ignored. A null style makes the call below throw NullPointerException.
        if ((mask & 2) != 0) {
            dlgFragTheme = null;
        }

        style.setStyleAndTheme(dlgFragStyle, dlgFragTheme);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DialogStyle)) return false;
        DialogStyle otherStyle = (DialogStyle) other;

        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so dimAmount
        // goes through Float.equals: NaN matches NaN, while 0.0f and -0.0f differ.
        return Intrinsics.areEqual(this.dlgFragStyle, otherStyle.dlgFragStyle) &&
                Intrinsics.areEqual(this.dlgFragTheme, otherStyle.dlgFragTheme) &&
                this.useAppTheme == otherStyle.useAppTheme &&
                this.noTitle == otherStyle.noTitle &&
                Intrinsics.areEqual(this.animStyle, otherStyle.animStyle) &&
                Intrinsics.areEqual(this.dimAmount, otherStyle.dimAmount) &&
                Intrinsics.areEqual(this.gravity, otherStyle.gravity) &&
                Intrinsics.areEqual(this.width, otherStyle.width) &&
                Intrinsics.areEqual(this.height, otherStyle.height) &&
                Intrinsics.areEqual(this.background, otherStyle.background) &&
                Intrinsics.areEqual(this.backgroundRes, otherStyle.backgroundRes) &&
                Intrinsics.areEqual(this.backgroundAttrRes, otherStyle.backgroundAttrRes) &&
                Intrinsics.areEqual(this.softInputMode, otherStyle.softInputMode) &&
                Intrinsics.areEqual(this.touchOutsideCancelable, otherStyle.touchOutsideCancelable) &&
                this.edgeToEdge == otherStyle.edgeToEdge &&
                this.hideNavigationOnLandscape == otherStyle.hideNavigationOnLandscape &&
                this.adjustTop == otherStyle.adjustTop &&
                this.adaptCutoutEdgeOnLandscape == otherStyle.adaptCutoutEdgeOnLandscape &&
                Intrinsics.areEqual(this.flags, otherStyle.flags) &&
                Intrinsics.areEqual(this.features, otherStyle.features);
    }

    public int hashCode() {
        // Visits the fields in the same order as equals and multiplies by 31 before each one. Null
        // fields add 0, while booleans add Boolean.hashCode, 1231 for true and 1237 for false, so
        // an all-default style does not hash to 0. Overflow wraps around.
        int result = 0;
        if (this.dlgFragStyle != null) result = this.dlgFragStyle.hashCode();
        result *= 31;
        if (this.dlgFragTheme != null) result += this.dlgFragTheme.hashCode();
        result = (result * 31) + Boolean.hashCode(this.useAppTheme);
        result = (result * 31) + Boolean.hashCode(this.noTitle);
        result *= 31;
        if (this.animStyle != null) result += this.animStyle.hashCode();
        result *= 31;
        if (this.dimAmount != null) result += this.dimAmount.hashCode();
        result *= 31;
        if (this.gravity != null) result += this.gravity.hashCode();
        result *= 31;
        if (this.width != null) result += this.width.hashCode();
        result *= 31;
        if (this.height != null) result += this.height.hashCode();
        result *= 31;
        if (this.background != null) result += this.background.hashCode();
        result *= 31;
        if (this.backgroundRes != null) result += this.backgroundRes.hashCode();
        result *= 31;
        if (this.backgroundAttrRes != null) result += this.backgroundAttrRes.hashCode();
        result *= 31;
        if (this.softInputMode != null) result += this.softInputMode.hashCode();
        result *= 31;
        if (this.touchOutsideCancelable != null) result += this.touchOutsideCancelable.hashCode();
        result = (result * 31) + Boolean.hashCode(this.edgeToEdge);
        result = (result * 31) + Boolean.hashCode(this.hideNavigationOnLandscape);
        result = (result * 31) + Boolean.hashCode(this.adjustTop);
        result = (result * 31) + Boolean.hashCode(this.adaptCutoutEdgeOnLandscape);
        result *= 31;
        if (this.flags != null) result += this.flags.hashCode();
        result *= 31;
        if (this.features != null) result += this.features.hashCode();
        return result;
    }

    /**
     * Carries no state; both constructors build the same empty object, and the
     * DefaultConstructorMarker argument is ignored.
     */
    public static final class DefaultMarker {
        public DefaultMarker() {}

        public DefaultMarker(DefaultConstructorMarker marker) {
            this();
        }
    }

    public String toString() {
        // Fields print in declaration order; a null field prints as null, and lists use their own
        // toString, e.g. flags=[4, 4].
        return "DialogStyle(dlgFragStyle=" + this.dlgFragStyle + ", dlgFragTheme=" + this.dlgFragTheme + ", useAppTheme=" + this.useAppTheme + ", noTitle=" + this.noTitle + ", animStyle=" + this.animStyle + ", dimAmount=" + this.dimAmount + ", gravity=" + this.gravity + ", width=" + this.width + ", height=" + this.height + ", background=" + this.background + ", backgroundRes=" + this.backgroundRes + ", backgroundAttrRes=" + this.backgroundAttrRes + ", softInputMode=" + this.softInputMode + ", touchOutsideCancelable=" + this.touchOutsideCancelable + ", edgeToEdge=" + this.edgeToEdge + ", hideNavigationOnLandscape=" + this.hideNavigationOnLandscape + ", adjustTop=" + this.adjustTop + ", adaptCutoutEdgeOnLandscape=" + this.adaptCutoutEdgeOnLandscape + ", flags=" + this.flags + ", features=" + this.features + ')';
    }
}
