/*
 * Reads view and drawable attributes out of a TypedArray, with some helpers also checking the raw
 * XmlPullParser. The parser-based helpers first ask hasAttribute whether the attribute was written
 * in the android namespace, and fall back to the caller's default when it was not, even if the
 * TypedArray could supply a value. The WithFallback helpers read a primary index and then a
 * secondary one. Color and complex values are taken from a TypedValue, with inline colors kept as
 * they are and references resolved against an optional theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public class AttributeReader {

    /**
     * Wraps value.data as a single-color list whatever the value type is, so callers pass only
     * color-int values.
     */
    public static ColorStateList toColorStateList(TypedValue value) {
        return ColorStateList.valueOf(value.data);
    }

    /**
     * The inner read runs first and becomes the default of the outer one. If index is absent, the
     * value at indexFallback is used, and if both are absent, defVal. For example, index missing
     * and indexFallback holding 3 gives 3.
     */
    public static int getIntWithFallback(TypedArray array, int index, int indexFallback, int defVal) {
        return array.getInt(index, array.getInt(indexFallback, defVal));
    }

    public static AttributeValue getComplexAttribute(TypedArray typedArray, XmlPullParser parser,
        Resources.Theme baseTheme, String attr, int index, int defaultVal
    ) {
        if (hasAttribute(parser, attr)) {
            TypedValue value = new TypedValue();
            typedArray.getValue(index, value);
            // Types 28 through 31 are the inline color range also tested by name in
            // getColorStateListAttribute, so data is the color itself and no resource lookup is
            // needed.
            if (value.type >= 28 && value.type <= 31) {
                return AttributeValue.of(value.data);
            }

            AttributeValue result = AttributeValue.resolve(
                typedArray.getResources(),
                typedArray.getResourceId(index, 0), baseTheme
            );

            // A null from AttributeValue.resolve drops through to defaultVal, the same result as
            // an attribute missing from the XML.
            if (result != null) {
                return result;
            }
        }
        return AttributeValue.of(defaultVal);
    }

    public static float getFloatAttribute(TypedArray typedArray, XmlPullParser parser, String attr, int index, float defaultVal) {
        return !hasAttribute(parser, attr) ? defaultVal : typedArray.getFloat(index, defaultVal);
    }

    public static int getIntAttribute(TypedArray typedArray, XmlPullParser parser, String attr, int index, int defaultVal) {
        return !hasAttribute(parser, attr) ? defaultVal : typedArray.getInt(index, defaultVal);
    }

    public static boolean getBooleanAttribute(TypedArray typedArray, XmlPullParser parser, String attr, int index, boolean defaultVal) {
        return !hasAttribute(parser, attr) ? defaultVal : typedArray.getBoolean(index, defaultVal);
    }

    public static int getResourceIdWithFallback(TypedArray array, int resourceId, int indexFallback, int defVal) {
        return array.getResourceId(resourceId, array.getResourceId(indexFallback, defVal));
    }

    /**
     * On success this returns attr itself, not the resolved resource id. A value that resolves
     * without a resource id, such as an inline literal, yields fallbackId.
     */
    public static int resolveThemeAttribute(Context context, int attr, int fallbackId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        if (typedValue.resourceId != 0) {
            return attr;
        }
        return fallbackId;
    }

    public static int getColorAttribute(TypedArray array, XmlPullParser parser, String attr, int index, int defaultVal) {
        return hasAttribute(parser, attr) ? array.getColor(index, defaultVal) : defaultVal;
    }

    /**
     * Only attributes in the android namespace count, so an attribute written under any other
     * namespace is reported as absent.
     */
    public static boolean hasAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue(
            "http://schemas.android.com/apk/res/android", name) != null;
    }

    public static TypedArray obtainStyledAttributes(Resources resources,
        Resources.Theme baseTheme,
        AttributeSet attributeSet, int[] attrs
    ) {
        // Without a theme, obtainAttributes applies no theme, so values that point at theme
        // attributes stay unresolved.
        if (baseTheme == null) {
            return resources.obtainAttributes(attributeSet, attrs);
        }
        return baseTheme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }

    public static boolean getBooleanWithFallback(TypedArray typedArray, int index, int indexFallback, boolean defVal) {
        return typedArray.getBoolean(index, typedArray.getBoolean(indexFallback, defVal));
    }

    public static String getStringWithFallback(TypedArray array, int index, int indexFallback) {
        String string = array.getString(index);
        // Falls back only when the primary read returns null.
        return string == null ? array.getString(indexFallback) : string;
    }

    public static ColorStateList getColorStateListAttribute(TypedArray typedArray, XmlPullParser parser, Resources.Theme baseTheme, String attr, int index) {
        if (!hasAttribute(parser, attr)) {
            return null;
        }

        TypedValue value = new TypedValue();
        typedArray.getValue(index, value);

        // A theme attribute reference that the TypedArray could not resolve is rejected rather
        // than loaded as a resource.
        if (value.type == TypedValue.TYPE_ATTRIBUTE) {
            throw new UnsupportedOperationException(
                "Failed to resolve attribute at index " + index + ": " + value);

        } else if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
            && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return toColorStateList(value);
        } else {
            // Anything that is not an inline color is treated as a color state list resource id
            // and loaded with baseTheme.
            return ColorStateListLoader.load(
                typedArray.getResources(),
                typedArray.getResourceId(index, 0),
                baseTheme
            );
        }
    }


    public static CharSequence getTextWithFallback(TypedArray array, int index, int indexFallback) {
        CharSequence text = array.getText(index);
        return text == null ? array.getText(indexFallback) : text;
    }

    public static Drawable getDrawableWithFallback(TypedArray array, int index, int fallbackIndex) {
        Drawable drawable = array.getDrawable(index);
        return drawable == null ? array.getDrawable(fallbackIndex) : drawable;
    }

    public static CharSequence[] getTextArrayWithFallback(TypedArray array, int index, int indexFallback) {
        CharSequence[] textArray = array.getTextArray(index);
        return textArray == null ? array.getTextArray(indexFallback) : textArray;
    }
}
