package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

/** Helper methods for getting Theme attributes */
public class ThemeUtils {

    /**
     * Resolve an {@link Integer} attribute value if it is set, or return the fallback value if it
     * is not.
     */
    public static int resolveContextInt(
            Context context, int attributeResId, int fallbackValue) {
        Resources.Theme theme = context.getTheme();
        return resolveThemeInt(theme, attributeResId, fallbackValue);
    }

    /**
     * Resolve a {@link Boolean} attribute value if it is set, or return the fallback value if it
     * is not.
     */
    public static boolean resolveContextBoolean(
            Context context, int attributeResId, boolean fallbackValue) {
        Resources.Theme theme = context.getTheme();
        return resolveThemeBoolean(theme, attributeResId, fallbackValue);
    }

    /**
     * Resolve an {@link Integer} attribute value if it is set, or return the fallback value if it
     * is not.
     */
    public static int resolveThemeInt(
            Resources.Theme theme, int attributeResId, int fallbackValue) {
        TypedValue value = resolveThemeAttr(theme, attributeResId);
        // Only decimal integers match; a hex integer value falls back.
        if (value != null && value.type == TypedValue.TYPE_INT_DEC) {
            return value.data;
        }
        return fallbackValue;
    }

    /**
     * Resolve a {@link Boolean} attribute value if it is set, or return the fallback value if it
     * is not.
     */
    public static boolean resolveThemeBoolean(
            Resources.Theme theme, int attributeResId, boolean fallbackValue) {
        TypedValue value = resolveThemeAttr(theme, attributeResId);
        if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            // Any non-zero data counts as true.
            return value.data != 0;
        }
        return fallbackValue;
    }

    /**
     * Resolve a dimension attribute value if it is set, or return the fallback value if it is
     * not.
     */
    public static float resolveThemeDimension(
            Resources.Theme theme, int attributeResId, float fallbackValue) {
        TypedValue value = resolveThemeAttr(theme, attributeResId);
        // Only a dimension type is converted to pixels with the display metrics; other types fall
        // back.
        if (value != null && value.type == TypedValue.TYPE_DIMENSION) {
            return value.getDimension(theme.getResources().getDisplayMetrics());
        }
        return fallbackValue;
    }

    /**
     * Utility method to get a dimension with a simpler API than {@link
     * Resources.Theme#resolveAttribute(int, TypedValue, boolean)}
     *
     * @see #resolveThemeDimension(Resources.Theme, int, float)
     */
    public static int resolveDimensionPixels(
            Context context, int attributeResId, int fallbackDimenId) {
        // NaN marks an unset attribute, since no real dimension resolves to NaN.
        float value = resolveThemeDimension(context.getTheme(), attributeResId, Float.NaN);
        if (Float.isNaN(value)) {
            return (int) context.getResources().getDimension(fallbackDimenId);
        }
        // The cast truncates: 10.7 px becomes 10.
        return (int) value;
    }

    public static int resolveDefaultDimension(Context context) {
        return resolveDimensionPixels(context, AttrIds7.dimensionAttr, ResourceIds5.fallbackDimension);
    }

    public static TypedValue resolveViewAttr(View view, int attrResId) {
        // The canonical class name goes into the report message; for anonymous classes it is null.
        return resolveRequiredAttr(
                view.getContext(),
                attrResId,
                view.getClass().getCanonicalName());
    }

    public static int resolveViewAttrData(View view, int attrResId) {
        return resolveViewAttr(view, attrResId).data;
    }

    public static int resolveAttrData(Context context, int attributeResId, String reason) {
        return resolveRequiredAttr(context, attributeResId, reason).data;
    }

    public static TypedValue resolveRequiredAttr(
            Context context, int attributeResId, String reason) {
        TypedValue value = resolveAttr(context, attributeResId);
        if (value != null) {
            return value;
        }
        // The message names the requester and the attribute's resource name.
        ErrorReporter.report(
                "%1$s requires a value for the %2$s attribute to be set in your app theme. You "
                        + "can either set the attribute in your theme or update your theme to inherit from "
                        + "Theme.MaterialComponents (or a descendant).",
                new Object[]{reason, context.getResources().getResourceName(attributeResId)});
        // Reached only if report returns; callers reading .data need a non-null value.
        return null;
    }

    public static TypedValue resolveAttr(Context context, int attributeResId) {
        Resources.Theme theme = context.getTheme();
        return resolveThemeAttr(theme, attributeResId);
    }

    public static TypedValue resolveThemeAttr(Resources.Theme theme, int attributeResId) {
        TypedValue value = new TypedValue();
        // References are followed, so the value holds the final resource; an unset attribute
        // yields null.
        if (theme.resolveAttribute(attributeResId, value, true)) {
            return value;
        }
        return null;
    }
}
