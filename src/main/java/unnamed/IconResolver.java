package unnamed;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Reads theme attributes. Each lookup gives null when the context's theme does not define the
 * attribute, so callers can report it.
 */
public final class IconResolver {
    private IconResolver() {
    }

    public static TypedValue resolveTyped(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    /** The resource the attribute points at (a drawable, style, color list or dimension). */
    public static Integer resolveResourceId(Context context, int attr) {
        TypedValue value = resolveTyped(context, attr);
        return value != null && value.resourceId != 0 ? value.resourceId : null;
    }

    public static Integer resolveAttribute(Context context, int attr) {
        return resolveResourceId(context, attr);
    }

    public static Integer resolveAttr(Context context, int attr) {
        return resolveResourceId(context, attr);
    }

    public static Integer resolveIcon(Context context, int attr) {
        return resolveResourceId(context, attr);
    }

    /** A color attribute as a color; one that names a color list gives the list's default color. */
    public static Integer resolveColor(Context context, int attr) {
        TypedValue value = resolveTyped(context, attr);
        if (value == null) {
            return null;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : null;
    }

    /** The attribute's value: a dimension in pixels, a color, or the plain number it holds. */
    public static Integer resolveValue(Context context, int attr) {
        TypedValue value = resolveTyped(context, attr);
        if (value == null) {
            return null;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return value.data;
    }

    public static Integer resolve(Context context, int attr) {
        return resolveValue(context, attr);
    }

    public static Integer resolveInt(Context context, int attr) {
        return resolveValue(context, attr);
    }

    public static Integer resolveNumber(Context context, int attr) {
        return resolveValue(context, attr);
    }

    public static Integer resolveThemeInt(Context context, int attr) {
        return resolveValue(context, attr);
    }

    public static Integer resolveThemeValue(Context context, int attr) {
        return resolveValue(context, attr);
    }

    public static Boolean resolveFlag(Context context, int attr) {
        TypedValue value = resolveTyped(context, attr);
        return value != null ? value.data != 0 : null;
    }
}
