/*
 * Reads theme attributes from a Context into nullable integers, booleans, colours and colour state
 * lists. Every method resolves the attribute with references followed, and returns null when the
 * theme lacks it. Colours and booleans use the inline value when the type matches and fall back to
 * loading the referenced resource. Otherwise the result is null.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;

public final class ThemeAttributes {
    public static final Integer resolveThemeInteger(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs true follows attribute references so typedValue holds the final value.
        if (!context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return null;
        }
        int resourceId = typedValue.resourceId;
        // An id of 0 means the attribute resolved to an inline value, not a resource, so there is
        // nothing to return.
        if (resourceId == 0) {
            return null;
        }
        return Integer.valueOf(resourceId);
    }

    public static final Boolean resolveThemeBoolean(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return null;
        }
        // Inline boolean: any non-zero data is true.
        if (typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
            return Boolean.valueOf(typedValue.data == 0 ? false : true);
        }
        int resourceId = typedValue.resourceId;
        // Otherwise reads a bool resource by id, such as a value that differs per configuration.
        if (resourceId != 0) {
            return Boolean.valueOf(context.getResources().getBoolean(resourceId));
        }
        return null;
    }

    public static final Integer resolveThemeColor(Context context, int attr) {
        boolean hasResource;
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return null;
        }
        int type = typedValue.type;
        // Types 28 to 31 are Android's inline colour integer types (ARGB8, RGB8, ARGB4, RGB4), so
        // data already holds the ARGB value. A literal red attribute returns 0xFFFF0000 directly.
        if (28 <= type && type < 32) {
            return Integer.valueOf(typedValue.data);
        }
        int resourceId = typedValue.resourceId;
        // Non-inline values, such as a colour resource reference, are loaded by id. Without an id
        // the method returns null.
        if (resourceId != 0) {
            hasResource = true;
        } else {
            hasResource = false;
        }
        if (hasResource) {
            return Integer.valueOf(AppInfoUtils.getColor(context, resourceId));
        }
        return null;
    }

    public static final ColorStateList resolveThemeColorStateList(Context context, int attr) {
        boolean hasResource;
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return null;
        }
        int type = typedValue.type;
        // An inline colour becomes a single-colour state list that has no per-state variation.
        if (28 <= type && type < 32) {
            return ColorStateList.valueOf(typedValue.data);
        }
        int resourceId = typedValue.resourceId;
        if (resourceId != 0) {
            hasResource = true;
        } else {
            hasResource = false;
        }
        if (hasResource) {
            // A referenced resource, such as a selector, is loaded through AppCompat so the state
            // list is built from the resource.
            return AppCompatResources.getColorStateList(context, resourceId);
        }
        return null;
    }
}
