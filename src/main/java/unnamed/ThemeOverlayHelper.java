/*
 * Builds a themed Context for a view from its attributes. It reads a base theme id through
 * overlayAttrs and the default style; if that id is 0, or the context is already a
 * ContextThemeWrapper with that theme, the original context comes back unchanged. Otherwise it
 * wraps the context in a new ContextThemeWrapper for that theme, applies each non-zero style found
 * for the extra overlay attributes, and applies the theme read through themeAttrs last. All styles
 * are applied with force set to true, so each later style overrides the earlier ones.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayHelper {
    /**
     * readThemeOverlayId reads index 0 first and falls back to index 1 only when index 0 resolves
     * to 0.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, ResourceIds19.attrE};
    /**
     * readBaseThemeId reads element 0, so this array must keep at least one entry.
     */
    public static final int[] overlayAttrs = { AttrIds7.privateAttr};

    public static Context wrap(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        return wrapWithOverlays(context, attributeSet, defStyleAttr, defStyleRes, new int[0]);
    }

    public static Context wrapWithOverlays(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int[] overlayAttributes) {
        boolean sameTheme;
        int readBaseThemeId = readBaseThemeId(context, attributeSet, defStyleAttr, defStyleRes);
        boolean isThemeWrapper = context instanceof ContextThemeWrapper;
        if (isThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == readBaseThemeId) {
            sameTheme = true;
        } else {
            sameTheme = false;
        }
        // 0 is the default passed to getResourceId, so it means the attribute resolved to nothing.
        if (readBaseThemeId == 0 || sameTheme) {
            return context;
        }
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, readBaseThemeId);
        // The ids are resolved against the original context, not the new wrapper. Example: overlay
        // results [0, X] apply only X.
        for (int styleId : resolveResourceIds(context, attributeSet, overlayAttributes, defStyleAttr, defStyleRes)) {
            if (styleId != 0) {
                contextThemeWrapper.getTheme().applyStyle(styleId, true);
            }
        }
        // Applied after the overlays so it wins over them; this lookup does not pass defStyleAttr
        // or defStyleRes, so the default style is not consulted.
        int readThemeOverlayId = readThemeOverlayId(context, attributeSet);
        if (readThemeOverlayId != 0) {
            contextThemeWrapper.getTheme().applyStyle(readThemeOverlayId, true);
        }
        return contextThemeWrapper;
    }

    public static int readThemeOverlayId(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        // The TypedArray is recycled before the result is returned and must not be read after this
        // point.
        obtainStyledAttributes.recycle();
        return resourceId != 0 ? resourceId : resourceId2;
    }

    public static int[] resolveResourceIds(Context context, AttributeSet attributeSet, int[] attributes, int defStyleAttr, int defStyleRes) {
        int[] resourceIds = new int[attributes.length];
        // An empty attribute list skips obtainStyledAttributes and returns an empty array; wrap
        // relies on this by passing new int[0].
        if (attributes.length > 0) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, attributes, defStyleAttr, defStyleRes);
            for (int index = 0; index < attributes.length; index++) {
                resourceIds[index] = obtainStyledAttributes.getResourceId(index, 0);
            }
            obtainStyledAttributes.recycle();
        }
        return resourceIds;
    }

    public static int readBaseThemeId(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        return resolveResourceIds(context, attributeSet, overlayAttrs, defStyleAttr, defStyleRes)[0];
    }
}
