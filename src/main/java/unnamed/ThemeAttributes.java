package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;

public final class ThemeAttributes {
    /**
     * Returns the referenced resource id, not the value. Null when the attribute is unresolved or
     * points at no resource.
     */
    public static final Integer resolveThemeInteger(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(i, typedValue, true)) {
            return null;
        }
        int i2 = typedValue.resourceId;
        if (i2 == 0) {
            return null;
        }
        return Integer.valueOf(i2);
    }

    public static final Boolean resolveThemeBoolean(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(i, typedValue, true)) {
            return null;
        }
        int i2 = typedValue.type;
        // 18 is TypedValue.TYPE_INT_BOOLEAN, and any non-zero data counts as true.
        if (i2 == 18) {
            return Boolean.valueOf(typedValue.data == 0 ? false : true);
        }
        int i3 = typedValue.resourceId;
        if (i3 != 0) {
            return Boolean.valueOf(context.getResources().getBoolean(i3));
        }
        return null;
    }

    public static final Integer resolveThemeColor(Context context, int i) {
        boolean z;
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(i, typedValue, true)) {
            return null;
        }
        int i2 = typedValue.type;
        // Types 28 to 31 are the inline color types TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT, and
        // data holds the ARGB value itself.
        if (28 <= i2 && i2 < 32) {
            return Integer.valueOf(typedValue.data);
        }
        int i3 = typedValue.resourceId;
        // Otherwise a color resource reference is looked up. Null when it is neither.
        if (i3 != 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return Integer.valueOf(AppInfoUtils.getColor(context, i3));
        }
        return null;
    }

    public static final ColorStateList resolveThemeColorStateList(Context context, int i) {
        boolean z;
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(i, typedValue, true)) {
            return null;
        }
        int i2 = typedValue.type;
        // An inline color becomes a state list with that single color.
        if (28 <= i2 && i2 < 32) {
            return ColorStateList.valueOf(typedValue.data);
        }
        int i3 = typedValue.resourceId;
        if (i3 != 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return AppCompatResources.getColorStateList(context, i3);
        }
        return null;
    }
}
